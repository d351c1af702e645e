/*
 * Fixed set of three state constants built as a serializable enum-like class. Each instance wraps
 * a string value. The static block registers every constant in a lookup map and two read-only
 * lists, and fromString and readResolve turn a string back into the one shared instance. The
 * constants are declared before the map and lists, which the static block fills afterwards.
 */
package cz.teltazo.bestphotobook.dock.model.content;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VydaniStav implements Serializable  {

    private static final long serialVersionUID = 6761819494512362985L;

    public static final VydaniStav TEST = new VydaniStav("Testing");
    public static final VydaniStav PRODUKCE = new VydaniStav("Production");
    public static final VydaniStav VYRAZENO = new VydaniStav("Exclude");
    
    private String value = null;

    private VydaniStav(String value) {
        this.value = value;
    }

    protected VydaniStav() {
    }

    public String toString() {
        return String.valueOf(value);
    }

    /**
     * The keys are the values, not the field names. fromString("Production") returns PRODUKCE,
     * while fromString("PRODUKCE") and null both throw IllegalArgumentException.
     */
    public static VydaniStav fromString(String value) {
        VydaniStav typeValue = (VydaniStav)values.get(value);
        if (typeValue == null) {
            throw new IllegalArgumentException("invalid value '" + value
                              + "', possible values are: " + literals);
        }
        return typeValue;
    }

    public String getValue() {
        return value;
    }

    /**
     * Sorts by value, so Exclude comes before Production, which comes before Testing. A
     * non-VydaniStav argument throws ClassCastException.
     */
    public int compareTo(Object that) {
        return (this == that) ? 0 : this.getValue().compareTo(((VydaniStav)that).getValue());
    }

    public static List<String> literals() {
        return literals;
    }

    public static List<String> names() {
        return names;
    }

    public boolean equals(Object object) {
        return (this == object) || ((object instanceof VydaniStav) && ((VydaniStav)object).getValue().equals(this.getValue()));
    }

    public int hashCode() {
        return this.getValue().hashCode();
    }

    /**
     * Maps every deserialized instance back to the registered constant, so == comparisons against
     * TEST, PRODUKCE or VYRAZENO keep working after serialization.
     */
    private Object readResolve() throws ObjectStreamException {
        return fromString(value);
    }

    private static final Map<String, VydaniStav> values = new HashMap<String, VydaniStav>(3,1.0f);
    private static List<String> literals = new ArrayList<String>(3);
    private static List<String> names = new ArrayList<String>(3);

    static {
        values.put(VydaniStav.TEST.value, VydaniStav.TEST);
        literals.add(VydaniStav.TEST.value);
        names.add("TEST");
        values.put(VydaniStav.PRODUKCE.value, VydaniStav.PRODUKCE);
        literals.add(VydaniStav.PRODUKCE.value);
        names.add("PRODUKCE");
        values.put(VydaniStav.VYRAZENO.value, VydaniStav.VYRAZENO);
        literals.add(VydaniStav.VYRAZENO.value);
        names.add("VYRAZENO");
        literals = Collections.unmodifiableList(literals);
        names = Collections.unmodifiableList(names);
    }

    /**
     * Returns a fresh list on each call, in HashMap order rather than declaration order.
     */
    public static List<VydaniStav> getValues() {
        return new ArrayList<VydaniStav>(values.values());
    }
}
