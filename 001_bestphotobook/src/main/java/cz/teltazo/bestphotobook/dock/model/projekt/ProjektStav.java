/*
 * Type-safe set of three fixed instances, each identified by its string value. A static map turns
 * strings back into instances through fromString, and readResolve uses it so deserialization
 * returns those same instances. literals and names give the values and constant names in
 * declaration order, and equality and hashing go by the string value.
 */
package cz.teltazo.bestphotobook.dock.model.projekt;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjektStav implements Serializable {

	private static final long serialVersionUID = 6205160753687096291L;

	public static final ProjektStav NEKOMPLETNI = new ProjektStav("Uncomplete");
	public static final ProjektStav KOMPLETNI = new ProjektStav("Complete");
	public static final ProjektStav ODSTRANEN = new ProjektStav("Purged");

	private String value;

	private ProjektStav(String value) {
		this.value = value;
	}

	protected ProjektStav() {
	}

	public String toString() {
		return String.valueOf(this.value);
	}

	public static ProjektStav fromString(String value) {
		// The lookup is exact and case-sensitive: "Complete" returns KOMPLETNI, while "complete"
		// or null finds nothing and throws IllegalArgumentException listing the literals.
		ProjektStav typeValue = ProjektStav.values.get(value);
		if (typeValue == null) {
			throw new IllegalArgumentException("invalid value '" + value
					+ "', possible values are: " + ProjektStav.literals);
		}
		return typeValue;
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * Orders by string value, giving "Complete" < "Purged" < "Uncomplete"; an argument that is not
	 * a ProjektStav throws ClassCastException.
	 */
	public int compareTo(Object that) {
		return (this == that ? 0 : this.getValue().compareTo(
				((ProjektStav) that).getValue()));
	}

	public static List<String> literals() {
		return ProjektStav.literals;
	}

	public static List<String> names() {
		return ProjektStav.names;
	}

	public boolean equals(Object object) {
		return (this == object || ((object instanceof ProjektStav) && ((ProjektStav) object)
				.getValue().equals(this.getValue())));
	}

	public int hashCode() {
		return this.getValue().hashCode();
	}

	/**
	 * Swaps each deserialized copy for the matching constant so that == keeps working; an unknown
	 * value fails with IllegalArgumentException.
	 */
	private Object readResolve() throws ObjectStreamException {
		return ProjektStav.fromString(this.value);
	}

	/**
	 * The map is filled only in the static block below, which runs after the constants and these
	 * initializers; capacity 3 with load factor 1 holds all three entries without a resize.
	 */
	private static final Map<String, ProjektStav> values = new HashMap<String, ProjektStav>(
			3, 1);
	private static List<String> literals = new ArrayList<String>(3);
	private static List<String> names = new ArrayList<String>(3);

	static {
		ProjektStav.values.put(NEKOMPLETNI.value, NEKOMPLETNI);
		ProjektStav.literals.add(NEKOMPLETNI.value);
		ProjektStav.names.add("NEKOMPLETNI");
		ProjektStav.values.put(KOMPLETNI.value, KOMPLETNI);
		ProjektStav.literals.add(KOMPLETNI.value);
		ProjektStav.names.add("KOMPLETNI");
		ProjektStav.values.put(ODSTRANEN.value, ODSTRANEN);
		ProjektStav.literals.add(ODSTRANEN.value);
		ProjektStav.names.add("ODSTRANEN");
		ProjektStav.literals = Collections.unmodifiableList(literals);
		ProjektStav.names = Collections.unmodifiableList(names);
	}

	/**
	 * Builds a fresh list on each call in HashMap iteration order, which need not match
	 * literals().
	 */
	public static List<ProjektStav> getValues() {
		return new ArrayList<ProjektStav>(values.values());
	}
}
