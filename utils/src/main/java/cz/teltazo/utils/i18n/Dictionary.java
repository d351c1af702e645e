package cz.teltazo.utils.i18n;

import java.util.Locale;
import java.util.Properties;

/**
 * The words a calendar or diary prints in the language of its locale (week, notes, the owner's
 * details), read from the dictionary resource of that language. A word the dictionary lacks is
 * taken from the dictionary it falls back to.
 */
public class Dictionary {

	private final Locale locale;
	private final Properties slova;

	Dictionary(Locale locale, Properties slova) {
		this.locale = locale;
		this.slova = slova;
	}

	public Locale getLocale() {
		return locale;
	}

	/**
	 * The word for the key (poznamky, jmeno, prijmeni, adresa, telefon, email, tyden), or the key
	 * itself when no dictionary has it.
	 */
	public String get(String key) {
		return slova.getProperty(key, key);
	}

	/**
	 * The word for "week".
	 */
	public String getTyden() {
		return get("tyden");
	}

	Properties getSlova() {
		return slova;
	}

	@Override
	public String toString() {
		return locale.toString();
	}
}
