/*
 * Declares objednavka operations: create from an ObjednavkaDetailVO, listMine, listMineFixable for
 * a projektId, sendMail with a MailVO, creating FakturaVO faktura and proforma records,
 * createSheet, and replaceProjekt.
 */
package cz.teltazo.bestphotobook.dock.services.objednavka;

import cz.teltazo.bestphotobook.dock.model.fakturace.FakturaVO;
import cz.teltazo.bestphotobook.dock.model.mailing.MailVO;
import cz.teltazo.bestphotobook.dock.model.objednavka.ObjednavkaDetailVO;

import java.util.List;

public interface ObjednavkaService {

	ObjednavkaDetailVO create(ObjednavkaDetailVO objednavkaDetailVO);

	List listMine();

	List listMineFixable(long projektId);

	boolean sendMail(long id, MailVO mail);

	FakturaVO createFaktura(long id);

	FakturaVO createProforma(long id);

	void createSheet(long id);

	/**
	 * Takes three long ids in order: objednavkaId, staryProjektId, then novyProjektId. Because the
	 * types are identical, swapped arguments still compile.
	 */
	void replaceProjekt(long objednavkaId, long staryProjektId, long novyProjektId);

}
