/*
 * Holds the two horizontal sides, WEST and EAST, as a type-safe enumeration whose lookup key is
 * the mixed-case literal ("West", "East"), not the constant name. The static block fills a
 * literal-to-instance map and two read-only lists, literals and names, in declaration order.
 * fromString, readResolve, equals, hashCode and compareTo all work from the literal, so
 * deserialization returns the registered instance.
 */
package cz.teltazo.bestphotobook.dock.model.produkty;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlignHorizontal implements Serializable
{ 
    private static final long serialVersionUID = 7778372644891616368L;


    public final static AlignHorizontal WEST = new AlignHorizontal("West");
    
    public final static AlignHorizontal EAST = new AlignHorizontal("East");
     
    
    /**
     * The value.
     */
    private String value;
    
    /**
     * Private constructor.
     *
     * @param s the value to set.
     */
    private AlignHorizontal(String s) {
        value = s;
    }

    protected AlignHorizontal(){
    }

    public String toString() {
        return String.valueOf(value);
    }  
    
    public static AlignHorizontal fromString(String s) {
        // Lookup uses the literal, not the name: fromString("West") returns WEST, while
        // fromString("WEST") throws with a message listing [West, East].
        AlignHorizontal typeValue = (AlignHorizontal)(values.get(s));
        if (null == typeValue) {
            throw new IllegalArgumentException
                ("invalid value '" + s + "', possible values are: " + literals);
        }
        return typeValue;
    }  
    
    public String getValue() {
        return this.value;
    }

    /**
     * Orders by the literal string, so EAST ("East") sorts before WEST ("West"). An argument that
     * is not an AlignHorizontal throws ClassCastException.
     */
    public int compareTo(Object object) {
        if (this == object) {
            return 0;
        } else {
            AlignHorizontal that = (AlignHorizontal)object;
            return this.getValue().compareTo(that.getValue());
        }
    }

    /** values **/
	private static final Map<String, AlignHorizontal> values = new HashMap<String, AlignHorizontal>(2, (float) 1.0);
    /** literals **/
	private static  List<String> literals = new ArrayList<String>(2);
    /** names **/
	private static List<String> names = new ArrayList<String>(2);

	static {
		// //////////// LITERALS ////////////
		values.put(WEST.value, WEST);
        literals.add(WEST.value);
		values.put(EAST.value, EAST);
        literals.add(EAST.value);
		// //////////// NAMES ////////////
        names.add("WEST");
        // names holds constant identifiers in the same positions as literals, so names().get(i)
        // and literals().get(i) describe the same constant.
        names.add("EAST");
    	//////////// LITERALS ////////////
		literals = Collections.unmodifiableList(literals);
		//////////// NAMES ////////////
		names = Collections.unmodifiableList(names);

	}
    
    /**
     * Returns literal values.
     * 
     * @return List the list of values
     */
    public static List<String> literals() {
        return literals;
    }
    
    /**
     * Returns name values.
     * 
     * @return List the list of values
     */
    public static List<String> names() {
        return names;
    }
    
    public boolean equals(Object object) {
        return this == object || (object instanceof AlignHorizontal && ((AlignHorizontal)object).getValue().equals(this.getValue()));
    }
    
    public int hashCode() {
        return this.getValue().hashCode();
    }
    
    /**
     * Without this, each deserialized object would be a fresh instance and == against WEST or EAST
     * would fail. A literal that is not registered makes it throw IllegalArgumentException.
     */
    private Object readResolve() throws ObjectStreamException {
        return AlignHorizontal.fromString(this.value);
    }
    
        
	/**
	 * Returns all the values as List.
	 * 
	 * @return the list of AlignHorizontal
	 */
    @SuppressWarnings("unchecked")
    public static List<AlignHorizontal> getValues()
    {
		// Copies the map's values into a new list that callers may change freely. The order
		// follows HashMap iteration, not the declaration order that literals() keeps.
		return new ArrayList<AlignHorizontal>(values.values());
	}
}
