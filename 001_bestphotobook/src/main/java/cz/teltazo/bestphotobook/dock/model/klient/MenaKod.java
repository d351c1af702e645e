/*
 * Defines a closed set of three serializable currency constants, each holding its three-letter
 * code, in the type-safe enumeration style. A static map from code to constant backs fromString.
 * readResolve also goes through fromString, so deserialization yields the shared constants. The
 * literals and names lists keep declaration order and are sealed read-only by the static block.
 */
package cz.teltazo.bestphotobook.dock.model.klient;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenaKod implements Serializable {
    private static final long serialVersionUID = -3859113230548303516L;

    public static final MenaKod CZK = new MenaKod("CZK");
    public static final MenaKod EUR = new MenaKod("EUR");
    public static final MenaKod PLN = new MenaKod("PLN");

    private String value;

    private MenaKod(String value) {
        this.value = value;
    }

    protected MenaKod() {
    }

    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Turns a code into its shared constant, for example "EUR" gives EUR; the match is exact and
     * case-sensitive, so "eur" or null throws IllegalArgumentException listing the valid codes.
     */
    public static MenaKod fromString(String value) {
        MenaKod typeValue = values.get(value);
        if (typeValue == null) {
            throw new IllegalArgumentException("invalid value '"+value+"', possible values are: "+literals);
        } else {
            return typeValue;
        }
    }

    public String getValue() {
        return value;
    }

    /**
     * Compares the code strings, so CZK sorts before EUR, which sorts before PLN; an argument of
     * another type throws ClassCastException from the cast.
     */
    public int compareTo(Object that) {
        return this == that ? 0 : this.getValue().compareTo((((MenaKod) that).getValue()));
    }

    public static List<String> literals() {
        return literals;
    }
    public static List<String> names() {
        return names;
    }

    public boolean equals(Object object) {
        return this == object ||
               object instanceof MenaKod && ((MenaKod)object).getValue().equals(this.getValue());
    }

    public int hashCode() {
        return this.getValue().hashCode();
    }


    /**
     * Returns the shared constant in place of the freshly read object, which keeps == comparisons
     * with CZK, EUR and PLN working.
     */
    private Object readResolve() throws ObjectStreamException {
        return fromString(value);
    }

    /**
     * Placed after the constants, so the static block below finds the constants and these
     * collections already built; capacity 3 with load factor 1 holds all three without resizing.
     */
    private static final Map<String,MenaKod> values = new HashMap<String,MenaKod>(3, 1f);
    private static List<String> literals = new ArrayList<String>(3);
    private static List<String> names = new ArrayList<String>(3);

    static {
        values.put(CZK.value, CZK);
        literals.add(CZK.value);
        names.add("CZK");
        values.put(EUR.value, EUR);
        literals.add(EUR.value);
        names.add("EUR");
        values.put(PLN.value, PLN);
        literals.add(PLN.value);
        names.add("PLN");
        // Done after the last add, so the lists handed out by literals() and names() are
        // read-only.
        literals = Collections.unmodifiableList(literals);
        names = Collections.unmodifiableList(names);
    }

    /**
     * Returns a fresh list each time, in HashMap order, which need not match declaration order.
     */
    public static List<MenaKod> getValues() {
        return new ArrayList<MenaKod>(values.values());
    }

}
