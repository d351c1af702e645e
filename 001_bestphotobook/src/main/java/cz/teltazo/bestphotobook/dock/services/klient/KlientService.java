/*
 * Declares three parameterless lookups that return arrays of StatVO, PobockaVO and MenaVO.
 */
package cz.teltazo.bestphotobook.dock.services.klient;

import cz.teltazo.bestphotobook.dock.model.klient.MenaVO;
import cz.teltazo.bestphotobook.dock.model.klient.PobockaVO;
import cz.teltazo.bestphotobook.dock.model.klient.StatVO;

public interface KlientService {

	StatVO[] getStaty();

	PobockaVO[] getPobocky();

	MenaVO[] getMeny();

}
