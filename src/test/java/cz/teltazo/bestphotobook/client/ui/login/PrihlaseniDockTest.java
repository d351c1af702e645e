package cz.teltazo.bestphotobook.client.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cz.teltazo.bestphotobook.client.CreatorMain;
import cz.teltazo.bestphotobook.client.CreatorServices;
import cz.teltazo.bestphotobook.client.CreatorSettings;
import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.ui.CreatorFrame;
import cz.teltazo.bestphotobook.client.ui.CreatorUpdate;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;

import java.io.File;
import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.dock.DockServer;

/**
 * Log in on the login screen with "log in automatically", log out from the menu, and the next start
 * (the content load of CreatorUpdate) logs the user in again, against the dock stand-in.
 */
public class PrihlaseniDockTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String userHome;
	private Object settingsFile;
	private DockServer server;

	@Before
	public void setUp() throws Exception {
		userHome = System.getProperty("user.home");
		System.setProperty("user.home", tmp.newFolder("home").getAbsolutePath());
		CreatorMain main = new CreatorMain();
		set(CreatorMain.class, null, "instance", main);
		set(CreatorMain.class, main, "workspace", "bestphotobook-test");
		settingsFile = get(CreatorSettings.class, null, "FILE");
		set(CreatorSettings.class, null, "FILE", new File(CreatorMain.getContent(), "settings.properties").getPath());
		set(CreatorSettings.class, null, "instance", null);

		server = new DockServer(0, new File("stubs/data"), tmp.newFolder("out"), tmp.newFolder("updates"));
		String url = "http://127.0.0.1:" + server.start() + "/dock";
		set(CreatorMain.class, main, "server", url);
		CreatorServices.createInstance(url);
		ContentManager.instance().update();
	}

	@After
	public void tearDown() throws Exception {
		CreatorLogin.instance().logout();
		server.stop();
		// later tests start without this server's catalogue
		set(ContentManager.class, null, "instance", null);
		set(CreatorSettings.class, null, "instance", null);
		set(CreatorSettings.class, null, "FILE", settingsFile);
		System.setProperty("user.home", userHome);
	}

	@Test
	public void rememberedLoginComesBackAtTheNextStart() throws Exception {
		final UzivatelPrihlaseni prihlaseni = new UzivatelPrihlaseni();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				CreatorFrame.instance().setContainer(new CreatorContainer());
				CreatorFrame.instance().pushContainer(prihlaseni);
				((JTextField) get(UzivatelPrihlaseni.class, prihlaseni, "jTextField1")).setText("test@example.com");
				((JTextField) get(UzivatelPrihlaseni.class, prihlaseni, "jPasswordField1")).setText("test");
				((AbstractButton) get(UzivatelPrihlaseni.class, prihlaseni, "jCheckBox1")).setSelected(true);
				((AbstractButton) get(UzivatelPrihlaseni.class, prihlaseni, "bigButton1")).doClick();
			}
		});
		// the screen stores the login and closes after every other listener has had the login
		long konec = System.currentTimeMillis() + 20000;
		while (CreatorFrame.instance().getContainer() == prihlaseni && System.currentTimeMillis() < konec) {
			Thread.sleep(50);
		}
		assertTrue("logged in", CreatorLogin.instance().isUzivatel());
		UzivatelMenu menu = CreatorFrame.instance().getLoginMenu();
		JComponent loggedIn = (JComponent) get(UzivatelMenu.class, menu, "loggedIn");
		assertTrue(loggedIn.isVisible());
		CreatorSettings settings = CreatorSettings.instance();
		assertEquals("true", settings.get("login.auto"));
		assertEquals("test@example.com", settings.get("login.user"));

		CreatorLogin.instance().logout();
		assertTrue(((JComponent) get(UzivatelMenu.class, menu, "loggedOut")).isVisible());

		// the next start: the local content is loaded and the remembered user logged in
		new CreatorUpdate(new String[] {"--noupdate"}) {
			@Override
			protected void invoke(Thread thread) {
				thread.run();
			}
		};
		konec = System.currentTimeMillis() + 20000;
		while (!loggedIn.isVisible() && System.currentTimeMillis() < konec) {
			Thread.sleep(50);
		}
		assertTrue("logged in at start", loggedIn.isVisible());
		assertEquals("test@example.com", CreatorLogin.instance().getUzivatel().getLogin());
		assertFalse(CreatorFrame.instance().getContainer() instanceof CreatorUpdate);
	}

	private static Object get(Class<?> type, Object target, String name) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(target);
		} catch (Exception ex) {
			throw new IllegalStateException(ex);
		}
	}

	private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}
}
