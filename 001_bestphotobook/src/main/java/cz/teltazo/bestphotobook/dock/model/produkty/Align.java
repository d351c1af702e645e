/*
 * Defines a closed set of alignment constants, here only CENTER, as a type-safe enumeration keyed
 * by its string literal. The static block registers each constant in a lookup map and an ordered
 * literal list. fromString resolves text through that map, and readResolve sends deserialized
 * objects through fromString so each value stays a single shared instance. Equality, hashing and
 * ordering all compare the literal string.
 */
package cz.teltazo.bestphotobook.dock.model.produkty;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Align implements Serializable
{ 
    private static final long serialVersionUID = -6739806922208997820L;


    /**
     * CENTER must be declared above the static block, because Java initializes statics in textual
     * order and the block reads CENTER.value.
     */
    public final static Align CENTER = new Align("CENTER");

     
    
    /**
     * The value.
     */
    private String value;
    
    /**
     * Private constructor.
     *
     * @param s the value to set.
     */
    private Align(String s) {
        value = s;
    }

    /**
     * Leaves value null, so getValue returns null for an instance made this way.
     */
    protected Align(){
    }

    public String toString() {
        return String.valueOf(value);
    }  
    
    public static Align fromString(String s) {
        // A null or unknown key yields null from the map. Lookup is case-sensitive, so
        // fromString("center") fails because only "CENTER" is registered.
        Align typeValue = (Align)(values.get(s));
        if (null == typeValue) {
            throw new IllegalArgumentException
                ("invalid value '" + s + "', possible values are: " + literals);
        }
        return typeValue;
    }  
    
    public String getValue() {
        return this.value;
    }

    public int compareTo(Object object) {
        if (this == object) {
            return 0;
        } else {
            Align that = (Align)object;
            return this.getValue().compareTo(that.getValue());
        }
    }

    /** values **/
	private static final Map<String, Align> values = new HashMap<String, Align>(1, (float) 1.0);
    /** literals **/
	private static  List<String> literals = new ArrayList<String>(1);
    /** names **/
	private static List<String> names = new ArrayList<String>(1);

	static {
		// //////////// LITERALS ////////////
		values.put(CENTER.value, CENTER);
        // The literal list keeps insertion order and is wrapped read-only only after every
        // constant is added; adding to it after the wrap would throw
        // UnsupportedOperationException.
        literals.add(CENTER.value);
		// //////////// NAMES ////////////
        names.add("CENTER");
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
        return this == object || (object instanceof Align && ((Align)object).getValue().equals(this.getValue()));
    }
    
    public int hashCode() {
        return this.getValue().hashCode();
    }
    
    private Object readResolve() throws ObjectStreamException {
        return Align.fromString(this.value);
    }
    
        
	/**
	 * Returns all the values as List.
	 * 
	 * @return the list of Align
	 */
    @SuppressWarnings("unchecked")
    public static List<Align> getValues()
    {
		return new ArrayList<Align>(values.values());
	}
}
