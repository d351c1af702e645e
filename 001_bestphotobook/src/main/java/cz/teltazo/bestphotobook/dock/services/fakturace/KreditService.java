/*
 * Declares vygenerujKredit for a castka amount, with or without a klientId.
 */
package cz.teltazo.bestphotobook.dock.services.fakturace;

public interface KreditService {

	void vygenerujKredit(double castka);

	void vygenerujKredit(long klientId, double castka);

}
