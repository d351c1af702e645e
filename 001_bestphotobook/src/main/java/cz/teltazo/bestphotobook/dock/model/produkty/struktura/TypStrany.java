/*
 * Defines four page-type constants in the type-safe enum pattern, each wrapping one text literal.
 * Fields initialize in source order, so the constants exist before the static block puts each one
 * into the lookup map and the literal and name lists. The block then replaces both lists with
 * unmodifiable views. fromString uses the map, and readResolve sends deserialized objects through
 * fromString so that only these four instances stay in use.
 */
package cz.teltazo.bestphotobook.dock.model.produkty.struktura;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypStrany implements Serializable {

    private static final long serialVersionUID = 8387983741164981458L;

    /**
     * The Java name and the literal differ; for example, OBALKA carries "Cover". names() lists the
     * Java names and literals() the stored text.
     */
    public static final TypStrany OBALKA = new TypStrany("Cover");
    public static final TypStrany NORMAL = new TypStrany("Template");
    public static final TypStrany SPECIAL = new TypStrany("Special");
    public static final TypStrany PRAZDNA = new TypStrany("Empty");

    private String value;

    private TypStrany( String value ) {
        this.value = value;
    }

    protected  TypStrany() {
    }

    public String toString() {
        return String.valueOf( this.value );
    }

    /**
     * Does an exact, case-sensitive lookup. "cover" or null throws an IllegalArgumentException
     * whose message lists [Cover, Template, Special, Empty].
     */
    public static TypStrany fromString( String value ) {
        TypStrany typeValue = (TypStrany) values.get(value);
        if (typeValue == null) {
            throw new IllegalArgumentException("invalid value '" + value + "', possible values are: " + literals);
        } else {
            return typeValue;
        }
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Compares by literal text, so Cover sorts before Empty, Special and Template in that order.
     * The argument must be a TypStrany, or a ClassCastException follows.
     */
    public int compareTo( Object that ) {
        return this==that
                ? 0
                : this.getValue().compareTo( ((TypStrany) that).getValue() );
    }

    public static List<String> literals() {
        return literals;
    }

    public static List<String> names() {
        return names;
    }

    public boolean equals( Object object ) {
        return this==object
                || (object instanceof TypStrany
                && ((TypStrany) object).getValue().equals(this.getValue()) );
    }

    public int hashCode() {
        return getValue().hashCode();
    }

    // keeps the constants unique after deserialization
    private Object readResolve() throws ObjectStreamException {
        return TypStrany.fromString( this.value );
    }

    /**
     * Capacity 4 with load factor 1 holds the four entries without a rehash.
     */
    private static final Map<String, TypStrany> values = new HashMap<String, TypStrany>(4, 1);
    private static List<String> literals = new ArrayList<String>(4);
    private static List<String> names = new ArrayList<String>(4);

    static
    {
        values.put( OBALKA.value, OBALKA );
        literals.add( OBALKA.value );
        names.add( "OBALKA" );
        values.put( NORMAL.value, NORMAL );
        literals.add( NORMAL.value );
        names.add( "NORMAL" );
        values.put( SPECIAL.value, SPECIAL );
        literals.add( SPECIAL.value );
        names.add( "SPECIAL" );
        values.put( PRAZDNA.value, PRAZDNA );
        literals.add( PRAZDNA.value );
        names.add( "PRAZDNA" );
        literals = Collections.unmodifiableList(literals);
        names = Collections.unmodifiableList(names);
    }

    /**
     * Returns a new list on each call, in HashMap order rather than declaration order.
     */
    public static List<TypStrany> getValues() {
        return new ArrayList<TypStrany>(values.values());
    }
}
