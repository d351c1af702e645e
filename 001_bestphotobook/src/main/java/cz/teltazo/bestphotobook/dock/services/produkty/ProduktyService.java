/*
 * Declares reading and saving ProduktVO and StrukturaVO records, reading VazbaFormatProduktVO
 * links either as an array or one by id, and cacheClear and cacheLoad operations.
 */
package cz.teltazo.bestphotobook.dock.services.produkty;

import cz.teltazo.bestphotobook.dock.model.produkty.ProduktVO;
import cz.teltazo.bestphotobook.dock.model.produkty.VazbaFormatProduktVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.StrukturaVO;

public interface ProduktyService {

	ProduktVO[] getProdukty();

	ProduktVO saveProdukt(ProduktVO produktVO);

	StrukturaVO saveStruktura(StrukturaVO strukturaVO);

	StrukturaVO[] getStruktury();

	VazbaFormatProduktVO[] getProduktyVazby();

	VazbaFormatProduktVO getProduktVazba(long id);

	void cacheClear();

	void cacheLoad();

}
