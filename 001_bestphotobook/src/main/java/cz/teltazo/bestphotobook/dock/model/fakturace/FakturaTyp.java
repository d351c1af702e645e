/*
 * A fixed set of four invoice-type constants built as a typesafe enum: each instance wraps one
 * string value. A static block registers every constant in a lookup map and in two read-only
 * lists, one of values and one of constant names. fromString turns a string back into the shared
 * instance. equals and hashCode go by the string value. readResolve sends deserialization through
 * fromString, so a deserialized object is swapped for the registered constant.
 */
package cz.teltazo.bestphotobook.dock.model.fakturace;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FakturaTyp
    implements Serializable
{

	private static final long serialVersionUID = 8532081824590092596L;
	/**
	 * These constants are built before the map and lists declared further down exist. Static
	 * initializers run in textual order, so the map is created before the static block that
	 * registers the constants.
	 */
	public static final FakturaTyp OBJEDNAVKA = new FakturaTyp("Order");
    public static final FakturaTyp PROFORMA = new FakturaTyp("Proform");
    public static final FakturaTyp KREDIT = new FakturaTyp("Kredit");
    public static final FakturaTyp DOBROPIS = new FakturaTyp("Return");

    private FakturaTyp(String value)
    {
        this.value = value;
    }

    private String value;

    protected FakturaTyp()
    {
    }

    @Override
    public String toString()
    {
        return String.valueOf(value);
    }

    /**
     * Returns the registered instance for an exact string, e.g. "Order" gives OBJEDNAVKA. Any
     * other string, including null (HashMap.get returns null for it), throws
     * IllegalArgumentException, and the message lists every allowed literal.
     */
    public static FakturaTyp fromString(String value)
    {
    	FakturaTyp typeValue = values.get(value);
        if(typeValue == null)
        {
            throw new IllegalArgumentException("invalid value '" + value + "', possible values are: " + literals);
        }
        return typeValue;
    }

    public String getValue()
    {
        return value;
    }

    /**
     * Compares by string value, and the same reference returns 0 at once. An argument that is not
     * a FakturaTyp fails with ClassCastException when it is cast.
     */
    public int compareTo(Object that)
    {
        return this != that ? getValue().compareTo(((FakturaTyp)that).getValue()) : 0;
    }

    public static List<String> literals()
    {
        return literals;
    }

    public static List<String> names()
    {
        return names;
    }

    @Override
    public boolean equals(Object object)
    {
        return this == object || (object instanceof FakturaTyp) && ((FakturaTyp)object).getValue().equals(getValue());
    }

    @Override
    public int hashCode()
    {
        return getValue().hashCode();
    }

    /**
     * Replaces the deserialized copy with the registered constant, so == comparisons still hold
     * after a round trip. A stream value that matches no literal throws IllegalArgumentException
     * out of fromString.
     */
    private Object readResolve()
        throws ObjectStreamException
    {
        return fromString(value);
    }

    /**
     * A capacity of 4 with load factor 1.0 holds exactly the four constants without resizing.
     */
    private static final Map<String, FakturaTyp> values = new HashMap<String, FakturaTyp>(4, 1.0F);
    private static List<String> literals = new ArrayList<String>(4);
    private static List<String> names = new ArrayList<String>(4);

    static 
    {
    	values.put(OBJEDNAVKA.value, OBJEDNAVKA);
        literals.add(OBJEDNAVKA.value);
        names.add("OBJEDNAVKA");
        values.put(PROFORMA.value, PROFORMA);
        literals.add(PROFORMA.value);
        names.add("PROFORMA");
        values.put(KREDIT.value, KREDIT);
        literals.add(KREDIT.value);
        names.add("KREDIT");
        values.put(DOBROPIS.value, DOBROPIS);
        literals.add(DOBROPIS.value);
        names.add("DOBROPIS");
        // The lists are wrapped only after they are filled, so the lists returned by literals()
        // and names() reject modification.
        literals = Collections.unmodifiableList(literals);
        names = Collections.unmodifiableList(names);
    }

	/**
	 * Builds a new list on each call, in HashMap iteration order rather than declaration order.
	 */
	public static List<FakturaTyp> getValues() {
		List<FakturaTyp> list = new ArrayList<FakturaTyp>(
				values.values());
		return list;
	}
    
    

}
