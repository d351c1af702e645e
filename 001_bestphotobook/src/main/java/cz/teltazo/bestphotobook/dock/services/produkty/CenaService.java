/*
 * Declares creating and listing CenaVO records per produktId, fetching aktualniCena by id, and
 * vypoctiCenu returning a float.
 */
package cz.teltazo.bestphotobook.dock.services.produkty;

import cz.teltazo.bestphotobook.dock.model.produkty.CenaVO;

public interface CenaService {

	CenaVO create(CenaVO cenaVO, long produktId);

	CenaVO[] list(long produktId);

	CenaVO aktualniCena(long id);

	float vypoctiCenu(long id);

}
