/*
 * Defines the fixed set of order statuses as a type-safe enumeration: eight shared constants, each
 * wrapping a string value such as "Paid". The static block registers every constant in a lookup
 * map and in two ordered lists. fromString turns a stored string back into its constant, and
 * readResolve sends deserialization through it so a deserialized status is the very same instance.
 * Equality, hashing and ordering all use the string value.
 */
package cz.teltazo.bestphotobook.dock.model.objednavka;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stav objednavky.
 *
 */
public class ObjednavkaStav implements Serializable {

    /** Nova objednavka. */
    public static final ObjednavkaStav NOVA = new ObjednavkaStav("New");
    /** Objednavka byla zaplacena. */
    public static final ObjednavkaStav ZAPLACENA = new ObjednavkaStav("Paid");
    /** Objednavka byla zkontrolovana. */
    public static final ObjednavkaStav ZKONTROLOVANA = new ObjednavkaStav("Revised");
    /** Objednavka je ve zpracovani. */
    public static final ObjednavkaStav ZPRACOVANI = new ObjednavkaStav("Processing");
    /** Zbozi bylo expedovano. */
    public static final ObjednavkaStav EXPEDOVANA = new ObjednavkaStav("Sent");
    /** Objednavka byla archivovana. */
    public static final ObjednavkaStav ARCHIV = new ObjednavkaStav("Archive");
    /** Objednavka byla vyrazena. */
    public static final ObjednavkaStav VYRAZENA = new ObjednavkaStav("Excluded");
    /** Reklamace. */
    public static final ObjednavkaStav REKLAMACE = new ObjednavkaStav("Complaint");


    private static final long serialVersionUID = 5890582929525320821L;

    private String value;

    private ObjednavkaStav(String value) {
        this.value = value;
    }

    /**
     * Leaves value null; such an instance is never registered in the map, so fromString cannot
     * return it.
     */
    protected ObjednavkaStav() {
    }

    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Case-sensitive exact match: "Paid" yields ZAPLACENA, while "paid" or null throws
     * IllegalArgumentException listing the accepted values in declaration order.
     */
    public static ObjednavkaStav fromString(String value) {
        ObjednavkaStav typeValue = (ObjednavkaStav) values.get(value);

        if (typeValue == null) throw new IllegalArgumentException(
                "invalid value '" + value + "', possible values are: " + literals);

        return typeValue;
    }

    public String getValue() {
        return value;
    }

    /**
     * Orders alphabetically by value, not by declaration order, so ARCHIV ("Archive") sorts before
     * NOVA ("New"). An argument that is not an ObjednavkaStav throws ClassCastException.
     */
    public int compareTo(Object that) {
        return this == that ? 0 : this.getValue().compareTo(((ObjednavkaStav)that).getValue());
    }

    public static List<String> literals() {
        return literals;
    }

    public static List<String> names() {
        return names;
    }

    public boolean equals(Object object) {
        return this == object || (object instanceof ObjednavkaStav && ((ObjednavkaStav)object).getValue().equals(this.getValue()));
    }

    public int hashCode() {
        return getValue().hashCode();
    }

    /**
     * Swaps the freshly deserialized object for the registered constant with the same value, which
     * keeps == comparisons valid. An unknown value fails with IllegalArgumentException.
     */
    private Object readResolve() throws ObjectStreamException {
        return ObjednavkaStav.fromString(value);
    }

    /**
     * Capacity 8 with load factor 1 holds all eight statuses without resizing.
     */
    private static final Map<String, ObjednavkaStav> values = new HashMap<>(8, 1);

    private static List<String> literals = new ArrayList<>(8);

    private static List<String> names = new ArrayList<>(8);

    static {
        // Static initializers run in textual order, so the constants above already exist when this
        // block registers them. A new status needs its map, literal and name entries added here.
        values.put(NOVA.value, NOVA);
        literals.add(NOVA.value);
        names.add("NOVA");
        values.put(ZAPLACENA.value, ZAPLACENA);
        literals.add(ZAPLACENA.value);
        names.add("ZAPLACENA");
        values.put(ZKONTROLOVANA.value, ZKONTROLOVANA);
        literals.add(ZKONTROLOVANA.value);
        names.add("ZKONTROLOVANA");
        values.put(ZPRACOVANI.value, ZPRACOVANI);
        literals.add(ZPRACOVANI.value);
        names.add("ZPRACOVANI");
        values.put(EXPEDOVANA.value, EXPEDOVANA);
        literals.add(EXPEDOVANA.value);
        names.add("EXPEDOVANA");
        values.put(ARCHIV.value, ARCHIV);
        literals.add(ARCHIV.value);
        names.add("ARCHIV");
        values.put(VYRAZENA.value, VYRAZENA);
        literals.add(VYRAZENA.value);
        names.add("VYRAZENA");
        values.put(REKLAMACE.value, REKLAMACE);
        literals.add(REKLAMACE.value);
        names.add("REKLAMACE");

        // Wrapped so that callers of literals() and names() cannot modify the lists.
        literals = Collections.unmodifiableList(literals);
        names = Collections.unmodifiableList(names);
    }

    /**
     * Returns a fresh list on each call, in HashMap iteration order rather than declaration order;
     * literals() keeps a stable order.
     */
    public static List<ObjednavkaStav> getValues() {
        return new ArrayList<>(values.values());
    }
}
