/*
 * Tests the settings screen opened over another screen, with languages and texts that the test
 * dock serves. setUp rebuilds the settings in the temporary home, fetches and loads the content,
 * and pushes a Nastaveni over a plain CreatorContainer on the event thread. Each test works the
 * screen's private controls through the reflective helper get, clicks OK, and then reads
 * CreatorSettings, Lokalizace and the frame's current screen. tearDown clears the ContentManager
 * singleton and the language, which the first test changes.
 */
package cz.teltazo.bestphotobook.client.ui;

import static cz.teltazo.bestphotobook.client.TestWorkspace.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cz.teltazo.bestphotobook.client.CreatorSettings;
import cz.teltazo.bestphotobook.client.TestWorkspace;
import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.dock.model.lokalizace.JazykVO;

import java.awt.Window;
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

/**
 * The settings screen as WelcomeMenu opens it, with the content (languages, texts) of the dock
 * stand-in: OK stores the settings and switches the language; a proxy that does not reach the server
 * is refused and nothing is stored.
 */
public class NastaveniDockTest {

	@Rule
	public TestWorkspace tmp = new TestWorkspace();

	/**
	 * The screen under the settings; after a successful OK the frame must be back on it.
	 */
	private CreatorContainer predchozi;
	/**
	 * Built on the event thread in setUp and used only from runnables on that thread.
	 */
	private Nastaveni nastaveni;

	@Before
	public void setUp() throws Exception {
		// the settings of this workspace, from scratch
		tmp.home();
		// Starting from Czech makes the switch to Slovak in the OK test observable.
		CreatorSettings.instance().setJazyk("cs");
		tmp.dock();
		// update has to come before load, or the Slovak language and its texts would not be there
		// to select.
		ContentManager.instance().update();
		ContentManager.instance().load();

		// A dialog still open from earlier, such as a proxy error, is disposed so that
		// waitForDialog cannot return it in place of the one a test expects.
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog) {
				w.dispose();
			}
		}
		// invokeAndWait makes sure both fields are set before any test method reads them.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				predchozi = new CreatorContainer();
				CreatorFrame.instance().setContainer(predchozi);
				nastaveni = new Nastaveni();
				// Pushing, rather than setting, keeps predchozi as the screen that OK returns to.
				CreatorFrame.instance().pushContainer(nastaveni);
			}
		});
	}

	@After
	public void tearDown() throws Exception {
		// the catalogue of the stand-in stays out of the next test's content
		set(ContentManager.class, null, "instance", null);
		// Lokalizace is a shared instance, so the Slovak chosen by a test would otherwise leak
		// into later tests.
		Lokalizace.instance().setJazyk("cs");
	}

	@Test
	public void okStoresTheSettingsAndSwitchesTheLanguage() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// A private field of Nastaveni, read through reflection.
				JList jazyky = get(nastaveni, "listLanguage");
				JazykVO sk = ContentManager.instance().getJazyk("sk");
				assertNotNull("the stand-in offers Slovak", sk);
				// false means the list is not scrolled to the selection; each of the next two
				// clicks toggles its box once, which the test expects to leave hints and first-run
				// off.
				jazyky.setSelectedValue(sk, false);
				((AbstractButton) get(nastaveni, "checkWizard")).doClick();
				((AbstractButton) get(nastaveni, "checkFirst")).doClick();
				((AbstractButton) get(nastaveni, "buttonOk")).doClick();
			}
		});

		// The OK handler ran inside the invokeAndWait above, so the settings are already stored
		// here.
		CreatorSettings settings = CreatorSettings.instance();
		assertEquals("sk", settings.getJazyk());
		assertFalse(settings.isHints());
		assertFalse(settings.isFirst());
		// untouched: prices stay shown, no proxy
		assertTrue(settings.isPriceShow());
		assertNull(settings.get("proxy.server"));
		// The key's text is now the Slovak one, which shows that OK switched Lokalizace as well as
		// the setting.
		assertEquals("Nastavenia", Lokalizace.get("settings"));
		assertSame("back on the previous screen", predchozi, CreatorFrame.instance().getContainer());
	}

	@Test
	public void proxyThatDoesNotReachTheServerIsRefused() throws Exception {
		// Port 0 lets the system pick a free port; once it is closed, nothing is expected to
		// accept connections on it.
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
			// invokeLater and not invokeAndWait: the click blocks the event thread in a modal
			// dialog, so waiting for it would hang this thread.
			public void run() {
				((AbstractButton) get(nastaveni, "buttonOk")).doClick();
			}
		});
		JDialog dialog = TestWorkspace.waitForDialog();
		// The message is checked on the option pane that the dialog's content pane holds first.
		JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
		assertEquals(Lokalizace.get("settings.proxyError"), pane.getMessage());
		// Disposing the dialog ends its modal loop, and the OK handler goes on.
		dialog.dispose();
		// This empty task runs only after the event thread has finished the rest of the OK
		// handler.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});

		// A refused proxy stores nothing, and the settings screen stays open.
		assertNull(CreatorSettings.instance().get("proxy.server"));
		assertSame(nastaveni, CreatorFrame.instance().getContainer());
	}

	@SuppressWarnings("unchecked")
	private static <T> T get(Object target, String name) {
		// The cast is unchecked, so a wrong T fails only where the caller uses the value.
		return (T) TestWorkspace.get(target.getClass(), target, name);
	}
}
