/*
 * Declares creating and reverting TransakceVO records and an automatickeParovani run that returns
 * an int. It also declares array lookups of transakce by objednavka, uzivatel or platba id.
 */
package cz.teltazo.bestphotobook.dock.services.fakturace;

import cz.teltazo.bestphotobook.dock.model.fakturace.TransakceVO;

public interface TransakceService {

	TransakceVO createTransakce(TransakceVO transakce);

	void revertTransakce(long id);

	int automatickeParovani();

	TransakceVO[] getTransakceObjednavka(long objednavkaId);

	TransakceVO[] getTransakceUzivatel(long uzivatelId);

	TransakceVO[] getTransakcePlatba(long platbaId);

}
