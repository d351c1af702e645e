package cz.teltazo.bestphotobook.dock.model.produkty;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Zarovnání textu <tt>DekoraceTextValign</tt>
 */
public class DekoraceTextValign
    implements Serializable
{

    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 9186437225738223151L;

    // -----------------------------------------------------------------------------------------

    /**
     * Konstanta <tt>TOP</tt>= TOP
     */
    public static final DekoraceTextValign TOP = new DekoraceTextValign("TOP");

    /**
     * Konstanta <tt>BOTTOM</tt>= BOTTOM
     */
    public static final DekoraceTextValign BOTTOM = new DekoraceTextValign("BOTTOM");

    // -----------------------------------------------------------------------------------------

    /**
     * Value
     */
    private String value;

    /**
     * Konstruktor <tt>DekoraceTextValign</tt>
     */
    private DekoraceTextValign(final String value)
    {
        // The value is both the registry key used by fromString and the text returned by toString
        // and getValue.
        this.value = value;
    }

    /**
     * Konstruktor bez parametru
     */
    protected DekoraceTextValign() {}

    /**
     * Override toString()
     */
    public String toString()
    {
        // String.valueOf gives "null" instead of throwing when value was never set.
        return String.valueOf(this.value);
    }

    /**
     * Metoda <tt>fromString</tt>
     * @param value hodnota
     * @return DekoraceTextValign
     */
    public static DekoraceTextValign fromString(final String value)
    {
        // Lookup is by literal value and case-sensitive, so "TOP" finds the TOP constant while
        // "top" or null finds no entry.
        final DekoraceTextValign typeValue = DekoraceTextValign.values.get(value);
        if (typeValue == null)
        {
            // The list prints via its toString, e.g. "invalid value 'top', possible values are:
            // [TOP, BOTTOM]".
            throw new IllegalArgumentException(
                "invalid value '" + value + "', possible values are: " + DekoraceTextValign.literals);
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
        // Orders by value string, so BOTTOM sorts before TOP; an argument of another type fails
        // the cast with ClassCastException.
        return (this == that) ? 0
                              : getValue().compareTo(((DekoraceTextValign)that).getValue());
    }

    /**
     * Metoda <tt>literals</tt>
     * @return List
     */
    public static List<String> literals()
    {
        return DekoraceTextValign.literals;
    }

    /**
     * Metoda <tt>names</tt>
     * @return List
     */
    public static List<String> names()
    {
        return DekoraceTextValign.names;
    }

    /**
     * Override equals(Object o)
     */
    public boolean equals(Object object)
    {
        // Equality is by value string, matching hashCode, so a distinct instance holding "TOP"
        // equals TOP.
        return (this == object)
            || (((object instanceof DekoraceTextValign) && ((DekoraceTextValign)object).getValue().equals(getValue())));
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
        // A value in the stream that is not registered makes deserialization fail with
        // IllegalArgumentException.
        return DekoraceTextValign.fromString(this.value);
    }

    /**
     * Metoda <tt>getValues</tt>
     * @return List
     */
    public static List<DekoraceTextValign> getValues()
    {
        // A fresh copy each call; its order follows HashMap iteration, not the declaration order
        // kept in literals.
        return new ArrayList<DekoraceTextValign>(DekoraceTextValign.values.values());
    }

    /**
     * Capacity 2 at load factor 1.0 holds both constants without resizing.
     */
    private static final Map<String, DekoraceTextValign> values = new HashMap<String, DekoraceTextValign>(2, 1.0f);
    private static List<String> literals = new ArrayList<String>(2);
    private static List<String> names = new ArrayList<String>(2);

    /**
     * Static initializers run top to bottom, so this block must stay below the constants and
     * collections; placed higher it would find them still null.
     */
    static
    {
        DekoraceTextValign.values.put(DekoraceTextValign.TOP.value, DekoraceTextValign.TOP);
        DekoraceTextValign.literals.add(DekoraceTextValign.TOP.value);
        DekoraceTextValign.names.add("TOP");

        DekoraceTextValign.values.put(DekoraceTextValign.BOTTOM.value, DekoraceTextValign.BOTTOM);
        DekoraceTextValign.literals.add(DekoraceTextValign.BOTTOM.value);
        DekoraceTextValign.names.add("BOTTOM");

        // Wrapping comes after every add; from here on any add throws
        // UnsupportedOperationException, and literals() and names() hand out these read-only
        // views.
        DekoraceTextValign.literals = Collections.unmodifiableList(DekoraceTextValign.literals);
        DekoraceTextValign.names = Collections.unmodifiableList(DekoraceTextValign.names);
    }

}
