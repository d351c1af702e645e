/*
 * Implements a two-member serializable type-safe enum: OSOBNI and FIREMNI wrap the values Personal
 * and Corporate, and a static block registers them in a lookup map and two read-only lists.
 * fromString and readResolve map any value back to its canonical instance, which keeps ==
 * comparisons valid after deserialization.
 */
package cz.teltazo.bestphotobook.dock.model.autentikace;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UcetTyp implements Serializable {

	private static final long serialVersionUID = 6070936204984534396L;
    
    //value mapping
    public static final UcetTyp OSOBNI = new UcetTyp("Personal");
    public static final UcetTyp FIREMNI = new UcetTyp("Corporate");

    private String value;

    private UcetTyp(String value) {
        this.value = value;
    }

    protected UcetTyp() {
    }
    
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Matches on the value, not the constant name: fromString("Corporate") yields FIREMNI, whereas
     * fromString("FIREMNI") throws IllegalArgumentException listing [Personal, Corporate].
     */
    public static UcetTyp fromString(String value) {
        UcetTyp typeValue = (UcetTyp)values.get(value);
        if (typeValue != null) {
            return typeValue;
        } else {
            throw new IllegalArgumentException("invalid value '" + value + "', possible values are: " + literals);
        }
    }

    public String getValue() {
        return value;
    }

    public int compareTo(Object that) {
        return (this == that)
            ? 0
            : this.getValue().compareTo(((UcetTyp)that).getValue());
    }

    public static List<String> literals() {
        return literals;
    }

    /**
     * Returns constant names such as OSOBNI, while literals returns the stored values such as
     * Personal; both lists are unmodifiable, so add throws UnsupportedOperationException.
     */
    public static List<String> names() {
        return names;
    }

    public boolean equals(Object object) {
        return this == object ||
            object instanceof UcetTyp &&
            ((UcetTyp)object).getValue().equals(this.getValue());
    }

    public int hashCode() {
        return this.getValue().hashCode();
    }

    private Object readResolve()
        throws ObjectStreamException
    {
        return UcetTyp.fromString(value);
    }

    //map for value mapping
    private static final Map<String, UcetTyp> values = new HashMap<String, UcetTyp>(2, 1.0f);

    private static List<String> literals = new ArrayList<String>(2);

    private static List<String> names = new ArrayList<String>(2);

    static {
        values.put(OSOBNI.value, OSOBNI);
        literals.add(OSOBNI.value);
        names.add("OSOBNI");
        values.put(FIREMNI.value, FIREMNI);
        literals.add(FIREMNI.value);
        names.add("FIREMNI");
        // Wrapping the lists as unmodifiable is the last step, after all add calls have finished.
        literals = Collections.unmodifiableList(literals);
        names = Collections.unmodifiableList(names);
    }

    /**
     * Returns a fresh list on each call, so callers may modify it without affecting the map; its
     * order follows HashMap iteration, not declaration.
     */
    public static List<UcetTyp> getValues()
    {
        return new ArrayList<UcetTyp>(values.values());
    }
}
