/*
 * Declares sending mail with a predmet and a MailVO, and boolean paused and override flags with
 * setters and getters. It also declares relaying every entry or one by id, removal by id, and a
 * MailLogVO listing.
 */
package cz.teltazo.bestphotobook.dock.services.mailing;

import cz.teltazo.bestphotobook.dock.model.mailing.MailLogVO;
import cz.teltazo.bestphotobook.dock.model.mailing.MailVO;

public interface MailingService {

	void setPaused(boolean pause);

	boolean getPaused();

	void setOverride(boolean override);

	boolean getOverride();

	boolean sendMail(String predmet, MailVO mail);

	void relayAll();

	void relay(long id);

	void remove(long id);

	MailLogVO[] list();

}
