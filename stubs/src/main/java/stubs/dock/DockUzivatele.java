/*
 * Stand-in of the dock server, for running and testing the client here: the registered users (in memory)
 * and the user of the call being served.
 */
package stubs.dock;

import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelDetailVO;
import cz.teltazo.bestphotobook.dock.model.klient.AdresaVO;
import cz.teltazo.bestphotobook.dock.model.klient.StatVO;
import cz.teltazo.bestphotobook.dock.services.autentikace.LoginObsazenException;
import cz.teltazo.utils.MD5;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DockUzivatele {

	protected Logger log = LoggerFactory.getLogger(getClass());

	/** login -> user; heslo holds the MD5 of the password */
	private final Map<String, UzivatelDetailVO> uzivatele = new HashMap<String, UzivatelDetailVO>();

	private final AtomicLong ids = new AtomicLong(1);

	private final ThreadLocal<UzivatelDetailVO> current = new ThreadLocal<UzivatelDetailVO>();

	/**
	 * Stores a new user under his login (lower case) with the MD5 of his password.
	 */
	public synchronized UzivatelDetailVO add(UzivatelDetailVO uzivatel) throws LoginObsazenException {
		String login = uzivatel.getLogin().toLowerCase();
		if (uzivatele.containsKey(login)) {
			throw new LoginObsazenException();
		}
		UzivatelDetailVO ulozeny = new UzivatelDetailVO(uzivatel);
		ulozeny.setId(ids.getAndIncrement());
		ulozeny.setLogin(login);
		ulozeny.setHeslo(new MD5().digest(uzivatel.getHeslo()));
		ulozeny.setPotvrzen(true);
		ulozeny.setDatumRegistrace(new Timestamp(System.currentTimeMillis()));
		uzivatele.put(login, ulozeny);
		log.info("User " + login + " registered, id " + ulozeny.getId());
		return ulozeny;
	}

	/**
	 * The user with this login and password MD5, or null.
	 */
	public synchronized UzivatelDetailVO check(String login, String md5) {
		if (login == null || md5 == null) {
			return null;
		}
		UzivatelDetailVO u = uzivatele.get(login.toLowerCase());
		return (u != null && md5.equalsIgnoreCase(u.getHeslo())) ? u : null;
	}

	/**
	 * Reads users from a properties file: login = password;first name;surname;phone;street;number;city;postcode;country code
	 * and optionally ;dealer for a dealer account.
	 */
	public void load(File file, StatVO[] staty) throws IOException {
		Properties p = new Properties();
		Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
		try {
			p.load(r);
		} finally {
			r.close();
		}
		for (String login : p.stringPropertyNames()) {
			String[] v = p.getProperty(login).split(";", -1);
			if (v.length < 9) {
				throw new IOException(file + ": " + login + " needs 9 values");
			}
			UzivatelDetailVO u = new UzivatelDetailVO();
			u.setLogin(login);
			u.setMail(login);
			u.setHeslo(v[0]);
			u.setJmeno(v[1]);
			u.setPrijmeni(v[2]);
			u.setTelefon(v[3]);
			StatVO stat = null;
			for (int i = 0; staty != null && i < staty.length; i++) {
				if (v[8].equals(staty[i].getKod())) {
					stat = staty[i];
				}
			}
			u.setAdresa(new AdresaVO(null, null, v[4], v[5], v[6], v[7], stat));
			u.setDealer(v.length > 9 && "dealer".equals(v[9]));
			try {
				add(u);
			} catch (LoginObsazenException ex) {
				log.warn("User " + login + " is listed twice in " + file);
			}
		}
	}

	void setCurrent(UzivatelDetailVO uzivatel) {
		current.set(uzivatel);
	}

	/**
	 * The signed-in user of the call; the secured services are reached only with one.
	 */
	public UzivatelDetailVO requireCurrent() {
		UzivatelDetailVO u = current.get();
		if (u == null) {
			throw new IllegalStateException("No user signed in");
		}
		return u;
	}
}
