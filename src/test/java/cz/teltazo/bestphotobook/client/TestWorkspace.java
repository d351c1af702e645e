package cz.teltazo.bestphotobook.client;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.rules.TemporaryFolder;

import stubs.dock.DockServer;

/**
 * A temporary folder for the tests of the client that holds the program's home folder (its
 * workspace and settings, as bootstrap sets them) and the files of the dock stand-in, which is
 * stopped when the rule ends; and the access to the private fields that bootstrap would set.
 */
public class TestWorkspace extends TemporaryFolder {

	private DockServer server;

	/** user.home in this folder, the program's instance with its workspace there and the settings of it. */
	public CreatorMain home() throws Exception {
		System.setProperty("user.home", newFolder("home").getAbsolutePath());
		CreatorMain main = new CreatorMain();
		set(CreatorMain.class, null, "instance", main);
		set(CreatorMain.class, main, "workspace", "bestphotobook-test");
		settings();
		return main;
	}

	/** The settings of the program's workspace, read from scratch. */
	public static void settings() throws Exception {
		set(CreatorSettings.class, null, "FILE", new File(CreatorMain.getContent(), "settings.properties").getPath());
		set(CreatorSettings.class, null, "instance", null);
	}

	/**
	 * Starts the dock stand-in on an ephemeral port (its output in out/) and points the client's
	 * services at it; answers the address of the stand-in.
	 */
	public String dock() throws Exception {
		server = new DockServer(0, new File("stubs/data"), newFolder("out"), newFolder("updates"));
		String url = "http://127.0.0.1:" + server.start();
		CreatorServices.createInstance(url + "/dock");
		return url;
	}

	@Override
	protected void after() {
		if (server != null) {
			server.stop();
		}
		super.after();
	}

	/** The message dialog (a JOptionPane) that the program shows, waited for. */
	public static JDialog waitForDialog() throws InterruptedException {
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

	public static Object get(Class<?> type, Object target, String name) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(target);
		} catch (Exception ex) {
			throw new IllegalStateException(ex);
		}
	}

	public static void set(Class<?> type, Object target, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}
}
