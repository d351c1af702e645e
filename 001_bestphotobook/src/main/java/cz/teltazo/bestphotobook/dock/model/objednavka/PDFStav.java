/*
 * Enumerates the five states of a project's printable PDF ("Request", "Locked", "Rendering",
 * "Ready", "Error") as string-backed constants, following the same pattern as the order status.
 * The static block registers the constants in a lookup map and two read-only lists. fromString
 * maps a stored string back to its constant, and deserialization goes through it. No transitions
 * between states are enforced here.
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
 * Stav tisknutelnych PDF projektu.
 *
 */
public class PDFStav implements Serializable {

    /** Zadost o vygenerovani PDF. */
    public static final PDFStav ZADOST = new PDFStav("Request");
    /** Kniha je uzamcena. */
    public static final PDFStav ZAMEK = new PDFStav("Locked");
    /** Probiha generovani PDF. */
    public static final PDFStav ZPRACOVANI = new PDFStav("Rendering");
    /** PDF pripravene k vytisku. */
    public static final PDFStav HOTOVE = new PDFStav("Ready");
    /** Vyskytla se chyba pri generovani PDF. */
    public static final PDFStav CHYBA = new PDFStav("Error");

    private static final long serialVersionUID = -7872570308679721227L;

    private String value;

    private PDFStav(String value) {
        this.value = value;
    }

    protected PDFStav() {
    }

    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Exact, case-sensitive lookup: "Ready" returns HOTOVE, and anything else, null included,
     * throws IllegalArgumentException naming the accepted values.
     */
    public static PDFStav fromString(String value) {
        PDFStav typeValue = (PDFStav) values.get(value);

        if (typeValue == null) throw new IllegalArgumentException(
                "invalid value '" + value + "', possible values are: " + literals);

        return typeValue;
    }

    public String getValue() {
        return value;
    }

    /**
     * Compares the value strings, so CHYBA ("Error") orders before HOTOVE ("Ready") whatever the
     * declaration order.
     */
    public int compareTo(Object that) {
        return this == that ? 0 : this.getValue().compareTo(((PDFStav)that).getValue());
    }

    public static List<String> literals() {
        return literals;
    }

    public static List<String> names() {
        return names;
    }

    public boolean equals(Object object) {
        return this == object || (object instanceof PDFStav && ((PDFStav)object).getValue().equals(this.getValue()));
    }

    public int hashCode() {
        return getValue().hashCode();
    }

    /**
     * Returns the registered constant, so a deserialized state is the same instance as
     * PDFStav.HOTOVE or the other constants.
     */
    private Object readResolve() throws ObjectStreamException {
        return PDFStav.fromString(value);
    }

    /**
     * Sized exactly for five entries with load factor 1, so filling it never triggers a resize.
     */
    private static final Map<String, PDFStav> values = new HashMap<>(5, 1);

    private static List<String> literals = new ArrayList<>(5);

    private static List<String> names = new ArrayList<>(5);

    static {
        // The registration order here fixes the order of literals() and names(), which match each
        // other position by position.
        values.put(ZADOST.value, ZADOST);
        literals.add(ZADOST.value);
        names.add("ZADOST");
        values.put(ZAMEK.value, ZAMEK);
        literals.add(ZAMEK.value);
        names.add("ZAMEK");
        values.put(ZPRACOVANI.value, ZPRACOVANI);
        literals.add(ZPRACOVANI.value);
        names.add("ZPRACOVANI");
        values.put(HOTOVE.value, HOTOVE);
        literals.add(HOTOVE.value);
        names.add("HOTOVE");
        values.put(CHYBA.value, CHYBA);
        literals.add(CHYBA.value);
        names.add("CHYBA");

        literals = Collections.unmodifiableList(literals);
        names = Collections.unmodifiableList(names);
    }

    /**
     * Returns a copy in HashMap order, not declaration order.
     */
    public static List<PDFStav> getValues() {
        return new ArrayList<>(values.values());
    }
}
