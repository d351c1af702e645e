/*
 * Runs the client's services against the dock, which is started once for the whole class: sign-in
 * with a right and a wrong password, the e-mail checks of registration, and a project upload. In
 * the upload test the lists of missing renders shrink as renders are sent, and the files end up
 * under the workspace's "out" folder. The tests share the dock's state and the CreatorServices and
 * CreatorLogin instances. Each test therefore registers its own e-mail address and logs out or
 * removes its listener when it ends.
 */
package cz.teltazo.bestphotobook.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cz.teltazo.bestphotobook.client.ui.login.CreatorLogin;
import cz.teltazo.bestphotobook.client.ui.login.CreatorLoginListener;
import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelDetailVO;
import cz.teltazo.bestphotobook.dock.model.content.ImageEncoder;
import cz.teltazo.bestphotobook.dock.model.produkty.PozadiFacadeVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;
import cz.teltazo.bestphotobook.dock.model.projekt.FotkaUploadVO;
import cz.teltazo.bestphotobook.dock.model.projekt.FotkaVO;
import cz.teltazo.bestphotobook.dock.model.projekt.ProjektDetailVO;
import cz.teltazo.bestphotobook.dock.model.projekt.PrvekRenderVO;
import cz.teltazo.bestphotobook.dock.model.projekt.PrvekVO;
import cz.teltazo.bestphotobook.dock.model.projekt.StranaPozadiFotkaRender;
import cz.teltazo.bestphotobook.dock.model.projekt.StranaVO;
import cz.teltazo.bestphotobook.dock.services.autentikace.LoginObsazenException;
import cz.teltazo.bestphotobook.dock.services.autentikace.RegistraceService;
import cz.teltazo.bestphotobook.dock.services.autentikace.RegistraceUzivatelException;
import cz.teltazo.bestphotobook.dock.services.projekt.ProjektUploadService;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * Sign-in, registration and project upload of the client against the dock stand-in.
 */
public class CreatorServicesDockTest {

	@ClassRule
	public static TestWorkspace tmp = new TestWorkspace();

