/*
 * Implements a fixed, serializable set of role constants in the pre-Java-5 type-safe enum style.
 * Each constant wraps a string value, and a static block registers every constant in a lookup map
 * and in two read-only lists. fromString resolves a value back to its canonical instance.
 * readResolve sends deserialization through that same lookup, so each role stays a single shared
 * instance and can be compared with ==.
 */
package cz.teltazo.bestphotobook.dock.model.autentikace;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoleEnum implements Serializable {

	private static final long serialVersionUID = 7454695388195780834L;
    
    //value mapping
    public static final RoleEnum UZIVATEL = new RoleEnum("Uzivatel");
    public static final RoleEnum ADMIN = new RoleEnum("Admin");
    public static final RoleEnum OPERATOR = new RoleEnum("Operator");
    public static final RoleEnum SYSTEM = new RoleEnum("System");
    public static final RoleEnum ACCOUNTANT = new RoleEnum("Accountant");

    private String value;

    /**
     * Private, so only the five constants below are built with a value; it must not touch the map
     * or lists, which are still null while these constants are being created.
     */
    private RoleEnum(String value) {
        this.value = value;
    }

    protected RoleEnum() {
    }
    
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Lookup is exact and case-sensitive: fromString("Admin") returns ADMIN, while "admin" or null
     * finds no map entry and throws IllegalArgumentException listing [Uzivatel, Admin, Operator,
     * System, Accountant].
     */
    public static RoleEnum fromString(String value) {
        RoleEnum typeValue = (RoleEnum)values.get(value);
        if (typeValue != null) {
            return typeValue;
        } else {
            throw new IllegalArgumentException("invalid value '" + value + "', possible values are: " + literals);
        }
    }

    public String getValue() {
        return value;
    }

    /**
     * Orders by value string, e.g. ACCOUNTANT before ADMIN because 'c' sorts before 'd'; an
     * argument that is not a RoleEnum throws ClassCastException.
     */
    public int compareTo(Object that) {
        return (this == that)
            ? 0
            : this.getValue().compareTo(((RoleEnum)that).getValue());
    }

    public static List<String> literals() {
        return literals;
    }

    public static List<String> names() {
        return names;
    }

    public boolean equals(Object object) {
        return this == object ||
            object instanceof RoleEnum &&
            ((RoleEnum)object).getValue().equals(this.getValue());
    }

    public int hashCode() {
        return this.getValue().hashCode();
    }

    /**
     * Swaps a freshly deserialized object for the registered constant with the same value; an
     * unknown value makes deserialization throw IllegalArgumentException.
     */
    private Object readResolve()
        throws ObjectStreamException
    {
        return RoleEnum.fromString(value);
    }

    //map for value mapping
    private static final Map<String, RoleEnum> values = new HashMap<String, RoleEnum>(5, 1.0f);

    private static List<String> literals = new ArrayList<String>(5);

    private static List<String> names = new ArrayList<String>(5);

    static {
        // Runs after the constants and collections above it are initialized; the lists keep
        // declaration order, unlike getValues, which follows HashMap order.
        values.put(UZIVATEL.value, UZIVATEL);
        literals.add(UZIVATEL.value);
        names.add("UZIVATEL");
        values.put(ADMIN.value, ADMIN);
        literals.add(ADMIN.value);
        names.add("ADMIN");
        values.put(OPERATOR.value, OPERATOR);
        literals.add(OPERATOR.value);
        names.add("OPERATOR");
        values.put(SYSTEM.value, SYSTEM);
        literals.add(SYSTEM.value);
        names.add("SYSTEM");
        values.put(ACCOUNTANT.value, ACCOUNTANT);
        literals.add(ACCOUNTANT.value);
        names.add("ACCOUNTANT");
        literals = Collections.unmodifiableList(literals);
        names = Collections.unmodifiableList(names);
    }

    public static List<RoleEnum> getValues()
    {
        return new ArrayList<RoleEnum>(values.values());
    }
}
