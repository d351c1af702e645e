package cz.teltazo.bestphotobook.client.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cz.teltazo.bestphotobook.client.CreatorMain;
import cz.teltazo.bestphotobook.client.TestWorkspace;
import cz.teltazo.bestphotobook.client.content.structure.StructureValidator;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.lokalizace.NapovedaBinder;
import cz.teltazo.bestphotobook.client.model.Format;
import cz.teltazo.bestphotobook.client.model.Napoveda;
import cz.teltazo.bestphotobook.client.model.PozadiSpecial;
import cz.teltazo.bestphotobook.client.model.Produkt;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.Vazba;
import cz.teltazo.bestphotobook.client.ui.CreatorUpdate;
import cz.teltazo.bestphotobook.client.ui.plugin.PluginProjektConstructor;
import cz.teltazo.bestphotobook.client.ui.plugin.ProduktPlugins;
import cz.teltazo.bestphotobook.client.ui.plugin.product.AbstractDateProjekt;
import cz.teltazo.bestphotobook.dock.model.content.ContentIdentifikatorVO;
import cz.teltazo.bestphotobook.dock.model.klient.MenaKod;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.BlockVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.CompositeBlockVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.SimpleBlockVO;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The content update of the client against the dock stand-in: ContentManager.update() writes the
 * catalogue into the workspace, CreatorUpdate downloads the missing images, load() and check() read
 * it all back; the products so loaded build new projects.
 */
public class ContentUpdateDockTest {

	@Rule
	public TestWorkspace tmp = new TestWorkspace();

	@Before
	public void setUp() throws Exception {
		// CreatorMain.bootstrap() reads the workspace name from config.properties and starts the GUI;
		// here only the instance with its workspace name is set.
		tmp.home();
		tmp.dock();
	}

	/**
	 * The update of CreatorUpdate's thread: content files, then the missing images; then the load.
	 */
	private ContentManager updateAndLoad() throws Throwable {
		ContentManager content = ContentManager.instance();
		ArrayList<ContentIdentifikatorVO> transfer = content.update();
		// 6 backgrounds and 2 frames, none of them in the new workspace yet
		assertEquals(8, transfer.size());
		new CreatorUpdate(new String[] {"--noupdate"}) {
			@Override
			protected void invoke(Thread thread) {
				// the loading thread is not started; the test loads itself
			}
		}.update(transfer);
		content.load();
		return content;
	}

	@Test
	public void updateWritesTheContentThatLoadsBack() throws Throwable {
		ContentManager content = updateAndLoad();
		content.check();

		File dir = CreatorMain.getContent();
		for (String name : new String[] {"table.xml", "products.xml", "content.xml", "help.xml", "i18n_cs.properties", "i18n_en.properties"}) {
			assertTrue(name, new File(dir, name).isFile());
		}
		assertEquals("Log in", Lokalizace.instance().getStringJazyk("login.login", "en"));
		assertEquals("Přihlásit", Lokalizace.instance().getStringJazyk("login.login", "cs"));
		FileInputStream in = new FileInputStream(new File(dir, "help.xml"));
		Collection<Napoveda> help;
		try {
			help = NapovedaBinder.readFromXML(in);
		} finally {
			in.close();
		}
		Set<String> helpIds = new HashSet<String>();
		for (Napoveda n : help) {
			helpIds.add(n.getId());
		}
		assertTrue(helpIds.contains("49_en") && helpIds.contains("49_cs"));

		assertEquals("Kč", content.getMena().getSymbol());
		assertNotNull(content.getStat("CZ"));
		assertEquals(MenaKod.CZK, content.getStat("CZ").getMena().getKod());
		assertEquals(6, content.getPozadi().size());
		assertEquals(2, content.getRamecky().size());
		assertEquals(3, content.getKategorie().size());
		assertEquals(Long.valueOf(101L), content.getSablona(101L).getId());

		Set<String> produkty = new HashSet<String>();
		for (Produkt produkt : content.getProdukty()) {
			produkty.add(produkt.getVo().getNazev());
			assertFalse(produkt.getVo().getNazev(), produkt.getFormaty().isEmpty());
			for (Format format : produkt.getFormaty()) {
				for (Vazba vazba : format.getVazby()) {
					assertNotNull(vazba.getVo().getCenaVazby());
					assertFalse(vazba.getSablony().isEmpty());
					assertFalse(vazba.getVo().getStruktura().getBlocks().isEmpty());
					assertRenderersExist(vazba.getVo().getStruktura().getBlocks());
				}
			}
		}
		assertEquals(new HashSet<String>(Arrays.asList("Photobook", "Calendar", "CalendarPlan", "Diary", "CalendarTable")), produkty);
	}

	/**
	 * A new project of every binding gets the pages of its structure (the expansion that every product's
	 * constructor runs), and they match the structure and the page range of the binding.
	 */
	@Test
	public void everyBindingBuildsItsPages() throws Throwable {
		for (Produkt produkt : updateAndLoad().getProdukty()) {
			for (Format format : produkt.getFormaty()) {
				for (Vazba vazba : format.getVazby()) {
					Projekt projekt = ProduktPlugins.instance().getProject(produkt);
					projekt.setProdukt(produkt);
					projekt.setFormat(format);
					projekt.setNazev(produkt.getVo().getNazev() + " " + vazba.getVo().getId());
					if (projekt instanceof AbstractDateProjekt) {
						// 2028 is a leap year: 366 diary days
						((AbstractDateProjekt) projekt).setRok(2028);
						((AbstractDateProjekt) projekt).setLocale(new Locale("cs"));
					}
					PluginProjektConstructor<Projekt> constructor = new PluginProjektConstructor<Projekt>();
					constructor.setProjekt(projekt);
					constructor.setVazba(vazba);
					constructor.construct();

					String name = projekt.getNazev();
					assertTrue(name, new StructureValidator(projekt.getStrany(), vazba.getVo().getStruktura()).isValid());
					int pages = projekt.getPocetStranVnitrni();
					assertTrue(name + ": " + pages, pages >= vazba.getMinStran() && pages <= vazba.getMaxStran());
				}
			}
		}
	}

	/**
	 * Every renderer that a block names is a class of client.render.special.
	 */
	private static void assertRenderersExist(Collection<BlockVO> blocks) throws ClassNotFoundException {
		for (BlockVO block : blocks) {
			if (block instanceof CompositeBlockVO) {
				assertRenderersExist(((CompositeBlockVO) block).getBlocks());
			} else if (((SimpleBlockVO) block).getVykreslovacClassName() != null) {
				Class.forName(PozadiSpecial.vykreslovacClassName(((SimpleBlockVO) block).getVykreslovacClassName()));
			}
		}
	}
}
