/*
 * Checks locale-dependent day and month names, and which Dictionary is chosen for a locale,
 * including the English fallback for a language that has none.
 */
package cz.teltazo.utils.i18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

public class I18nUtilsTest {

	private static final Locale CS = new Locale("cs");

	@Test
	public void dayAndMonthNamesFollowTheLanguage() {
		assertEquals("pondělí", I18nUtils.getDayName(Calendar.MONDAY, CS));
		assertEquals("Monday", I18nUtils.getDayName(Calendar.MONDAY, Locale.ENGLISH));
		// 8 names the same day as Calendar.SUNDAY (1), one week on.
		assertEquals("neděle", I18nUtils.getDayName(8, CS));
		// a calendar page names the month as it stands alone, not as in a date ("ledna")
		assertEquals("leden", I18nUtils.getMonthName(Calendar.JANUARY, CS));
		assertEquals("December", I18nUtils.getMonthName(Calendar.DECEMBER, Locale.ENGLISH));
	}

	@Test
	public void dictionaryPerLanguageFallsBackToEnglish() {
		// The country part is dropped: cs_CZ gets the cs dictionary.
		Dictionary cs = I18nUtils.getDictionary(new Locale("cs", "CZ"));
		assertEquals("cs", cs.getLocale().getLanguage());
		assertEquals("týden", cs.getTyden());
		assertEquals("Poznámky", cs.get("poznamky"));
		// A language with no dictionary gets the English one, whose locale is English too.
		Dictionary unknown = I18nUtils.getDictionary(new Locale("xx"));
		assertEquals("en", unknown.getLocale().getLanguage());
		assertEquals("week", unknown.getTyden());
	}

	@Test
	public void offeredLocalesAreLanguagesWithADictionary() {
		List<Locale> locales = I18nUtils.getDictionariesLocales();
		assertTrue(locales.contains(CS));
		assertTrue(locales.contains(Locale.ENGLISH));
		// Each offered locale carries only a language, and asking for it returns the dictionary of
		// that same language, not the English fallback.
		for (Locale l : locales) {
			assertEquals("", l.getCountry());
			assertEquals(l.getLanguage(), I18nUtils.getDictionary(l).getLocale().getLanguage());
		}
	}
}
