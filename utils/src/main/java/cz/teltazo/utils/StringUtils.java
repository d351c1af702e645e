package cz.teltazo.utils;

import java.text.Collator;

/**
 * Prace s retezci.
 */
public class StringUtils {

	private StringUtils() {
	}

	/**
	 * Prirozene porovnani retezcu: useky cislic se porovnavaji jako cisla, takze "img2" je pred
	 * "img10". Ostatni useky se porovnavaji jako text (bez ohledu na velikost pismen, pokud
	 * caseSensitive je false), pripadne zadanym collatorem. Null je pred kazdym retezcem.
	 * 
	 * @param collator collator pro porovnani textovych useku, muze byt null
	 */
	public static int compareNatural(String a, String b, boolean caseSensitive, Collator collator) {
		if (a == null || b == null) {
			return a == null ? (b == null ? 0 : -1) : 1;
		}
		int ia = 0;
		int ib = 0;
		while (ia < a.length() && ib < b.length()) {
			int ea = chunkEnd(a, ia);
			int eb = chunkEnd(b, ib);
			String ca = a.substring(ia, ea);
			String cb = b.substring(ib, eb);
			int cmp;
			if (Character.isDigit(ca.charAt(0)) && Character.isDigit(cb.charAt(0))) {
				cmp = compareNumbers(ca, cb);
			} else if (collator != null) {
				cmp = collator.compare(caseSensitive ? ca : ca.toLowerCase(), caseSensitive ? cb : cb.toLowerCase());
			} else {
				cmp = caseSensitive ? ca.compareTo(cb) : ca.compareToIgnoreCase(cb);
			}
			if (cmp != 0) {
				return cmp;
			}
			ia = ea;
			ib = eb;
		}
		// kratsi (prefix) je drive
		return (a.length() - ia) - (b.length() - ib);
	}

	/**
	 * Konec useku ze samych cislic nebo ze samych necislic.
	 */
	private static int chunkEnd(String s, int start) {
		boolean digit = Character.isDigit(s.charAt(start));
		int i = start + 1;
		while (i < s.length() && Character.isDigit(s.charAt(i)) == digit) {
			i++;
		}
		return i;
	}

	/**
	 * Porovna dva useky cislic jako cisla libovolne delky; pri shode hodnot je kratsi zapis (mene
	 * uvodnich nul) drive.
	 */
	private static int compareNumbers(String a, String b) {
		String na = stripZeros(a);
		String nb = stripZeros(b);
		if (na.length() != nb.length()) {
			return na.length() - nb.length();
		}
		int cmp = na.compareTo(nb);
		if (cmp != 0) {
			return cmp;
		}
		return a.length() - b.length();
	}

	private static String stripZeros(String s) {
		int i = 0;
		while (i < s.length() - 1 && s.charAt(i) == '0') {
			i++;
		}
		return s.substring(i);
	}
}
