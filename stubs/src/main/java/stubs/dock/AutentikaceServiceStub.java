/*
 * Stand-in of the dock server, for running and testing the client here: sign-in. The credentials come
 * as HTTP Basic (login, MD5 of the password) and are checked by DockServer before the call; a wrong
 * pair never reaches this class.
 */
package stubs.dock;

import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelDetailVO;
import cz.teltazo.bestphotobook.dock.services.autentikace.AutentikaceService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AutentikaceServiceStub implements AutentikaceService {

	protected Logger log = LoggerFactory.getLogger(getClass());

	private final DockUzivatele uzivatele;

	public AutentikaceServiceStub(DockUzivatele uzivatele) {
		this.uzivatele = uzivatele;
	}

	public UzivatelDetailVO login() {
		UzivatelDetailVO u = new UzivatelDetailVO(uzivatele.requireCurrent());
		u.setHeslo(null);
		log.info("Login " + u.getLogin());
		return u;
	}

	public void logout() {
		log.info("Logout " + uzivatele.requireCurrent().getLogin());
	}
}
