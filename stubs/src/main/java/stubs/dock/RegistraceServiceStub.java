/*
 * Stand-in of the dock server, for running and testing the client here: registration of users.
 */
package stubs.dock;

import cz.teltazo.bestphotobook.dock.DockProtocol;
import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelDetailVO;
import cz.teltazo.bestphotobook.dock.services.autentikace.LoginObsazenException;
import cz.teltazo.bestphotobook.dock.services.autentikace.RegistraceService;
import cz.teltazo.bestphotobook.dock.services.autentikace.RegistraceUzivatelException;

import java.util.regex.Pattern;

public class RegistraceServiceStub implements RegistraceService {

	private static final Pattern MAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

	private static final String HELLO = "HELL0:";

	private final DockUzivatele uzivatele;

	public RegistraceServiceStub(DockUzivatele uzivatele) {
		this.uzivatele = uzivatele;
	}

	/**
	 * The greeting "HELL0:&lt;version&gt;" must carry the protocol version of this server.
	 */
	public void hello(String email) {
		if (email != null && email.startsWith(HELLO) && !email.substring(HELLO.length()).equals(DockProtocol.VERSION)) {
			throw new IllegalStateException("DifferentProtocolVersion");
		}
	}

	public void verify(UzivatelDetailVO uzivatel) throws RegistraceUzivatelException {
		if (uzivatel.getMail() == null || !MAIL.matcher(uzivatel.getMail().trim()).matches()) {
			throw new RegistraceUzivatelException("mail");
		}
	}

	/**
	 * Stores the user; the answer carries the password as it came (the client signs in with it).
	 */
	public UzivatelDetailVO createUzivatel(UzivatelDetailVO uzivatel) throws LoginObsazenException {
		UzivatelDetailVO ulozeny = uzivatele.add(uzivatel);
		UzivatelDetailVO vysledek = new UzivatelDetailVO(ulozeny);
		vysledek.setHeslo(uzivatel.getHeslo());
		return vysledek;
	}

	public void vygenerujPotvrzovaciKod(long id) {
		throw new UnsupportedOperationException();
	}
}
