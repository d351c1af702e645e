/*
 * Runs the login flow against the dock address supplied by TestWorkspace, which is written into
 * the settings the application reads at start. The first test fills the login form's fields by
 * reflection and clicks the button. It waits up to 20 seconds for the screen to leave, then checks
 * that the settings remember the user and the automatic login. It logs out, runs a CreatorUpdate
 * start, and waits for the menu to show the logged-in state again. The second test logs in as a
 * dealer, waits for the dealer flag, logs out and checks that the dealer price setting is off.
 */
package cz.teltazo.bestphotobook.client.ui.login;

import static cz.teltazo.bestphotobook.client.TestWorkspace.get;
import static cz.teltazo.bestphotobook.client.TestWorkspace.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cz.teltazo.bestphotobook.client.CreatorMain;
import cz.teltazo.bestphotobook.client.CreatorSettings;
import cz.teltazo.bestphotobook.client.TestWorkspace;
import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.ui.CreatorFrame;
import cz.teltazo.bestphotobook.client.ui.CreatorUpdate;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * Log in on the login screen with "log in automatically", log out from the menu, and the next start
 * (the content load of CreatorUpdate) logs the user in again, against the dock stand-in.
 */
public class PrihlaseniDockTest {

	@Rule
	public TestWorkspace tmp = new TestWorkspace();

	@Before
	public void setUp() throws Exception {
		// the dock address that bootstrap reads from config.properties
		set(CreatorMain.class, tmp.home(), "server", tmp.dock() + "/dock");
		// Called after the address is written, so the content update runs with it in place.
		ContentManager.instance().update();
	}

	@Test
	public void rememberedLoginComesBackAtTheNextStart() throws Exception {
		final UzivatelPrihlaseni prihlaseni = new UzivatelPrihlaseni();
		// The form is filled and clicked on the Swing event thread; invokeAndWait returns only
		// after that code has run there.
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
		// Polls every 50 ms and stops after 20 seconds at most, so a login that never completes
		// shows up as a failed assertion below instead of a hang.
		while (CreatorFrame.instance().getContainer() == prihlaseni && System.currentTimeMillis() < konec) {
			Thread.sleep(50);
		}
		assertTrue("logged in", CreatorLogin.instance().isUzivatel());
		UzivatelMenu menu = CreatorFrame.instance().getLoginMenu();
		// Menu panels are read by field name through TestWorkspace.get, so renaming those fields
		// breaks the test.
		JComponent loggedIn = (JComponent) get(UzivatelMenu.class, menu, "loggedIn");
		assertTrue(loggedIn.isVisible());
		CreatorSettings settings = CreatorSettings.instance();
		// Settings hold strings, so the automatic-login flag is compared with "true".
		assertEquals("true", settings.get("login.auto"));
		assertEquals("test@example.com", settings.get("login.user"));

		CreatorLogin.instance().logout();
		assertTrue(((JComponent) get(UzivatelMenu.class, menu, "loggedOut")).isVisible());

		// the next start: the local content is loaded and the remembered user logged in
		new CreatorUpdate(new String[] {"--noupdate"}) {
			// Whenever CreatorUpdate calls invoke, the thread's body runs right there on the
			// calling thread instead of starting separately.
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
		// Once the start has run, the update screen must no longer be the frame's container.
		assertFalse(CreatorFrame.instance().getContainer() instanceof CreatorUpdate);
	}

	@Test
	public void aDealerWhoLogsOutNoLongerGetsTheDealerPrice() throws Exception {
		CreatorLogin.instance().login("prodejce@example.com", "prodejce");
		long konec = System.currentTimeMillis() + 20000;
		// Login completes asynchronously, so the dealer flag is polled for up to 20 seconds.
		while (!CreatorLogin.instance().isDealer() && System.currentTimeMillis() < konec) {
			Thread.sleep(50);
		}
		assertTrue("the dealer price", CreatorSettings.instance().isDealer());

		CreatorLogin.instance().logout();
		// Checked right after logout without waiting, so clearing the dealer setting must happen
		// within the logout call.
		assertFalse(CreatorSettings.instance().isDealer());
	}
}
