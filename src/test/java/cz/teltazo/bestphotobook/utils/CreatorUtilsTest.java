/*
 * Checks CreatorUtils' day and month names in Czech and English and an escaping whose output is
 * printable ASCII that java.util.Properties loads back to the original string.
 */
package cz.teltazo.bestphotobook.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Properties;

import org.junit.Test;

public class CreatorUtilsTest {

	private static final Locale CS = new Locale("cs");

	@Test
	public void weekRowFromMondayEndsWithSunday() {
		// TydenBox and Anotace pass MONDAY (2) .. 8 for the seven cells of a week
		assertEquals("Pondělí", CreatorUtils.getDayName(Calendar.MONDAY, CS, true));
		// 8 wraps round to Calendar.SUNDAY, which is 1; the English check shows that 8 and SUNDAY
		// give the same name.
		assertEquals("Neděle", CreatorUtils.getDayName(8, CS, true));
		assertEquals(CreatorUtils.getDayName(Calendar.SUNDAY, Locale.ENGLISH, false),
				CreatorUtils.getDayName(8, Locale.ENGLISH, false));
	}

	@Test
	public void monthTitleIsTheStandaloneNameWithCapital() {
		GregorianCalendar gc = new GregorianCalendar(2024, Calendar.JANUARY, 5);
		assertEquals("Leden", CreatorUtils.formatCalendar(gc, "MMMMM", true, CS));
		assertEquals("5. 1.", CreatorUtils.formatCalendar(gc, "d. M.", true, CS));
	}

	@Test
	public void escapedValueIsAsciiAndLoadsBackUnchanged() throws Exception {
		// Mixes a leading space, non-ASCII letters, and the characters Properties treats specially
		// (:, =, #, !, backslash, tab, newline); any left unescaped would change how the line is
		// parsed.
		String value = " Žluťoučký kůň: a=b #1 !\\ tab\there\nnew line";
		String escaped = CreatorUtils.escapeAscii(value, false, true);

		for (char c : escaped.toCharArray()) {
			// Printable ASCII only, 0x20 to 0x7e: no control characters survive the escaping.
			assertTrue("not ASCII: " + c, c >= 0x20 && c < 0x7f);
		}
		assertTrue(escaped.contains("\\u017D"));

		Properties p = new Properties();
		// The prefix and the trailing newline make a one-entry properties text, whose value must
		// equal the input exactly.
		p.load(new StringReader("klic=" + escaped + "\n"));
		assertEquals(value, p.getProperty("klic"));
	}
}