	/**
	 * dock() runs once, before the first test, after the class rule has made the workspace.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		tmp.dock();
	}

	private static UzivatelDetailVO uzivatel(String mail) {
		UzivatelDetailVO u = new UzivatelDetailVO();
		u.setMail(mail);
		u.setLogin(mail.toLowerCase());
		u.setHeslo("tajne");
		u.setJmeno("Jan");
		u.setPrijmeni("Novák");
		return u;
	}

	@Test
	public void loginChecksThePassword() throws Exception {
		// The returned user must still carry the plain password, because the next line signs in
		// with it.
		UzivatelDetailVO registrovany = CreatorServices.getRegistraceService().createUzivatel(uzivatel("Jan@Example.com"));
		assertEquals("tajne", registrovany.getHeslo());
		assertEquals("jan@example.com", CreatorServices.instance().login(registrovany.getLogin(), registrovany.getHeslo()).getLogin());
		// Ends the direct session before the listener-based sign-in below.
		CreatorServices.instance().logout();

		// Results are collected in a blocking queue so the test can wait for them. poll returns
		// null after 20 seconds, and then the assertEquals fails.
		final BlockingQueue<String> vysledky = new LinkedBlockingQueue<String>();
		CreatorLoginListener listener = new CreatorLoginListener() {
			public void login(UzivatelDetailVO u) {
				vysledky.add("login " + u.getLogin());
			}

			public void logout() {
			}

			public void progress(String message) {
			}

			public void error(String message, Throwable th) {
				vysledky.add(message);
			}
		};
		CreatorLogin.instance().addBestPhotobookLoginListener(listener);
		try {
			CreatorLogin.instance().login(registrovany.getLogin(), "spatne");
			// A wrong password must reach the listener's error method with exactly this message.
			assertEquals("Wrong e-mail or/and password.", vysledky.poll(20, TimeUnit.SECONDS));
		} finally {
			// The listener is removed in finally so it gets no events from later tests.
			CreatorLogin.instance().removeBestPhotobookLoginListener(listener);
		}
	}

	@Test
	public void registrationRefusesBadAndTakenEmail() throws Exception {
		RegistraceService registrace = CreatorServices.getRegistraceService();
		try {
			// An address without "@" is refused, and the exception message names the field,
			// "mail".
			registrace.verify(uzivatel("eva.example.com"));
			fail("bad e-mail accepted");
		} catch (RegistraceUzivatelException ex) {
			assertEquals("mail", ex.getMessage());
		}
		registrace.verify(uzivatel("eva@example.com"));
		registrace.createUzivatel(uzivatel("eva@example.com"));
		try {
			// The address differs only in letter case from the one already registered, so it must
			// be refused as taken.
			registrace.createUzivatel(uzivatel("Eva@Example.com"));
			fail("taken e-mail registered twice");
		} catch (LoginObsazenException ex) {
			// the client offers the password recovery
		}
	}

	@Test
	public void uploadEndsWithEveryRenderStored() throws Exception {
		UzivatelDetailVO u = CreatorServices.getRegistraceService().createUzivatel(uzivatel("petr@example.com"));
		CreatorServices.instance().login(u.getLogin(), u.getHeslo());
		try {
			// Page 0 holds a photo element with index 1, and page 1 has a background photo; both
			// photos are also in the project's photo list.
			PrvekVO prvek = new PrvekVO();
			prvek.setIndex(1);
			prvek.setFotka(new FotkaVO());
			StranaVO s0 = new StranaVO(0, TypStrany.NORMAL);
			s0.setPrvky(new ArrayList<PrvekVO>());
			s0.getPrvky().add(prvek);
			StranaVO s1 = new StranaVO(1, TypStrany.NORMAL);
			s1.setPozadi(new PozadiFacadeVO());
			s1.getPozadi().setPozadiFotka(new FotkaVO());
			ProjektDetailVO projekt = new ProjektDetailVO();
			projekt.setNazev("Dovolená");
			projekt.setStrany(new ArrayList<StranaVO>());
			projekt.getStrany().add(s0);
			projekt.getStrany().add(s1);
			projekt.setFotky(new ArrayList<FotkaVO>());
			projekt.getFotky().add(prvek.getFotka());
			projekt.getFotky().add(s1.getPozadi().getPozadiFotka());

			ProjektUploadService upload = CreatorServices.getProjektUploadService();
			long id = upload.createProjekt(projekt).getId();
			PrvekRenderVO[] prvky = upload.getPrvekFotkaRenders(id);
			StranaPozadiFotkaRender[] pozadi = upload.getPozadiFotkaRenders(id);
			// Each list has one render: the element's index is 1, and the background belongs to
			// page index 1.
			assertEquals(1, prvky.length);
			assertEquals(Integer.valueOf(1), prvky[0].getPrvekIndex());
			assertEquals(1, pozadi.length);
			assertEquals(Integer.valueOf(1), pozadi[0].getStranaIndex());

			// Sends JPEG bytes for the element photo; after that only the background render is
			// still listed.
			upload.uploadRender(new FotkaUploadVO(prvky[0].getFotka().getId(), null, new byte[] { 1, 2 }, ImageEncoder.JPEG));
			// a new attempt lists only what is still missing
			assertEquals(0, upload.getPrvekFotkaRenders(id).length);
			assertEquals(1, upload.getPozadiFotkaRenders(id).length);
			upload.uploadRender(new FotkaUploadVO(pozadi[0].getFotka().getId(), null, new byte[] { 3 }, ImageEncoder.PNG));
			assertEquals(0, upload.getPozadiFotkaRenders(id).length);

			File out = new File(tmp.getRoot(), "out");
			// A render is stored as out/<project id>/<photo id> plus an extension from its
			// encoder: .jpg for JPEG, .png for PNG.
			assertTrue(new File(out, id + "/" + prvky[0].getFotka().getId() + ".jpg").isFile());
			assertTrue(new File(out, id + "/" + pozadi[0].getFotka().getId() + ".png").isFile());
		} finally {
			// Logs out even when an assertion fails, so the other tests start signed out.
			CreatorServices.instance().logout();
		}
	}
}
