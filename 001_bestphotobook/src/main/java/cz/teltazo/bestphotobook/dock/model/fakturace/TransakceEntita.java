/*
 * Defines a closed set of three serializable constants, each holding a one-letter code, in the
 * type-safe enumeration style. A static map from code to constant backs fromString. readResolve
 * also goes through fromString, so deserialized objects are swapped for the shared constants. The
 * literals and names lists keep declaration order and become read-only once the static block has
 * filled them.
 */
package cz.teltazo.bestphotobook.dock.model.fakturace;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransakceEntita implements Serializable {
    private static final long serialVersionUID = -326265169707956762L;

    public static final TransakceEntita PLATBA    = new TransakceEntita("P");
    public static final TransakceEntita OBJEDNAVKA = new TransakceEntita("O");
    public static final TransakceEntita UZIVATEL  = new TransakceEntita("U");

    private String value;

    private TransakceEntita(String value) {
        this.value = value;
    }

    /**
     * Leaves value null, so toString of such an instance yields the text "null" through
     * String.valueOf.
     */
    protected TransakceEntita() {
    }

    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Maps a code to its shared constant, for example "O" gives OBJEDNAVKA; any other string, null
     * included, finds nothing in the map and throws with the list of valid codes.
     */
    public static TransakceEntita fromString(String value) {
        TransakceEntita typeValue = values.get(value);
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
     * Orders by code text, so OBJEDNAVKA ("O") sorts before PLATBA ("P"), which sorts before
     * UZIVATEL ("U"); the argument is cast, so any other type throws ClassCastException.
     */
    public int compareTo(Object that) {
        return this == that ? 0 : this.getValue().compareTo((((TransakceEntita) that).getValue()));
    }

    public static List<String> literals() {
        return literals;
    }
    public static List<String> names() {
        return names;
    }

    public boolean equals(Object object) {
        return this == object ||
               object instanceof TransakceEntita && ((TransakceEntita)object).getValue().equals(this.getValue());
    }

    public int hashCode() {
        return this.getValue().hashCode();
    }


    /**
     * Replaces each deserialized copy with the matching constant, which keeps identity checks such
     * as == PLATBA true after a round trip.
     */
    private Object readResolve() throws ObjectStreamException {
        return fromString(value);
    }

    /**
     * Static fields start in text order, so the three constants above already exist when the
     * static block below fills this map; capacity 3 with load factor 1 holds them without a
     * resize.
     */
    private static final Map<String,TransakceEntita> values = new HashMap<String,TransakceEntita>(3, 1f);
    private static List<String> literals = new ArrayList<String>(3);
    private static List<String> names = new ArrayList<String>(3);

    static {
        values.put(PLATBA.value, PLATBA);
        literals.add(PLATBA.value);
        names.add("PLATBA");
        values.put(OBJEDNAVKA.value, OBJEDNAVKA);
        literals.add(OBJEDNAVKA.value);
        names.add("OBJEDNAVKA");
        values.put(UZIVATEL.value, UZIVATEL);
        literals.add(UZIVATEL.value);
        names.add("UZIVATEL");
        // Wrapping happens only after all adds, so the lists that literals() and names() hand out
        // reject any change.
        literals = Collections.unmodifiableList(literals);
        names = Collections.unmodifiableList(names);
    }

    /**
     * Builds a new list on each call, so callers may change it; HashMap iteration sets no order,
     * unlike literals().
     */
    public static List<TransakceEntita> getValues() {
        return new ArrayList<TransakceEntita>(values.values());
    }

}
