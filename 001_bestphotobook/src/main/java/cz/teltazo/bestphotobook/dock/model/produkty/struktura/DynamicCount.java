/*
 * Implements a closed set of three string-valued constants in the type-safe enum pattern. Each
 * constant wraps one literal, and a static map resolves a literal back to its single instance.
 * readResolve routes deserialized copies through that map, so identity comparison keeps working.
 * Static fields initialize in source order, so the three constants exist before the static block
 * registers them in the map and the two lists, which are then wrapped as unmodifiable.
 */
package cz.teltazo.bestphotobook.dock.model.produkty.struktura;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicCount implements Serializable {

    private static final long serialVersionUID = 2938274501510634446L;

    public static final DynamicCount DAYS_IN_MONTH = new DynamicCount("DaysInMonth");
    public static final DynamicCount WEEKS_IN_YEAR = new DynamicCount("WeeksInYear");
    public static final DynamicCount WEEKS_IN_MONTH = new DynamicCount("WeeksInMonth");

    private String value;

    private DynamicCount( String value ) {
        this.value = value;
    }

    /**
     * Leaves value null, so toString then yields the text "null".
     */
    protected  DynamicCount() {
    }

    public String toString() {
        return String.valueOf( this.value );
    }

    /**
     * Looks up the exact, case-sensitive literal in the map. Unknown text or null gives an
     * IllegalArgumentException whose message lists the literals, e.g. "[DaysInMonth, WeeksInYear,
     * WeeksInMonth]".
     */
    public static DynamicCount fromString( String value ) {
        DynamicCount typeValue = (DynamicCount) values.get(value);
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
     * Orders by literal text, so DaysInMonth sorts before WeeksInMonth, which sorts before
     * WeeksInYear. Passing anything but a DynamicCount causes a ClassCastException.
     */
    public int compareTo( Object that ) {
        return this==that
                ? 0
                : this.getValue().compareTo( ((DynamicCount) that).getValue() );
    }

    public static List<String> literals() {
        return literals;
    }

    public static List<String> names() {
        return names;
    }

    public boolean equals( Object object ) {
        return this==object
                || (object instanceof DynamicCount
                && ((DynamicCount) object).getValue().equals(this.getValue()) );
    }

    public int hashCode() {
        return getValue().hashCode();
    }

    // keeps the constants unique after deserialization
    private Object readResolve() throws ObjectStreamException {
        return DynamicCount.fromString( this.value );
    }

    /**
     * Capacity 3 with load factor 1 lets the three entries fit without a rehash.
     */
    private static final Map<String, DynamicCount> values = new HashMap<String, DynamicCount>(3, 1);
    private static List<String> literals = new ArrayList<String>(3);
    private static List<String> names = new ArrayList<String>(3);

    static
    {
        values.put( DAYS_IN_MONTH.value, DAYS_IN_MONTH );
        literals.add( DAYS_IN_MONTH.value );
        names.add( "DAYS_IN_MONTH" );
        values.put( WEEKS_IN_YEAR.value, WEEKS_IN_YEAR );
        literals.add( WEEKS_IN_YEAR.value );
        names.add( "WEEKS_IN_YEAR" );
        values.put( WEEKS_IN_MONTH.value, WEEKS_IN_MONTH );
        literals.add( WEEKS_IN_MONTH.value );
        names.add( "WEEKS_IN_MONTH" );
        literals = Collections.unmodifiableList(literals);
        names = Collections.unmodifiableList(names);
    }

    /**
     * Returns a new list on each call, in HashMap iteration order, which is not the declaration
     * order.
     */
    public static List<DynamicCount> getValues() {
        return new ArrayList<DynamicCount>(values.values());
    }

}
