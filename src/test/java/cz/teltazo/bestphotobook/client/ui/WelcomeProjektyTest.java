/*
 * Tests how the start screen's saved projects are listed, copied, deleted and opened, using
 * ProjektManager against a temporary workspace. workspace() sets up the home folder once and adds
 * a single product to ContentManager, product 1 with format 2 and binding 3. ulozProjekt writes
 * the XML file of a project, and a folder holding one photo file, straight to disk. nazvy reads
 * the names back through Welcome.nactiProjekty after each step. Copying reports its end through a
 * WorkerListener, and opening changes the frame's screen later, so those tests wait on a latch or
 * poll.
 */
package cz.teltazo.bestphotobook.client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cz.teltazo.bestphotobook.client.CreatorMain;
import cz.teltazo.bestphotobook.client.TestWorkspace;
import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.model.Produkt;
import cz.teltazo.bestphotobook.client.model.ProjektXml;
import cz.teltazo.bestphotobook.dock.model.produkty.FormatVO;
import cz.teltazo.bestphotobook.dock.model.produkty.ProduktVO;
import cz.teltazo.bestphotobook.dock.model.produkty.VazbaVO;
import cz.teltazo.utils.WorkerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * The start screen's saved projects: the list of the Projects folder and its open, copy and
 * delete, called on ProjektManager the way Welcome calls them. The workspace lives in a temporary
 * home folder.
 */
public class WelcomeProjektyTest {

	/**
	 * One workspace serves every test in the class, so projects from one test stay in the folder
	 * for the others; that is why each test uses its own name.
	 */
	@ClassRule
	public static TestWorkspace tmp = new TestWorkspace();

	private static File projects;
	/**
	 * JUnit creates a new instance for each test, so each test gets its own manager.
	 */
	private final ProjektManager projektManager = new ProjektManager();

	@BeforeClass
	public static void workspace() throws Exception {
		// What CreatorMain.bootstrap sets from config.properties: the workspace folder name.
		tmp.home();
		// The Projects folder inside that home; it is read only after tmp.home() has run.
		projects = CreatorMain.getWorkspace();

		// The content the projects refer to: product 1 (Photobook), format 2, binding 3.
		VazbaVO vazba = new VazbaVO();
		// These ids have to match the produkt, format and vazba attributes that ulozProjekt
		// writes.
		vazba.setId(3L);
		vazba.setSkupinySablonId(new long[0]);
		vazba.setWidth(200);
		vazba.setHeight(200);
		FormatVO format = new FormatVO();
		format.setId(2L);
		format.setVazby(Arrays.asList(vazba));
		ProduktVO produkt = new ProduktVO();
		produkt.setId(1L);
		produkt.setNazev("Photobook");
		produkt.setFormaty(Arrays.asList(format));
		// This relies on getProdukty returning the live list, so the product is visible to later
		// lookups.
		ContentManager.instance().getProdukty().add(new Produkt(produkt));
	}

	/**
	 * A saved project as ProjektBinder writes it, with one photo file in its folder; a colon of the
	 * name is "_" in the file names.
	 */
	private static ProjektXml ulozProjekt(String nazev, long produkt) throws Exception {
		// For example, "Vzor: 2027" becomes "Vzor_ 2027.xml", and its folder is "Vzor_ 2027".
		File xml = new File(projects, nazev.replace(':', '_') + ".xml");
		FileUtils.writeStringToFile(xml, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<content verze=\"2\" nazev=\"" + nazev
			+ "\" produkt=\"" + produkt + "\" format=\"2\" vazba=\"3\"><fotky/><strany/></content>\n", "UTF-8");
		FileUtils.writeStringToFile(new File(new File(projects, nazev.replace(':', '_')), "1-pracovni"), "photo", "UTF-8");
		// A ProjektXml is returned only for product 1, the one ContentManager knows; for any other
		// product the caller gets null.
		return produkt == 1 ? new ProjektXml(xml) : null;
	}

	private static List<String> nazvy() {
		List<String> list = new ArrayList<String>();
		// The folder is read again on each call, so the list reflects the files as they are now.
		for (ProjektXml projekt : Welcome.nactiProjekty(projects)) {
			list.add(projekt.getNazev());
		}
		return list;
	}

	@Test
	public void listShowsReadableProjectsOnly() throws Exception {
		ulozProjekt("Seznam", 1);
		// Product 77 is not in ContentManager, so this project is expected to be left out of the
		// list.
		ulozProjekt("Cizi", 77);

		assertTrue(nazvy().contains("Seznam"));
		assertFalse(nazvy().contains("Cizi"));
	}

	@Test
	public void copyTakesFilesAndNewName() throws Exception {
		ProjektXml vzor = ulozProjekt("Vzor: 2027", 1);
		final CountDownLatch hotovo = new CountDownLatch(1);

		// The copy is made in the background; done() releases the latch that the test waits on.
		projektManager.copy(vzor, "Vzor:kopie", new WorkerListener() {
			public void operation(int operation) {
			}

			public void done() {
				hotovo.countDown();
			}
		});

		// await returns false if done() has not been called within 20 seconds.
		assertTrue(hotovo.await(20, TimeUnit.SECONDS));
		// The file name has "_" in place of the colon, but the name inside the XML keeps the
		// colon.
		assertEquals("Vzor:kopie", new ProjektXml(new File(projects, "Vzor_kopie.xml")).getNazev());
		assertTrue(new File(projects, "Vzor_kopie/1-pracovni").isFile());
		assertTrue(nazvy().containsAll(Arrays.asList("Vzor: 2027", "Vzor:kopie")));
	}

	@Test
	public void deleteRemovesFileAndFolder() throws Exception {
		ProjektXml projekt = ulozProjekt("Smazat: 1", 1);

		// delete is checked right after it returns, so it is expected to finish before returning.
		projektManager.delete(projekt);

		assertFalse(new File(projects, "Smazat_ 1.xml").exists());
		assertFalse(new File(projects, "Smazat_ 1").exists());
		assertFalse(nazvy().contains("Smazat: 1"));
	}

	@Test
	public void openLoadsProjectIntoEditor() throws Exception {
		ProjektXml projekt = ulozProjekt("Kniha", 1);

		projektManager.open(projekt);

		// Opening changes the screen later, so the test polls for up to 20 seconds.
		long konec = System.currentTimeMillis() + 20000;
		while (!(CreatorFrame.instance().getContainer() instanceof ProjektEditor) && System.currentTimeMillis() < konec) {
			Thread.sleep(100);
		}
		assertTrue(CreatorFrame.instance().getContainer() instanceof ProjektEditor);
		assertEquals("Kniha", ProjektManager.getGlobal().getNazev());
		assertEquals(ProjektManager.PHASE_EDITOR, ProjektManager.getPhase());
	}
}
