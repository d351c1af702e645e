/*
 * Builds a diary product of a title page, a composite block repeating twelve times a day block of
 * 28 pages with the dynamic count DaysInMonth, and eight note pages. It checks the pages made for
 * a non-leap year and a binder round trip of the year, locale, four colours, the line flag and the
 * owner fields.
 */
package cz.teltazo.bestphotobook.client.ui.plugin.product.diary;

import static cz.teltazo.bestphotobook.client.ui.plugin.product.DateProduktFixture.opakuj;
import static cz.teltazo.bestphotobook.client.ui.plugin.product.DateProduktFixture.strana;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cz.teltazo.bestphotobook.client.model.Produkt;
import cz.teltazo.bestphotobook.client.ui.plugin.product.DateProduktFixture;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;

import java.awt.Color;
import java.util.Locale;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Diary product plugin: a new day-a-page diary for a year, and its settings kept through a
 * save and load.
 */
public class DiaryPluginTest {

	/**
	 * Shared workspace for the class; construct checks the project file there.
	 */
	@ClassRule
	public static TemporaryFolder workspace = DateProduktFixture.workspace();

	/** Title page, a day page for each day of each month, then eight note pages. */
	private static final Produkt DIAR = DateProduktFixture.produkt("Diary",
		strana(TypStrany.SPECIAL, 1, null, "DiaryTitle"),
		opakuj(12, strana(TypStrany.SPECIAL, 28, "DaysInMonth", "DiaryDay")),
		strana(TypStrany.SPECIAL, 8, null, "DiaryNote"));

	@Test
	public void constructorBuildsDayPagesOfChosenYear() throws Exception {
		// Non-leap, so the day pages number exactly 365.
		int rok = DateProduktFixture.rokNeprestupny();

		DiaryProjekt diar = (DiaryProjekt) DateProduktFixture.novy(DIAR, rok, new Locale("de"));

		assertEquals(rok, diar.getRok());
		assertEquals("de", diar.getLocale().getLanguage());
		// Each month's 28 declared pages grow to its days, 31+28+31+30+31+30+31+31+30+31+30+31 =
		// 365, plus the title and eight notes: 374.
		assertEquals(1 + 365 + 8, diar.getStrany().size());
		assertEquals(365, DateProduktFixture.pocetStran(diar, "DiaryDay"));
		// Index 0 is the title and 1..365 are day pages, so 366 is the first note page.
		assertEquals("DiaryNote", DateProduktFixture.vykreslovac(diar.getStrany().get(366)));
	}

	@Test
	public void binderKeepsDiarySettings() throws Exception {
		// Every setting gets a distinct value so that a swapped field fails its assert.
		DiaryProjekt diar = (DiaryProjekt) DateProduktFixture.novy(DIAR, DateProduktFixture.rokNeprestupny() + 1, new Locale("cs"));
		diar.setBarvaNormalniText(new Color(10, 20, 30));
		diar.setBarvaZvyrazneniText(new Color(40, 50, 60));
		diar.setBarvaNormalniFill(new Color(70, 80, 90));
		diar.setBarvaZvyrazneniFill(new Color(100, 110, 120));
		diar.setShowLines(true);
		diar.setJmeno("Jiří");
		diar.setPrijmeni("Dvořák");
		diar.setEmail("jiri@example.com");

		DiaryProjekt nacteny = (DiaryProjekt) DateProduktFixture.ulozANacti(diar);

		assertEquals(diar.getRok(), nacteny.getRok());
		assertEquals(new Locale("cs"), nacteny.getLocale());
		assertEquals(new Color(10, 20, 30), nacteny.getBarvaNormalniText());
		assertEquals(new Color(40, 50, 60), nacteny.getBarvaZvyrazneniText());
		assertEquals(new Color(70, 80, 90), nacteny.getBarvaNormalniFill());
		assertEquals(new Color(100, 110, 120), nacteny.getBarvaZvyrazneniFill());
		assertTrue(nacteny.isShowLines());
		assertEquals("Jiří", nacteny.getJmeno());
		assertEquals("Dvořák", nacteny.getPrijmeni());
		assertEquals("jiri@example.com", nacteny.getEmail());
		// The telephone was never set, so the binder must load it as null rather than as an empty
		// or made-up value.
		assertNull(nacteny.getTelefon());
	}
}
