/*
 * Declares operations on FakturaVO records keyed by long ids. It covers numbering through
 * newCislo, lookup and listing by FakturaTyp and rok, update, creating faktura and proforma
 * records, and building their PDFs from an untyped sablona. Removal and dobropis each return a raw
 * Collection.
 */
package cz.teltazo.bestphotobook.dock.services.fakturace;

import cz.teltazo.bestphotobook.dock.model.fakturace.FakturaTyp;
import cz.teltazo.bestphotobook.dock.model.fakturace.FakturaVO;

import java.util.Collection;

public interface FakturaService {

	int newCislo(long typ);

	FakturaVO getFaktura(long id);

	Collection getFaktury(FakturaTyp typ, int rok);

	FakturaVO updateFaktura(FakturaVO faktura);

	void createFakturaPdf(long id, Object sablona);

	void createProformaPdf(long id, Object sablona);

	FakturaVO createFaktura(long id);

	FakturaVO createProforma(long id);

	/**
	 * The result is a raw Collection, so this contract does not fix its element type.
	 */
	Collection removeFaktura(long id);

	Collection dobropisFaktura(long id);

}
