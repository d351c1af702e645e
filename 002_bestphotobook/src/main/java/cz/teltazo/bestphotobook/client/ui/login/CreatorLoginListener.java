/*
 * Callbacks that CreatorLogin fires for login, logout, progress text and errors, possibly from its
 * background thread.
 */
package cz.teltazo.bestphotobook.client.ui.login;

import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelDetailVO;

public interface CreatorLoginListener {
	public void login(UzivatelDetailVO uzivatel);

	public void logout();

	public void progress(String message);

	public void error(String message, Throwable th);
}
