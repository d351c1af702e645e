/*
 * Tests help pages, hint wizards, error reports and the cache views against a local dock server
 * that the TestWorkspace rule starts. setUp gives the program a home folder with Czech settings,
 * starts the dock, fetches and loads its catalogue, and clears the HelpManager and WizardManager
 * singletons so that each test reads help.xml and the wizards from that content. tearDown closes
 * the dialogs, clears the ContentManager, HelpManager and WizardManager singletons again and sets
 * the language back to Czech. The helpers at the end walk the AWT windows: showing waits for a
 * window of a type, while find and all search a component tree.
 */
package cz.teltazo.bestphotobook.client;

import static cz.teltazo.bestphotobook.client.TestWorkspace.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.content.HelpManager;
import cz.teltazo.bestphotobook.client.content.WizardManager;
import cz.teltazo.bestphotobook.client.loading.CacheMonitor;
import cz.teltazo.bestphotobook.client.loading.CacheMonitorDialog;
import cz.teltazo.bestphotobook.client.loading.FotkaLoader;
import cz.teltazo.bestphotobook.client.loading.ImageCache;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.ProjektBinder;
import cz.teltazo.bestphotobook.client.model.Produkt;
import cz.teltazo.bestphotobook.client.ui.BestPhotobookDialog;
import cz.teltazo.bestphotobook.client.ui.CreatorDebugPanel;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.client.ui.help.HelpButton;
import cz.teltazo.bestphotobook.client.ui.help.HelpPanel;
import cz.teltazo.bestphotobook.client.ui.wizard.WizardPanel;
import cz.teltazo.utils.branding.TeltazoProject;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * Help, hints, error feedback and the debug views, with the content of the dock stand-in: the help
 * pages the screens' help buttons ask for, the hint wizards of the screens, the error report of a
 * broken project file reaching the stand-in, and the image caches in the debug panel's monitor and
 * over JMX.
 */
public class NapovedaFeedbackDockTest {

	/** Help nodes of the screens' help buttons and editors (setNode, setHelpContext, HeaderPanel). */
	private static final int[] NODES = {49, 50, 51, 52, 53, 55, 56, 57, 58, 59, 61, 62, 64, 65,
		209, 211, 212, 214, 255, 256, 258, 261, 263, 265};

	/**
	 * The rule's folder holds the home folder and the dock's out/ folder, where error reports
	 * land; the dock server is stopped when the rule ends.
	 */
	@Rule
	public TestWorkspace tmp = new TestWorkspace();

	@Before
	public void setUp() throws Exception {
		// what bootstrap sets from the branding; the wizards' texts name it
		set(CreatorMain.class, tmp.home(), "brand", TeltazoProject.instance().getName());
		// The texts the tests compare, such as the "Nastavení" tooltip, are Czech.
		CreatorSettings.instance().setJazyk("cs");
		// The dock must be running before update(), because CreatorServices is pointed at its
		// address here.
		tmp.dock();
		// update() writes the dock's catalogue into the workspace and load() reads it back; the
		// hint test takes its products from this content.
		ContentManager.instance().update();
		ContentManager.instance().load();
		// help.xml and the wizards are read once, on first use
		set(HelpManager.class, null, "instance", null);
		set(WizardManager.class, null, "instance", null);
		// A dialog left by an earlier test would let showing() or isShowing() match a window this
		// test never opened.
		closeDialogs();
	}

	@After
	public void tearDown() throws Exception {
		// Help and wizard dialogs opened here are disposed, so the next test's window search only
		// sees its own windows.
		closeDialogs();
		// the catalogue of the stand-in stays out of the next test's content
		set(ContentManager.class, null, "instance", null);
		set(HelpManager.class, null, "instance", null);
		set(WizardManager.class, null, "instance", null);
		// Tests switch Lokalizace between cs, sk and en; the next test starts in Czech again.
		Lokalizace.instance().setJazyk("cs");
	}

	@Test
	public void helpButtonsFindTheirPageInEachLanguage() throws Exception {
		// Every node needs a page in each of the three languages; a failure names the pair, e.g.
		// "209_sk".
		for (String jazyk : new String[] {"cs", "sk", "en"}) {
			Lokalizace.instance().setJazyk(jazyk);
			for (int node : NODES) {
				assertNotNull(node + "_" + jazyk, HelpManager.instance().getHelp(node));
			}
		}
		// The tooltip is checked in Czech, so the language is reset after the loop ends on "en".
		Lokalizace.instance().setJazyk("cs");
		final HelpButton button = new HelpButton();
		button.setNode(209);
		assertEquals("Nastavení", button.getToolTipText());
		// The click runs on the event thread; the dialog may appear later, so showing() polls for
		// it.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
		BestPhotobookDialog dialog = showing(BestPhotobookDialog.class);
		assertNotNull(find(dialog, HelpPanel.class));
	}

