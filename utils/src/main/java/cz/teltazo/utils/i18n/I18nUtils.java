package cz.teltazo.utils.i18n;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Calendar languages: which languages have a dictionary ({@link Dictionary}, the resource
 * dictionary_&lt;language&gt;.properties beside this class), the dictionary of a locale and, from
 * Java's own locale data, the names of days and months.
 */
public final class I18nUtils {

	protected static Logger log = LoggerFactory.getLogger(I18nUtils.class);

	/** The dictionary used for a language that has none, and for words a dictionary lacks. */
	private static final Locale ZAKLADNI = Locale.ENGLISH;

	private static final Map<String, Dictionary> slovniky = new HashMap<String, Dictionary>();
	private static ArrayList<Locale> locales;
	private static Locale locale = Locale.getDefault();

	private I18nUtils() {
	}

	/**
	 * Sets the language of the user interface, in which the calendar languages are named and
	 * sorted.
	 */
	public static synchronized void setLocale(Locale locale) {
		if (locale != null && !locale.equals(I18nUtils.locale)) {
			I18nUtils.locale = locale;
			I18nUtils.locales = null;
		}
	}

	/**
	 * The languages (locales without a country) that have a dictionary, sorted by their names in
	 * the language set by {@link #setLocale(Locale)}. A new list each time.
	 */
	public static synchronized ArrayList<Locale> getDictionariesLocales() {
		if (locales == null) {
			ArrayList<Locale> list = new ArrayList<Locale>();
			for (Locale l : Locale.getAvailableLocales()) {
				if (l.getCountry().isEmpty() && l.getVariant().isEmpty() && l.getScript().isEmpty()
						&& !l.getLanguage().isEmpty() && !list.contains(l)
						&& I18nUtils.class.getResource(resource(l.getLanguage())) != null) {
					list.add(l);
				}
			}
			final Locale ui = locale;
			final Collator collator = Collator.getInstance(ui);
			Collections.sort(list, new Comparator<Locale>() {
				public int compare(Locale o1, Locale o2) {
					return collator.compare(o1.getDisplayLanguage(ui), o2.getDisplayLanguage(ui));
				}
			});
			locales = list;
		}
		return new ArrayList<Locale>(locales);
	}

	/**
	 * The dictionary of the locale's language; a language without a dictionary gets the English
	 * one. Never null.
	 */
	public static synchronized Dictionary getDictionary(Locale locale) {
		String jazyk = locale == null ? ZAKLADNI.getLanguage() : locale.getLanguage();
		Dictionary dictionary = slovniky.get(jazyk);
		if (dictionary == null) {
			Properties zaklad = ZAKLADNI.getLanguage().equals(jazyk) ? null : getDictionary(ZAKLADNI).getSlova();
			Properties slova = load(jazyk, zaklad);
			if (slova == null) {
				log.warn("No dictionary for " + jazyk + ", using " + ZAKLADNI.getLanguage());
				dictionary = getDictionary(ZAKLADNI);
			} else {
				dictionary = new Dictionary(new Locale(jazyk), slova);
			}
			slovniky.put(jazyk, dictionary);
		}
		return dictionary;
	}

	/**
	 * The name of the day of the week in the locale's language, as it stands alone (for example
	 * "pondělí", "Monday"); dayOfWeek is Calendar.SUNDAY..SATURDAY, and 8 is Sunday again.
	 */
	public static String getDayName(int dayOfWeek, Locale locale) {
		Calendar calendar = Calendar.getInstance(locale);
		calendar.set(Calendar.DAY_OF_WEEK, (dayOfWeek - 1) % 7 + 1);
		return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG_STANDALONE, locale);
	}

	/**
	 * The name of the month in the locale's language as it stands alone, for a calendar page (for
	 * example "leden", not "ledna" as in a date); month is Calendar.JANUARY..DECEMBER (0..11).
	 */
	public static String getMonthName(int month, Locale locale) {
		Calendar calendar = Calendar.getInstance(locale);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.MONTH, month);
		return calendar.getDisplayName(Calendar.MONTH, Calendar.LONG_STANDALONE, locale);
	}

	private static String resource(String jazyk) {
		return "dictionary_" + jazyk + ".properties";
	}

	private static Properties load(String jazyk, Properties zaklad) {
		InputStream in = I18nUtils.class.getResourceAsStream(resource(jazyk));
		if (in == null) {
			return null;
		}
		Properties slova = zaklad == null ? new Properties() : new Properties(zaklad);
		try {
			try {
				slova.load(new InputStreamReader(in, "UTF-8"));
			} finally {
				in.close();
			}
		} catch (IOException ex) {
			log.error("Cannot read dictionary " + jazyk, ex);
			return null;
		}
		return slova;
	}
}
