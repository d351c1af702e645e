package cz.teltazo.bestphotobook.client.ui;

import static cz.teltazo.bestphotobook.client.TestWorkspace.set;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cz.teltazo.bestphotobook.client.CreatorMain;
import cz.teltazo.bestphotobook.client.CreatorServices;
import cz.teltazo.bestphotobook.client.CreatorSettings;
import cz.teltazo.bestphotobook.client.TestWorkspace;
import cz.teltazo.bestphotobook.client.content.ContentFilter;
import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Fotka;
import cz.teltazo.bestphotobook.client.model.Produkt;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.ProjektBinder;
import cz.teltazo.bestphotobook.client.model.Vazba;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.ToolButton;
import cz.teltazo.bestphotobook.client.ui.importer.ImporterImportTask;
import cz.teltazo.bestphotobook.client.ui.importer.ImporterSourceImageArray;
import cz.teltazo.bestphotobook.client.ui.importer.SourceImage;
import cz.teltazo.bestphotobook.client.ui.plugin.PluginProjektConstructor;
import cz.teltazo.bestphotobook.client.ui.plugin.ProduktPlugins;
import cz.teltazo.bestphotobook.client.ui.plugin.ProjektExistujeException;
import cz.teltazo.utils.Konfigurace;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * The program started from CreatorMain as a user starts it, against the dock and update stand-in
 * of this test: the first start updates the content and opens the first-run wizard or the Welcome
 * screen; then a new project, the import of photos, the start with a saved project and the window
 * size kept for the next start. The home folder is temporary.
 */
public class CreatorStartDockTest {

	@ClassRule
	public static TestWorkspace tmp = new TestWorkspace();

	private static String url;

	/** What the first start showed once the content was loaded. */
	private static CreatorContainer prvniObrazovka;
	private static List<String> textyPrihlaseni;

	@BeforeClass
	public static void prvniStart() throws Exception {
		System.setProperty("user.home", tmp.newFolder("home").getAbsolutePath());
		url = tmp.dock();

		start("--freshen=" + url + "/freshen");
		prvniObrazovka = cekej(First1.class, Welcome.class);
		textyPrihlaseni = texty(CreatorFrame.instance().getLoginMenu());
	}

