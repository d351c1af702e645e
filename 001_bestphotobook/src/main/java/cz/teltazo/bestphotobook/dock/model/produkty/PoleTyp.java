/*
 * Serializable enum-like type with three constants, FOTKA, LOGO and TEXT, whose values are
 * "Fotka", "Logo" and "Text". The static block fills a value-keyed map plus a list of those values
 * and a list of the uppercase constant names, then wraps both lists as read-only. fromString
 * resolves a value through the map, and readResolve uses it to return the shared constant after
 * deserialization.
 */
package cz.teltazo.bestphotobook.dock.model.produkty;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Enum PoleTyp
 */
public class PoleTyp
    implements Serializable
{

    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = -4362158487521433004L;

    // -----------------------------------------------------------------------------------------

    public static final PoleTyp FOTKA = new PoleTyp("Fotka");
    public static final PoleTyp LOGO = new PoleTyp("Logo");
    public static final PoleTyp TEXT = new PoleTyp("Text");

    // -----------------------------------------------------------------------------------------

    /**
     * Value
     */
    private String value;

    /**
     * Konstruktor <tt>PoleTyp</tt>
     */
    private PoleTyp(final String value)
    {
        // This string is the map key, the equality basis and the text printed by toString.
        this.value = value;
    }

    /**
     * Konstruktor bez parametru
     */
    protected PoleTyp() {}

    /**
     * Override toString()
     */
    public String toString()
    {
        // Prints the mixed-case value, e.g. "Fotka" for FOTKA, not the constant's name.
        return String.valueOf(this.value);
    }

    /**
     * Metoda <tt>fromString</tt>
     * @param value hodnota
     * @return PoleTyp
     */
    public static PoleTyp fromString(final String value)
    {
        // Only values are keys: fromString("Fotka") returns FOTKA, but the name "FOTKA" is not
        // found and throws.
        final PoleTyp typeValue = PoleTyp.values.get(value);
        if (typeValue == null)
        {
            // The message lists the accepted values, e.g. "[Fotka, Logo, Text]".
            throw new IllegalArgumentException(
                "invalid value '" + value + "', possible values are: " + PoleTyp.literals);
        }
        return typeValue;
    }

    /**
     * Metoda <tt>getValue</tt>
     * @return value
     */
    public String getValue()
    {
        return this.value;
    }

    /**
     * Metoda <tt>compareTo</tt>
     * @param that that
     * @return int
     */
    public int compareTo(final Object that)
    {
        // String order of values gives Fotka < Logo < Text; a non-PoleTyp argument throws
        // ClassCastException.
        return (this == that) ? 0
                              : getValue().compareTo(((PoleTyp)that).getValue());
    }

    /**
     * Metoda <tt>literals</tt>
     * @return List
     */
    public static List<String> literals()
    {
        return PoleTyp.literals;
    }

    /**
     * Metoda <tt>names</tt>
     * @return List
     */
    public static List<String> names()
    {
        return PoleTyp.names;
    }

    /**
     * Override equals(Object o)
     */
    public boolean equals(Object object)
    {
        // Compares value strings, consistent with hashCode on the same string.
        return (this == object)
            || (((object instanceof PoleTyp) && ((PoleTyp)object).getValue().equals(getValue())));
    }

    /**
     * Override hashCode()
     */
    public int hashCode()
    {
        return getValue().hashCode();
    }

    /**
     * Metoda <tt>readResolve</tt>
     * @return Object
     * @throws ObjectStreamException
     */
    private Object readResolve()
        throws ObjectStreamException
    {
        // Keeps a single instance per value across serialization; an unregistered value throws
        // IllegalArgumentException.
        return PoleTyp.fromString(this.value);
    }

    /**
     * Metoda <tt>getValues</tt>
     * @return List
     */
    public static List<PoleTyp> getValues()
    {
        // Returns a new list whose order is HashMap iteration order, not FOTKA, LOGO, TEXT.
        return new ArrayList<PoleTyp>(PoleTyp.values.values());
    }

    /**
     * HashMap rounds capacity 3 up to 4, so at load factor 1.0 the three entries fit without
     * resizing.
     */
    private static final Map<String, PoleTyp> values = new HashMap<String, PoleTyp>(3, 1.0f);
    private static List<String> literals = new ArrayList<String>(3);
    private static List<String> names = new ArrayList<String>(3);

    static
    {
        PoleTyp.values.put(PoleTyp.FOTKA.value, PoleTyp.FOTKA);
        PoleTyp.literals.add(PoleTyp.FOTKA.value);
        // Here names and literals differ: names gets "FOTKA" while literals got "Fotka".
        PoleTyp.names.add("FOTKA");

        PoleTyp.values.put(PoleTyp.LOGO.value, PoleTyp.LOGO);
        PoleTyp.literals.add(PoleTyp.LOGO.value);
        PoleTyp.names.add("LOGO");

        PoleTyp.values.put(PoleTyp.TEXT.value, PoleTyp.TEXT);
        PoleTyp.literals.add(PoleTyp.TEXT.value);
        PoleTyp.names.add("TEXT");

        // Wrapped only after all adds, since further adds would throw
        // UnsupportedOperationException.
        PoleTyp.literals = Collections.unmodifiableList(PoleTyp.literals);
        PoleTyp.names = Collections.unmodifiableList(PoleTyp.names);
    }

}
