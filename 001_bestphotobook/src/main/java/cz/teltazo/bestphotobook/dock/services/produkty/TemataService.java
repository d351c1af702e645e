/*
 * Declares listing TemaVO arrays, with or without an id, and saving a TemaVO.
 */
package cz.teltazo.bestphotobook.dock.services.produkty;

import cz.teltazo.bestphotobook.dock.model.produkty.TemaVO;

public interface TemataService {

	TemaVO[] getTemata();

	TemaVO saveTema(TemaVO temaVO);

	TemaVO[] getTemata(long id);

}
