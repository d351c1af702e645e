/*
 * Declares kalkulace, which takes an ObjednavkaDetailVO and returns an ObjednavkaDetailVO.
 */
package cz.teltazo.bestphotobook.dock.services.objednavka;

import cz.teltazo.bestphotobook.dock.model.objednavka.ObjednavkaDetailVO;

public interface KalkulaceService {

	ObjednavkaDetailVO kalkulace(ObjednavkaDetailVO objednavkaDetailVO);

}