	/**
	 * CreatorMain.main with the given options in a fresh window, as at a new start of the program.
	 * config.properties names the dock at its fixed port: the services are pointed at the stand-in
	 * of this test before the window opens and starts the update.
	 */
	private static void start(final String... args) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					Konfigurace.instance().loadFile("config.properties");
					CreatorMain main = new CreatorMain();
					set(CreatorMain.class, main, "workspace", Konfigurace.instance().getProperty("workspace"));
					set(CreatorMain.class, null, "instance", main);
					TestWorkspace.settings();
					set(Lokalizace.class, null, "instance", null);
					set(CreatorFrame.class, null, "instance", null);
					CreatorMain.main(args);
					CreatorServices.createInstance(url + "/dock");
				} catch (Exception ex) {
					throw new RuntimeException(ex);
				}
			}
		});
		// the window is built by what CreatorLauncher queued on the event thread
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	/** Waits until the window shows a screen of one of the types. */
	private static CreatorContainer cekej(Class<?>... typy) throws InterruptedException {
		long konec = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < konec) {
			CreatorContainer c = CreatorFrame.instance().getContainer();
			for (Class<?> typ : typy) {
				if (typ.isInstance(c)) {
					return c;
				}
			}
			Thread.sleep(100);
		}
		fail("screen not reached: " + CreatorFrame.instance().getContainer());
		return null;
	}

	private static List<String> texty(Container container) {
		List<String> list = new ArrayList<String>();
		for (Component c : container.getComponents()) {
			if (c instanceof ToolButton) {
				list.add(((ToolButton) c).getText());
			} else if (c instanceof Container) {
				list.addAll(texty((Container) c));
			}
		}
		return list;
	}

	private static Produkt produkt(String nazev) {
		for (Produkt produkt : ContentManager.instance().getProdukty()) {
			if (nazev.equals(produkt.getVo().getNazev())) {
				return produkt;
			}
		}
		throw new AssertionError(nazev);
	}

	/** A new photobook as the new-project wizard builds it: product, format, binding, then construct. */
	private static Projekt novyProjekt(String nazev) throws Exception {
		Produkt produkt = produkt("Photobook");
		Projekt projekt = ProduktPlugins.instance().getProject(produkt);
		projekt.setProdukt(produkt);
		ProjektManager.setGlobal(projekt);
		projekt.setFormat(produkt.getFormaty().get(0));
		projekt.setNazev(nazev);
		PluginProjektConstructor<?> constructor = ProduktPlugins.instance().getConstructor(projekt);
		constructor.setVazba(projekt.getFormat().getVazby().get(0));
		constructor.construct();
		return projekt;
	}

	@Test
	public void firstStartUpdatesContentAndOpensWelcome() {
		assertTrue(new File(CreatorMain.getContent(), "products.xml").isFile());
		// a preview of every background and frame was downloaded
		ContentManager content = ContentManager.instance();
		assertEquals(content.getPozadi().size() + content.getRamecky().size(), CreatorMain.getContent().list(new FilenameFilter() {
			public boolean accept(File dir, String name) {
				return name.endsWith("-nahled");
			}
		}).length);
		assertFalse(content.getProdukty().isEmpty());
		assertNotNull(prvniObrazovka);
		// the login menu was built before the content update wrote the texts
		assertTrue(textyPrihlaseni.contains(Lokalizace.get("login.create")));
		assertFalse(textyPrihlaseni.contains("login.create"));
	}

	@Test
	public void testOptionShowsContentMarkedTesting() {
		List<Vazba> vazby = produkt("Photobook").getFormaty().get(0).getVazby();
		assertEquals(1, vazby.size());
		ContentFilter.setTest(true);
		try {
			assertEquals(2, produkt("Photobook").getFormaty().get(0).getVazby().size());
		} finally {
			ContentFilter.setTest(false);
		}
	}

	@Test
	public void newProjectRefusesAnExistingName() throws Exception {
		ProjektBinder.saveProjekt(novyProjekt("Chata"));
		try {
			novyProjekt("Chata");
			fail("existing name accepted");
		} catch (ProjektExistujeException ex) {
			assertTrue(new File(CreatorMain.getWorkspace(), "Chata.xml").isFile());
		}
	}

	@Test
	public void importCopiesReadablePhotosOnly() throws Exception {
		File dir = tmp.newFolder("fotky");
		File fotka = new File(dir, "les.jpg");
		ImageIO.write(new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB), "jpeg", fotka);
		File vadna = new File(dir, "vadna.jpg");
		FileUtils.writeStringToFile(vadna, "no picture", "UTF-8");

		// the importer's list marks a file whose preview cannot be read, and so leaves it out
		SourceImage vadnaZdroj = new SourceImage(vadna);
		vadnaZdroj.getLoader().doCache(new Dimension(100, 100), ImageQuality.NAHLED);
		assertFalse(vadnaZdroj.isValid());

		Projekt projekt = novyProjekt("Les");
		ImporterSourceImageArray zdroj = new ImporterSourceImageArray();
		zdroj.add(new SourceImage(fotka));
		zdroj.add(new SourceImage(vadna));
		new ImporterImportTask(zdroj, projekt).doTask();

		assertEquals(1, projekt.getFotky().size());
		Fotka f = projekt.getFotky().get(0);
		assertEquals(fotka.getAbsolutePath(), f.getImportPath());
		File workspace = new File(projekt.getWorkSpace());
		assertArrayEquals(FileUtils.readFileToByteArray(fotka), FileUtils.readFileToByteArray(new File(workspace, f.getSerial() + "-original")));
		BufferedImage pracovni = ImageIO.read(new File(workspace, f.getSerial() + "-pracovni"));
		assertEquals(800, pracovni.getWidth());
		assertEquals(600, pracovni.getHeight());
	}

	@Test
	public void projectOptionOpensSavedProjectInEditor() throws Exception {
		Projekt projekt = novyProjekt("Chalupa");
		ProjektBinder.saveProjekt(projekt);

		start("--project=Chalupa");

		cekej(ProjektEditor.class);
		assertEquals("Chalupa", ProjektManager.getGlobal().getNazev());
		assertEquals(projekt.getStrany().size(), ProjektManager.getGlobal().getStrany().size());
	}

	@Test
	public void windowSizeKeptForNextStart() throws Exception {
		final CreatorFrame[] dalsi = new CreatorFrame[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					CreatorFrame frame = CreatorFrame.instance();
					frame.setExtendedState(JFrame.NORMAL);
					frame.setSize(1000, 700);
					// what closing the window saves before the program ends
					frame.saveWindowSize();
					set(CreatorSettings.class, null, "instance", null);
					dalsi[0] = new CreatorFrame();
				} catch (Exception ex) {
					throw new RuntimeException(ex);
				}
			}
		});
		assertEquals(new Dimension(1000, 700), dalsi[0].getSize());
		assertNotEquals(JFrame.MAXIMIZED_BOTH, dalsi[0].getExtendedState() & JFrame.MAXIMIZED_BOTH);
		dalsi[0].dispose();
	}
}
