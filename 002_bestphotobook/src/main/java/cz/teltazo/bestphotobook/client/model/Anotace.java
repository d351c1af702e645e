/*
 * Holds an annotation's text values in a map keyed by the field names of its
 * VykreslovacAnotaceRozsah. The map keeps the order of fieldNames and starts every value as an
 * empty string. It also turns numeric keys into display labels for week and month ranges.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.render.special.VykreslovacAnotaceRozsah;
import cz.teltazo.bestphotobook.utils.CreatorUtils;

import java.util.LinkedHashMap;
import java.util.Locale;

public class Anotace extends Entita {

	VykreslovacAnotaceRozsah rozsah;
	LinkedHashMap<String, String> hodnoty;

	public Anotace(VykreslovacAnotaceRozsah rozsah) {

		this.rozsah = rozsah;
		hodnoty = new LinkedHashMap<String, String>();
		for (String field : rozsah.fieldNames()) {
			hodnoty.put(field, "");
		}
	}

	public VykreslovacAnotaceRozsah getRozsah() {

		return rozsah;
	}

	public String getLabel(Locale locale, String key) {

		try {
			// For TYDEN and TYDEN2 the key is an offset passed to CreatorUtils shifted by two, so
			// key "0" asks for day 2 and "1" for day 3.
			if (VykreslovacAnotaceRozsah.TYDEN.equals(rozsah) | VykreslovacAnotaceRozsah.TYDEN2.equals(rozsah)) {
				int index = Integer.parseInt(key);
				return CreatorUtils.getDayName(index + 2, locale, true);
			} else if (VykreslovacAnotaceRozsah.MESIC.equals(rozsah)) {
				// For MESIC the key is zero based, so "0" gives "1." and "11" gives "12.".
				int index = Integer.parseInt(key);
				index++;
				return index + ".";
			}
		} catch (Exception ex) {
			// A non-numeric or null key gives this marker instead of an exception, and any range
			// other than the three above falls through to "!unsupported".
			return "!exception";
		}
		return "!unsupported";
	}

	public Iterable<String> keys() {

		return hodnoty.keySet();
	}

	public String get(String key) {

		return hodnoty.get(key);
	}

	public void put(String key, String value) {

		hodnoty.put(key, value);
	}

	public boolean empty() {

		// Keys are only ever added, so this is true only when the rozsah listed no field names.
		return hodnoty.isEmpty();
	}

	public int size() {

		return hodnoty.size();
	}

	@Override
	protected boolean allowListener() {

		return true;
	}
}
