/*
 * Builds a table calendar product of one title cover and a 26-page week block with the dynamic
 * count WeeksDoubleInYear, then creates projects of it through DateProduktFixture. The tests check
 * the pages the constructor builds, a binder round trip of the year, locale and colours, a full
 * file save and load where a week page lacks its annotation, and the first week calendar of a
 * year. STOLNI is one product instance shared by all the tests of the class.
 */
package cz.teltazo.bestphotobook.client.ui.plugin.product.calendartable;

import static cz.teltazo.bestphotobook.client.ui.plugin.product.DateProduktFixture.strana;
import static org.junit.Assert.assertEquals;

import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.model.Produkt;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.ProjektBinder;
import cz.teltazo.bestphotobook.client.model.StranaPlusPozadi;
import cz.teltazo.bestphotobook.client.render.special.VykreslovacAnotaceRozsah;
import cz.teltazo.bestphotobook.client.ui.plugin.product.DateProduktFixture;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.dom4j.io.XMLWriter;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The CalendarTable product plugin: a new two-weeks-a-page table calendar for a year, and its
 * settings kept through a save and load.
 */
public class CalendarTablePluginTest {

	/**
	 * Shared workspace for the class; construct checks the project file there.
	 */
	@ClassRule
	public static TemporaryFolder workspace = DateProduktFixture.workspace();

	/** Title cover, then a page for every two weeks of the year. */
	private static final Produkt STOLNI = DateProduktFixture.produkt("CalendarTable",
		strana(TypStrany.OBALKA, 1, null, "TableCalendarTitle"),
		strana(TypStrany.NORMAL, 26, "WeeksDoubleInYear", "TableCalendarWeek2"));

	@Test
	public void constructorBuildsTitleAndTwoWeekPages() throws Exception {
		// A non-leap year, so the expected page counts do not depend on the day the test runs.
		int rok = DateProduktFixture.rokNeprestupny();

		CalendarTableProjekt kalendar = (CalendarTableProjekt) DateProduktFixture.novy(STOLNI, rok, new Locale("en"));

		assertEquals(rok, kalendar.getRok());
		assertEquals("en", kalendar.getLocale().getLanguage());
		// One title and 27 week pages: the block declares 26, so the 27 comes from its dynamic
		// count for the chosen year, not from its fixed count.
		assertEquals(1 + 27, kalendar.getStrany().size());
		assertEquals("TableCalendarTitle", DateProduktFixture.vykreslovac(kalendar.getStrany().get(0)));
		assertEquals(27, DateProduktFixture.pocetStran(kalendar, "TableCalendarWeek2"));
		// Page 1 is the first week page; the constructor gives it an annotation covering two
		// weeks.
		assertEquals(VykreslovacAnotaceRozsah.TYDEN2, ((StranaPlusPozadi) kalendar.getStrany().get(1)).getAnotace().getRozsah());
	}

	@Test
	public void binderKeepsCalendarSettings() throws Exception {
		// Another year than in the other tests; cs is chosen here, so the locale read back must be
		// cs.
		CalendarTableProjekt kalendar = (CalendarTableProjekt) DateProduktFixture.novy(STOLNI, DateProduktFixture.rokNeprestupny() + 1, new Locale("cs"));
		kalendar.setBarvaPozadi(new Color(1, 2, 3));
		kalendar.setBarvaObalka(new Color(4, 5, 6));
		kalendar.setBarvaNormalniFill(new Color(7, 8, 9));
		kalendar.setBarvaZvyrazneniText(new Color(10, 11, 12));

		CalendarTableProjekt nacteny = (CalendarTableProjekt) DateProduktFixture.ulozANacti(kalendar);

		// Compared with the project's own year, whatever the constructor set.
		assertEquals(kalendar.getRok(), nacteny.getRok());
		assertEquals(new Locale("cs"), nacteny.getLocale());
		assertEquals(new Color(1, 2, 3), nacteny.getBarvaPozadi());
		assertEquals(new Color(4, 5, 6), nacteny.getBarvaObalka());
		assertEquals(new Color(7, 8, 9), nacteny.getBarvaNormalniFill());
		assertEquals(new Color(10, 11, 12), nacteny.getBarvaZvyrazneniText());
	}

	@Test
	public void aWeekPageSavedWithoutDayNotesGetsThemFromItsBackground() throws Exception {
		CalendarTableProjekt kalendar = (CalendarTableProjekt) DateProduktFixture.novy(STOLNI, DateProduktFixture.rokNeprestupny(), new Locale("cs"));
		// as a file of an older version stores it
		((StranaPlusPozadi) kalendar.getStrany().get(1)).setAnotace(null);

		// newFile fails if the file already exists; the folder is shared by the class, so only
		// this test may use this name.
		File soubor = workspace.newFile("Stolni.xml");
		// The whole project goes through ProjektBinder into a real file, not just the product
		// binder's settings.
		ProjektBinder.saveToXML(kalendar, new XMLWriter(new FileOutputStream(soubor)));
		// The product is put into ContentManager's list before the file is read back, so the
		// loaded project can be tied to it.
		ContentManager.instance().getProdukty().add(STOLNI);
		Projekt nacteny = ProjektBinder.loadFromXML(soubor);

		// The annotation removed before saving is back after loading, with the same two-week range
		// the constructor gave.
		assertEquals(VykreslovacAnotaceRozsah.TYDEN2, ((StranaPlusPozadi) nacteny.getStrany().get(1)).getAnotace().getRozsah());
	}

	@Test
	public void weekPagesOfAYearThatBeginsOnMondayStartOnTheFirstOfJanuary() throws Exception {
		// getWeekCalendar takes its year as an argument, so the project's own year does not matter
		// here; index 0 asks for the first week page.
		CalendarTableProjekt kalendar = (CalendarTableProjekt) DateProduktFixture.novy(STOLNI, DateProduktFixture.rokNeprestupny(), new Locale("cs"));

		// 1 January 2029 is a Monday
		GregorianCalendar prvniTyden = kalendar.getWeekCalendar(2029, 0);
		assertEquals(2029, prvniTyden.get(Calendar.YEAR));
		// DAY_OF_YEAR 1 means the first page starts on the first day of the year rather than on a
		// Monday of the previous December.
		assertEquals(1, prvniTyden.get(Calendar.DAY_OF_YEAR));
	}
}
