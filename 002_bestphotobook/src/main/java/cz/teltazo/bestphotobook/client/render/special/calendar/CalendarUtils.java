/*
 * Holds locale-bound helpers that turn GregorianCalendar values into calendar text: month names,
 * week labels, day numbers and day names. It also delegates holiday and name-day lookups to
 * DateNameNationalSource, keyed by the locale's language. The dictionary and month-name array are
 * loaded once in the constructor. correct() applies the case rule to each month and week label.
 */
package cz.teltazo.bestphotobook.client.render.special.calendar;

import cz.teltazo.bestphotobook.client.render.special.DateNameNationalSource;
import cz.teltazo.bestphotobook.utils.CreatorUtils;
import cz.teltazo.utils.i18n.Dictionary;
import cz.teltazo.utils.i18n.I18nUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Kalendarove vycuceniny
 */
public class CalendarUtils {

	Locale locale;
	DateNameNationalSource national;
	Dictionary dictionary;
	String[] monthNames;
	/**
	 * The constructor sets upperFirst to true, so correct() normally capitalises the first letter.
	 */
	boolean upperFirst;
	boolean upperAll;

	public CalendarUtils(Locale l) {
		this.locale = l;
		dictionary = I18nUtils.getDictionary(this.locale);
		monthNames = CreatorUtils.getMonthNames(l);
		this.upperFirst = true;
		national = new DateNameNationalSource();
	}

	/**
	 * korekce formatu velikosti pismen z ohledem na lokalizaci
	 * @param s
	 * @return
	 */
	protected String correct(String s) {
		// Only strings longer than one character are capitalised; for example, "march" becomes
		// "March". Shorter strings fall through to the upperAll branch.
		if (upperFirst && s.length()>1) {
			s = s.substring(0, 1).toUpperCase(locale) +s.substring(1);
		} else {
			if (upperAll) {
				s = s.toLowerCase(locale);
			}
		}
		return s;
	}
	
	/**
	 * @param forward vraci nasledujici datum, jinach predchozi
	 * @param rok
	 * @param month
	 * @param dayOfWeek
	 * @return
	 */
	public GregorianCalendar seekday(boolean forward, int rok, int month, int dayOfWeek) {
		// The month is 0-based, as in GregorianCalendar. Searching forward starts from the month's
		// last day and steps +1, so the result may fall in the next month. Searching backward
		// starts from day 1 and steps -1, so the result may fall in the previous month. dayOfWeek
		// must be a Calendar weekday constant (1..7), or the loop never ends.
		GregorianCalendar gc = new GregorianCalendar(rok,month,1);
		if (forward) {
			gc.set(Calendar.DATE, gc.getActualMaximum(Calendar.DAY_OF_MONTH));
		}
		while (gc.get(Calendar.DAY_OF_WEEK) != dayOfWeek ) {
			gc.add(Calendar.DAY_OF_WEEK, forward ? 1 : -1);
		}
		return gc;
	}

	public String denCisloString(GregorianCalendar gc) {
		return String.valueOf(gc.get(Calendar.DATE));
	}

	public String denNazevString(GregorianCalendar gc) {
		return CreatorUtils.getDayName(gc.get(Calendar.DAY_OF_WEEK),locale, true);
	}

	public String tydenString(GregorianCalendar gc) {
		// Week 5, for example, gives "5. " plus the upper-cased dictionary word, which correct()
		// then processes.
		String tydenString = String.valueOf(gc.get(Calendar.WEEK_OF_YEAR)) + ". " + dictionary.getTyden().toUpperCase();
		return correct(tydenString);
	}

	/**
	 * mesic
	 * @param gc
	 * @return
	 */
	public String mesicString(GregorianCalendar gc) {
		// MONTH is 0..11, a valid index into the array from CreatorUtils.getMonthNames.
		int monthIndex = gc.get(Calendar.MONTH);
		return correct(monthNames[monthIndex]);
	}

	/**
	 * pokud se mesice rovnaji, vraci jenom jeden, jinak / format
	 */
	public String mesicString2(GregorianCalendar gc1, GregorianCalendar gc2) {
		// Only the MONTH fields are compared; when they match, gc2's name is returned once.
		if (gc1.get(Calendar.MONTH) == gc2.get(Calendar.MONTH)) {
			return mesicString(gc2);
		} else {
			return mesicString(gc1)+" / "+mesicString(gc2);
		}		
	}

	/**
	 * to same ale od daneho tydnu
	 */
	public String mesicString2(GregorianCalendar gc1, int dayspread) {
		// gc1's instant is copied into a new calendar so that adding days does not move the
		// caller's gc1. For example, the 25th plus 13 days lands in the next month and yields
		// "first / second".
		GregorianCalendar gc2 = new GregorianCalendar();
		gc2.setTime(gc1.getTime());
		gc2.add(Calendar.DAY_OF_YEAR, dayspread);
		return mesicString2(gc1,gc2);
	}

	public String getSvatek(GregorianCalendar calendar) {
		return national.getSvatek(locale.getLanguage(), calendar.getTime());
	}

	public String getJmeniny(GregorianCalendar calendar) {
		return national.getJmeniny(locale.getLanguage(), calendar.getTime());
	}

	public boolean isSvatekNedele(GregorianCalendar calendar) {
		return national.isSvatekNedele(locale.getLanguage(), calendar);
	}
	
	public String debugString(GregorianCalendar date) {
		// The formatter uses the default locale and a fixed short pattern, independent of this
		// instance's locale.
		SimpleDateFormat format = new SimpleDateFormat("EEE d.M.yy");
		return format.format(date.getTime());
	}
	
}
