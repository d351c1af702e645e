package cz.teltazo.bestphotobook.client.render.special.calendar;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.Test;

/**
 * Month titles of the calendar and diary pages (month boxes, planners, desk calendars): the name
 * as it stands alone, not the form inside a date that the JDK's locale data give for Czech and
 * Slovak.
 */
public class CalendarUtilsMesicTest {

	@Test
	public void monthTitlesAreTheNamesStandingAlone() {
		CalendarUtils cs = new CalendarUtils(new Locale("cs"));
		assertEquals("Leden", cs.mesicString(new GregorianCalendar(2027, Calendar.JANUARY, 1)));
		assertEquals("Prosinec / Leden", cs.mesicString2(new GregorianCalendar(2027, Calendar.DECEMBER, 28), new GregorianCalendar(2028, Calendar.JANUARY, 3)));
		assertEquals("Máj", new CalendarUtils(new Locale("sk")).mesicString(new GregorianCalendar(2027, Calendar.MAY, 1)));
	}
}
