package cz.teltazo.bestphotobook.client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cz.teltazo.bestphotobook.client.CreatorMain;
import cz.teltazo.bestphotobook.client.CreatorServices;
import cz.teltazo.bestphotobook.client.CreatorSettings;
import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.dock.model.lokalizace.JazykVO;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.dock.DockServer;

/**
 * The settings screen as WelcomeMenu opens it, with the content (languages, texts) of the dock
 * stand-in: OK stores the settings and switches the language; a proxy that does not reach the server
 * is refused and nothing is stored.
 */
public class NastaveniDockTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String userHome;
	private Object settingsFile;
	private DockServer server;
	private CreatorContainer predchozi;
	private Nastaveni nastaveni;

	@Before
	public void setUp() throws Exception {
		userHome = System.getProperty("user.home");
		System.setProperty("user.home", tmp.newFolder("home").getAbsolutePath());
		CreatorMain main = new CreatorMain();
		set(CreatorMain.class, null, "instance", main);
		set(CreatorMain.class, main, "workspace", "bestphotobook-test");
		// the settings of this workspace, from scratch
		settingsFile = get(CreatorSettings.class, null, "FILE");
		set(CreatorSettings.class, null, "FILE", new File(CreatorMain.getContent(), "settings.properties").getPath());
		set(CreatorSettings.class, null, "instance", null);
		CreatorSettings.instance().setJazyk("cs");

		server = new DockServer(0, new File("stubs/data"), tmp.newFolder("out"), tmp.newFolder("updates"));
		CreatorServices.createInstance("http://127.0.0.1:" + server.start() + "/dock");
		ContentManager.instance().update();
		ContentManager.instance().load();

		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog) {
				w.dispose();
			}
		}
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				predchozi = new CreatorContainer();
				CreatorFrame.instance().setContainer(predchozi);
				nastaveni = new Nastaveni();
				CreatorFrame.instance().pushContainer(nastaveni);
			}
		});
	}

	@After
	public void tearDown() throws Exception {
		CreatorServices.instance().setProxyServer(null, null);
		server.stop();
		// the catalogue of the stand-in stays out of the other tests' content
		set(ContentManager.class, null, "instance", null);
		Lokalizace.instance().setJazyk("cs");
		set(CreatorSettings.class, null, "instance", null);
		set(CreatorSettings.class, null, "FILE", settingsFile);
		System.setProperty("user.home", userHome);
	}

	@Test
	public void okStoresTheSettingsAndSwitchesTheLanguage() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				JList jazyky = get(nastaveni, "listLanguage");
				JazykVO sk = ContentManager.instance().getJazyk("sk");
				assertNotNull("the stand-in offers Slovak", sk);
				jazyky.setSelectedValue(sk, false);
				((AbstractButton) get(nastaveni, "checkWizard")).doClick();
				((AbstractButton) get(nastaveni, "checkFirst")).doClick();
				((AbstractButton) get(nastaveni, "buttonOk")).doClick();
			}
		});

		CreatorSettings settings = CreatorSettings.instance();
		assertEquals("sk", settings.getJazyk());
		assertFalse(settings.isHints());
		assertFalse(settings.isFirst());
		// untouched: prices stay shown, no proxy
		assertTrue(settings.isPriceShow());
		assertNull(settings.get("proxy.server"));
		assertEquals("Nastavenia", Lokalizace.get("settings"));
		assertSame("back on the previous screen", predchozi, CreatorFrame.instance().getContainer());
	}

	@Test
	public void proxyThatDoesNotReachTheServerIsRefused() throws Exception {
		ServerSocket socket = new ServerSocket(0);
		final int closed = socket.getLocalPort();
		socket.close();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				((AbstractButton) get(nastaveni, "checkProxy")).doClick();
				((JTextField) get(nastaveni, "fieldProxyServer")).setText("127.0.0.1");
				((JTextField) get(nastaveni, "fieldProxyPort")).setText(String.valueOf(closed));
			}
		});
		// OK shows the error modally; it is read and closed from here
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				((AbstractButton) get(nastaveni, "buttonOk")).doClick();
			}
		});
		JDialog dialog = waitForDialog();
		JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
		assertEquals(Lokalizace.get("settings.proxyError"), pane.getMessage());
		dialog.dispose();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});

		assertNull(CreatorSettings.instance().get("proxy.server"));
		assertSame(nastaveni, CreatorFrame.instance().getContainer());
	}

	private static JDialog waitForDialog() throws InterruptedException {
		long konec = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < konec) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponentCount() > 0
						&& ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
					return (JDialog) w;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog");
	}

	@SuppressWarnings("unchecked")
	private static <T> T get(Object target, String name) {
		return (T) get(target.getClass(), target, name);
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
