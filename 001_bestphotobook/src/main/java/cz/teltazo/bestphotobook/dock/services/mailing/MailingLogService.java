/*
 * Declares creating a MailLogVO entry and listing entries as an array.
 */
package cz.teltazo.bestphotobook.dock.services.mailing;

import cz.teltazo.bestphotobook.dock.model.mailing.MailLogVO;

public interface MailingLogService {

	void create(MailLogVO mailLog);

	MailLogVO[] list();

}
