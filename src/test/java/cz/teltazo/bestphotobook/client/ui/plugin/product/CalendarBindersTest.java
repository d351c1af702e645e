/*
 * Checks that a wall calendar project and a family calendar project, each made by
 * DateProduktFixture from a cover block and a twelve-page block, come back from their product
 * binder's save and load with the year, locale, colours and layout they had. The class rule gives
 * both tests one temporary workspace, which project construction needs.
 */
package cz.teltazo.bestphotobook.client.ui.plugin.product;

import static cz.teltazo.bestphotobook.client.ui.plugin.product.DateProduktFixture.strana;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cz.teltazo.bestphotobook.client.render.special.Alignment;
import cz.teltazo.bestphotobook.client.ui.plugin.product.calendar.CalendarProjekt;
import cz.teltazo.bestphotobook.client.ui.plugin.product.calendarplan.CalendarPlanProjekt;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;

import java.awt.Color;
import java.util.Locale;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The settings that the calendar editor changes on a wall calendar and on a family (planning)
 * calendar, kept through a save and load by their product binders.
 */
public class CalendarBindersTest {

	/**
	 * One folder for all tests of the class; workspace() makes it CreatorMain's folder before the
	 * first test runs.
	 */
	@ClassRule
	public static TemporaryFolder workspace = DateProduktFixture.workspace();

	@Test
	public void wallCalendarKeepsYearLanguageThemeColoursAndLayout() throws Exception {
		// A non-leap year from next year on, one that the constructor's year combo offers.
		int rok = DateProduktFixture.rokNeprestupny();
		// A single cover and twelve month pages, both drawn by CalendarMonth1, with German chosen
		// in the constructor.
		CalendarProjekt kalendar = (CalendarProjekt) DateProduktFixture.novy(DateProduktFixture.produkt("Calendar",
			strana(TypStrany.OBALKA, 1, null, "CalendarMonth1"),
			strana(TypStrany.NORMAL, 12, null, "CalendarMonth1")), rok, new Locale("de"));
		// Each setting gets a value different from the others and from the defaults, so a field
		// saved or loaded into the wrong place fails an assert.
		kalendar.setTema("3");
		kalendar.setBarvaPozadi(new Color(1, 2, 3));
		kalendar.setBarvaObalka(new Color(4, 5, 6));
		kalendar.setBarvaZvyrazneniText(new Color(7, 8, 9));
		kalendar.setShowYear(false);
		kalendar.setAlignment(Alignment.RIGHT);

		// The project is written to XML text and read into a new project, so every getter below
		// reads only what the binder stored.
		CalendarProjekt nacteny = (CalendarProjekt) DateProduktFixture.ulozANacti(kalendar);

		assertEquals(rok, nacteny.getRok());
		assertEquals(new Locale("de"), nacteny.getLocale());
		assertEquals("3", nacteny.getTema());
		assertEquals(new Color(1, 2, 3), nacteny.getBarvaPozadi());
		assertEquals(new Color(4, 5, 6), nacteny.getBarvaObalka());
		assertEquals(new Color(7, 8, 9), nacteny.getBarvaZvyrazneniText());
		assertFalse(nacteny.isShowYear());
		assertEquals(Alignment.RIGHT, nacteny.getAlignment());
	}

	@Test
	public void familyCalendarKeepsColumnsAndItsColours() throws Exception {
		CalendarPlanProjekt kalendar = (CalendarPlanProjekt) DateProduktFixture.novy(DateProduktFixture.produkt("CalendarPlan",
			strana(TypStrany.OBALKA, 1, null, "CalendarFamilyMonth"),
			strana(TypStrany.NORMAL, 12, null, "CalendarFamilyMonth")), DateProduktFixture.rokNeprestupny(), new Locale("cs"));
		// the constructor's defaults of a family calendar
		assertEquals(4, kalendar.getSloupcu());
		assertEquals(new Color(204, 255, 102), kalendar.getBarvaZvyrazneniFill());
		// Only the column count is changed; the highlight fill and normal text colours are checked
		// after loading to show that untouched defaults are also kept.
		kalendar.setSloupcu(3);

		CalendarPlanProjekt nacteny = (CalendarPlanProjekt) DateProduktFixture.ulozANacti(kalendar);

		assertEquals(3, nacteny.getSloupcu());
		assertEquals(new Color(204, 255, 102), nacteny.getBarvaZvyrazneniFill());
		assertEquals(new Color(255, 255, 255), nacteny.getBarvaNormalniText());
	}
}
