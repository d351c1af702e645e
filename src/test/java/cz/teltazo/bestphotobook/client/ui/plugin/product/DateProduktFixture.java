package cz.teltazo.bestphotobook.client.ui.plugin.product;

import cz.teltazo.bestphotobook.client.CreatorMain;
import cz.teltazo.bestphotobook.client.TestWorkspace;
import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.PozadiSpecial;
import cz.teltazo.bestphotobook.client.model.Produkt;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.StranaPlusPozadi;
import cz.teltazo.bestphotobook.client.ui.plugin.PluginProjektBinder;
import cz.teltazo.bestphotobook.client.ui.plugin.PluginProjektConstructor;
import cz.teltazo.bestphotobook.client.ui.plugin.ProduktPlugins;
import cz.teltazo.bestphotobook.dock.model.produkty.FormatVO;
import cz.teltazo.bestphotobook.dock.model.produkty.ProduktVO;
import cz.teltazo.bestphotobook.dock.model.produkty.VazbaVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.BlockVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.CompositeBlockVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.SimpleBlockVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.StrukturaVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;

import java.awt.Component;
import java.awt.Container;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.swing.JComboBox;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.junit.rules.TemporaryFolder;

/**
 * A date product built in code the way the catalogue delivers it (product, format, one binding with
 * its page structure), its project created and constructed through ProduktPlugins as the
 * new-project wizard does, and a save and load through the product's binder.
 */
public class DateProduktFixture {

	/** A temporary folder that is the projects' workspace while it exists; construct checks the project file there. */
	public static TemporaryFolder workspace() {
		return new TemporaryFolder() {
			@Override
			protected void before() throws Throwable {
				super.before();
				CreatorMain main = new CreatorMain();
				TestWorkspace.set(CreatorMain.class, main, "file", getRoot());
				TestWorkspace.set(CreatorMain.class, null, "instance", main);
			}
		};
	}

	private static long blockId = 9100;

	public static SimpleBlockVO strana(TypStrany typ, int pocet, String dynamicCount, String vykreslovac) {
		SimpleBlockVO block = new SimpleBlockVO(pocet, pocet, dynamicCount, 0, false, typ);
		// the id that a saved page names its block by
		block.setId(blockId++);
		block.setVykreslovacClassName(vykreslovac);
		return block;
	}

	public static CompositeBlockVO opakuj(int pocet, BlockVO... blocks) {
		CompositeBlockVO block = new CompositeBlockVO(pocet, pocet, null, 0, false);
		block.setBlocks(Arrays.asList(blocks));
		return block;
	}

	public static Produkt produkt(String nazev, BlockVO... blocks) {
		StrukturaVO struktura = new StrukturaVO();
		struktura.setBlocks(Arrays.asList(blocks));
		VazbaVO vazba = new VazbaVO();
		vazba.setId(9001L);
		vazba.setSkupinySablonId(new long[0]);
		vazba.setWidth(148);
		vazba.setHeight(210);
		vazba.setStruktura(struktura);
		FormatVO format = new FormatVO();
		format.setId(9002L);
		format.setVazby(Arrays.asList(vazba));
		ProduktVO produkt = new ProduktVO();
		produkt.setId(9003L);
		produkt.setNazev(nazev);
		produkt.setFormaty(Arrays.asList(format));
		return new Produkt(produkt);
	}

	/**
	 * A new project of the product with the year and locale chosen in the constructor's panel, its
	 * pages built and numbered as the new-project wizard does.
	 */
	public static Projekt novy(Produkt produkt, int rok, Locale locale) throws Exception {
		Projekt projekt = ProduktPlugins.instance().getProject(produkt);
		projekt.setProdukt(produkt);
		projekt.setFormat(produkt.getFormaty().get(0));
		projekt.setNazev(produkt.getVo().getNazev() + " " + rok);
		PluginProjektConstructor constructor = ProduktPlugins.instance().getConstructor(projekt);
		constructor.setVazba(produkt.getFormaty().get(0).getVazby().get(0));
		vyber(constructor, String.valueOf(rok));
		vyber(constructor, locale);
		constructor.construct();
		projekt.precislujStrany();
		return projekt;
	}

	/** Selects the item in whichever combo of the panel offers it. */
	private static void vyber(Container panel, Object item) {
		for (Component c : panel.getComponents()) {
			if (c instanceof JComboBox) {
				JComboBox combo = (JComboBox) c;
				for (int i = 0; i < combo.getItemCount(); i++) {
					if (item.equals(combo.getItemAt(i))) {
						combo.setSelectedIndex(i);
						return;
					}
				}
			} else if (c instanceof Container) {
				vyber((Container) c, item);
			}
		}
	}

	/** A year offered by the constructor (this year and the next nine) that is not a leap year. */
	public static int rokNeprestupny() {
		GregorianCalendar gc = new GregorianCalendar();
		int rok = gc.get(Calendar.YEAR) + 1;
		while (gc.isLeapYear(rok)) {
			rok++;
		}
		return rok;
	}

	public static int pocetStran(Projekt projekt, String vykreslovac) {
		int pocet = 0;
		for (AbstractStrana strana : projekt.getStrany()) {
			if (vykreslovac.equals(vykreslovac(strana))) {
				pocet++;
			}
		}
		return pocet;
	}

	public static String vykreslovac(AbstractStrana strana) {
		if (strana instanceof StranaPlusPozadi && ((StranaPlusPozadi) strana).getPozadi() instanceof PozadiSpecial) {
			return ((PozadiSpecial) ((StranaPlusPozadi) strana).getPozadi()).getVykreslovacClassName();
		}
		return null;
	}

	/**
	 * Saves the project's product settings through its binder into a project file's root, writes
	 * and parses the XML, and loads it into a new project of the same product.
	 */
	public static Projekt ulozANacti(Projekt projekt) throws Exception {
		PluginProjektBinder binder = ProduktPlugins.instance().getBinder(projekt.getProdukt());
		Document document = DocumentHelper.createDocument();
		binder.saveProjekt(projekt, document.addElement("content"));
		StringWriter xml = new StringWriter();
		new XMLWriter(xml).write(document);

		Projekt nacteny = ProduktPlugins.instance().getProject(projekt.getProdukt());
		nacteny.setProdukt(projekt.getProdukt());
		Document precteny = new SAXReader().read(new StringReader(xml.toString()));
		binder.loadProjekt(precteny.getRootElement(), nacteny);
		return nacteny;
	}
}