	@Test
	public void hintsShowTheWizardOfEachScreenOnlyWhenSwitchedOn() throws Exception {
		for (String jazyk : new String[] {"cs", "sk"}) {
			Lokalizace.instance().setJazyk(jazyk);
			// The four fixed screens have one wizard each, and every product adds two ids built
			// from its id, e.g. product 1 gives "projektStrany1" and "projektEditor1".
			for (String id : new String[] {"first1", "projektNew", "projektImport", "projektView"}) {
				assertNotNull(WizardManager.instance().getWizard(id));
			}
			for (Produkt produkt : ContentManager.instance().getProdukty()) {
				assertNotNull(WizardManager.instance().getWizard("projektStrany" + produkt.getVo().getId()));
				assertNotNull(WizardManager.instance().getWizard("projektEditor" + produkt.getVo().getId()));
			}
		}
		Lokalizace.instance().setJazyk("cs");

		CreatorSettings.instance().setHints(false);
		WizardManager.instance().show("projektNew");
		// An empty task on the event thread lets any show that show() queued run first, so the
		// check below would see it.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		// isShowing does not wait, so this finds no WizardPanel only because the queue was flushed
		// above.
		assertFalse(isShowing(WizardPanel.class));

		CreatorSettings.instance().setHints(true);
		WizardManager.instance().show("projektNew");
		assertNotNull(find(showing(BestPhotobookDialog.class), WizardPanel.class));
	}

	@Test
	public void brokenProjectFileSendsFeedbackToTheDock() throws Exception {
		// opened from the start screen: no project is open
		ProjektManager.setGlobal(null);
		// The serial "abc" is not a number, so loading this file throws NumberFormatException.
		FileUtils.writeStringToFile(new File(CreatorMain.getWorkspace(), "Rozbity.xml"),
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<content verze=\"2\" nazev=\"Rozbity\" produkt=\"1\" format=\"1\" vazba=\"101\">"
				+ "<fotky><fotka serial=\"abc\" importPath=\"foto.jpg\" rozliseniX=\"1\" rozliseniY=\"1\" timestamp=\"1\"/></fotky></content>",
				StandardCharsets.UTF_8);
		try {
			ProjektBinder.loadFromXML("Rozbity");
			fail("the broken file loaded");
		} catch (NumberFormatException ex) {
			// as the project manager gets it
		}

		// The report reaches the dock asynchronously; out/ is polled every 100 ms for at most 10
		// seconds.
		long konec = System.currentTimeMillis() + 10000;
		File[] reports;
		File out = new File(tmp.getRoot(), "out");
		while ((reports = out.listFiles()).length == 0 && System.currentTimeMillis() < konec) {
			Thread.sleep(100);
		}
		// Exactly one report file: a second would mean the error was sent twice.
		assertEquals(1, reports.length);
		String report = FileUtils.readFileToString(reports[0], StandardCharsets.UTF_8);
		// The report starts with the name and version, then the message line, and has "==
		// Exception" and "== System" sections.
		assertTrue(report, report.startsWith(TeltazoProject.instance().getNamePlusVersion() + ": Chyba pri nacitani projektu\n"));
		assertTrue(report, report.contains("\n== Exception\n") && report.contains("NumberFormatException"));
		assertTrue(report, report.contains("\n== System\n"));
	}

	@Test
	public void imageCachesInTheDebugMonitorAndOverJmx() throws Exception {
		// A 4 x 4 image under key -1 makes the cache non-empty; finally removes it again, so other
		// tests see the cache without it.
		ImageCache<Integer, BufferedImage> cache = FotkaLoader.getNahledCache();
		cache.putImage(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), -1);
		try {
			// The registered bean's CacheSize and LimitSize attributes must equal the cache's own
			// getters.
			CreatorMain.registerCacheMBean(cache);
			MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
			ObjectName name = new ObjectName("cz.teltazo.bestphotobook.client.loading:type=Fotka-Nahled");
			assertEquals(cache.getCacheSize(), mbs.getAttribute(name, "CacheSize"));
			assertEquals(cache.getLimitSize(), mbs.getAttribute(name, "LimitSize"));

			// The debug panel's "cache" button opens CacheMonitorDialog, whose table has one row
			// per monitored cache.
			final CreatorDebugPanel panel = new CreatorDebugPanel();
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					for (AbstractButton b : all(panel, AbstractButton.class)) {
						if ("cache".equals(b.getText())) {
							b.doClick();
						}
					}
				}
			});
			JTable table = find(showing(CacheMonitorDialog.class), JTable.class);
			assertEquals(CacheMonitor.getAll().size(), table.getRowCount());
		} finally {
			cache.removeImage(-1);
		}
	}

	/**
	 * Window.getWindows() also returns hidden dialogs; each one is disposed.
	 */
	private static void closeDialogs() {
		for (Window w : Window.getWindows()) {
			if (w instanceof Dialog) {
				w.dispose();
			}
		}
	}

	/**
	 * True only when a visible dialog contains a component of the type; unlike showing(), it does
	 * not wait.
	 */
	private static boolean isShowing(Class<? extends Component> obsah) {
		for (Window w : Window.getWindows()) {
			if (w instanceof Dialog && w.isShowing() && find(w, obsah) != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Polls every 50 ms for up to 10 seconds and returns the first shown window of the type;
	 * otherwise the test fails.
	 */
	private static <T extends Window> T showing(Class<T> type) throws Exception {
		long konec = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < konec) {
			for (Window w : Window.getWindows()) {
				if (type.isInstance(w) && w.isShowing()) {
					return type.cast(w);
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no " + type.getSimpleName() + " shown");
	}

	/**
	 * The first match in pre-order, a container before its children, or null when there is none.
	 */
	private static <T> T find(Component c, Class<T> type) {
		List<T> list = all(c, type);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * Collects c itself when it matches, then the matches of each child recursively, so nested
	 * panels are searched to any depth.
	 */
	private static <T> List<T> all(Component c, Class<T> type) {
		List<T> list = new ArrayList<T>();
		if (type.isInstance(c)) {
			list.add(type.cast(c));
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				list.addAll(all(child, type));
			}
		}
		return list;
	}
}
