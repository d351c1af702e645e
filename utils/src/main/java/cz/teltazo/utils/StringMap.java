/*
 * Parses a semicolon-separated key=value string into an insertion-ordered map and writes it back
 * the same way from toString. parse walks the input once, switching its target buffer from key to
 * value at the first unescaped '='. It flushes each entry through putEntry at every unescaped ';'
 * and at the end. escape backslash-prefixes the three special characters, so a round trip keeps
 * them.
 */
package cz.teltazo.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mapa retezcu ulozitelna do jednoho retezce ve tvaru <code>klic=hodnota;klic2=hodnota2</code>.
 * Znaky <code>\ ; =</code> v klicich a hodnotach se escapuji zpetnym lomitkem.
 */
public class StringMap extends LinkedHashMap<String, String> {

	private static final long serialVersionUID = 1L;

	private static final char SEPARATOR = ';';

	private static final char ASSIGN = '=';

	private static final char ESCAPE = '\\';

	/**
	 * @param serialized retezec ve tvaru klic=hodnota;...; null nebo prazdny dava prazdnou mapu
	 */
	public StringMap(String serialized) {
		super();
		parse(serialized);
	}

	private void parse(String serialized) {
		if (serialized == null) {
			return;
		}
		StringBuilder key = new StringBuilder();
		StringBuilder value = new StringBuilder();
		StringBuilder current = key;
		boolean assigned = false;
		for (int i = 0; i < serialized.length(); i++) {
			char c = serialized.charAt(i);
			// A lone backslash at the very end fails the bounds check and is kept as a literal
			// character.
			if (c == ESCAPE && i + 1 < serialized.length()) {
				current.append(serialized.charAt(++i));
			} else if (c == SEPARATOR) {
				putEntry(key, value, assigned);
				key.setLength(0);
				value.setLength(0);
				current = key;
				assigned = false;
			} else if (c == ASSIGN && !assigned) {
				assigned = true;
				current = value;
			} else {
				current.append(c);
			}
		}
		putEntry(key, value, assigned);
	}

	private void putEntry(StringBuilder key, StringBuilder value, boolean assigned) {
		// Keys and values are trimmed and blank keys are dropped, so " ; x" yields only x with an
		// empty value. A repeated key keeps its first position but takes the last value.
		String k = key.toString().trim();
		if (k.length() == 0) {
			return;
		}
		put(k, assigned ? value.toString().trim() : "");
	}

	private static void escape(String s, StringBuilder sb) {
		if (s == null) {
			return;
		}
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == ESCAPE || c == SEPARATOR || c == ASSIGN) {
				sb.append(ESCAPE);
			}
			sb.append(c);
		}
	}

	/**
	 * @return serializovana podoba mapy (klic=hodnota;...)
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : entrySet()) {
			if (sb.length() > 0) {
				sb.append(SEPARATOR);
			}
			escape(e.getKey(), sb);
			sb.append(ASSIGN);
			escape(e.getValue(), sb);
		}
		return sb.toString();
	}
}
