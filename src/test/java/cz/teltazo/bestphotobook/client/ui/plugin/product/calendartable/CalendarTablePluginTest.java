package cz.teltazo.bestphotobook.client.ui.plugin.product.calendartable;

import static cz.teltazo.bestphotobook.client.ui.plugin.product.DateProduktFixture.strana;
import static org.junit.Assert.assertEquals;

import cz.teltazo.bestphotobook.client.model.Produkt;
import cz.teltazo.bestphotobook.client.model.StranaPlusPozadi;
import cz.teltazo.bestphotobook.client.render.special.VykreslovacAnotaceRozsah;
import cz.teltazo.bestphotobook.client.ui.plugin.product.DateProduktFixture;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;

import java.awt.Color;
import java.util.Locale;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The CalendarTable product plugin: a new two-weeks-a-page table calendar for a year, and its
 * settings kept through a save and load.
 */
public class CalendarTablePluginTest {

	@ClassRule
	public static TemporaryFolder workspace = DateProduktFixture.workspace();

	/** Title cover, then a page for every two weeks of the year. */
	private static final Produkt STOLNI = DateProduktFixture.produkt("CalendarTable",
		strana(TypStrany.OBALKA, 1, null, "TableCalendarTitle"),
		strana(TypStrany.NORMAL, 26, "WeeksDoubleInYear", "TableCalendarWeek2"));

	@Test
	public void constructorBuildsTitleAndTwoWeekPages() throws Exception {
		int rok = DateProduktFixture.rokNeprestupny();

		CalendarTableProjekt kalendar = (CalendarTableProjekt) DateProduktFixture.novy(STOLNI, rok, new Locale("en"));

		assertEquals(rok, kalendar.getRok());
		assertEquals("en", kalendar.getLocale().getLanguage());
		assertEquals(1 + 27, kalendar.getStrany().size());
		assertEquals("TableCalendarTitle", DateProduktFixture.vykreslovac(kalendar.getStrany().get(0)));
		assertEquals(27, DateProduktFixture.pocetStran(kalendar, "TableCalendarWeek2"));
		assertEquals(VykreslovacAnotaceRozsah.TYDEN2, ((StranaPlusPozadi) kalendar.getStrany().get(1)).getAnotace().getRozsah());
	}

	@Test
	public void binderKeepsCalendarSettings() throws Exception {
		CalendarTableProjekt kalendar = (CalendarTableProjekt) DateProduktFixture.novy(STOLNI, DateProduktFixture.rokNeprestupny() + 1, new Locale("cs"));
		kalendar.setBarvaPozadi(new Color(1, 2, 3));
		kalendar.setBarvaObalka(new Color(4, 5, 6));
		kalendar.setBarvaNormalniFill(new Color(7, 8, 9));
		kalendar.setBarvaZvyrazneniText(new Color(10, 11, 12));

		CalendarTableProjekt nacteny = (CalendarTableProjekt) DateProduktFixture.ulozANacti(kalendar);

		assertEquals(kalendar.getRok(), nacteny.getRok());
		assertEquals(new Locale("cs"), nacteny.getLocale());
		assertEquals(new Color(1, 2, 3), nacteny.getBarvaPozadi());
		assertEquals(new Color(4, 5, 6), nacteny.getBarvaObalka());
		assertEquals(new Color(7, 8, 9), nacteny.getBarvaNormalniFill());
		assertEquals(new Color(10, 11, 12), nacteny.getBarvaZvyrazneniText());
	}
}
