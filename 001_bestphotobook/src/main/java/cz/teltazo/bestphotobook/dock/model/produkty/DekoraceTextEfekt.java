/*
 * Enumerates the text effects NONE, GLOW and SHADOW as a type-safe enumeration keyed by literals
 * equal to the constant names. The static block registers each constant in a map used by
 * fromString and in ordered read-only lists. readResolve passes deserialized instances through
 * fromString so each effect exists once, and equals, hashCode and compareTo all use the literal.
 */
package cz.teltazo.bestphotobook.dock.model.produkty;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DekoraceTextEfekt implements Serializable
{ 
    private static final long serialVersionUID = -7452848388594485888L;


    /**
     * The constants must stay above the static block, which reads their value fields while filling
     * the map and lists.
     */
    public final static DekoraceTextEfekt NONE = new DekoraceTextEfekt("NONE");
    
    public final static DekoraceTextEfekt GLOW = new DekoraceTextEfekt("GLOW");
    
    public final static DekoraceTextEfekt SHADOW = new DekoraceTextEfekt("SHADOW");
     
    
    /**
     * The value.
     */
    private String value;
    
    /**
     * Private constructor.
     *
     * @param s the value to set.
     */
    private DekoraceTextEfekt(String s) {
        value = s;
    }

    protected DekoraceTextEfekt(){
    }

    public String toString() {
        return String.valueOf(value);
    }  
    
    public static DekoraceTextEfekt fromString(String s) {
        // Lookup is exact and case-sensitive: fromString("GLOW") returns GLOW, while
        // fromString("glow") or fromString(null) throws with a message listing [NONE, GLOW,
        // SHADOW].
        DekoraceTextEfekt typeValue = (DekoraceTextEfekt)(values.get(s));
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
            DekoraceTextEfekt that = (DekoraceTextEfekt)object;
            // Orders by literal, giving GLOW < NONE < SHADOW, which differs from the declaration
            // order in literals().
            return this.getValue().compareTo(that.getValue());
        }
    }

    /** values **/
	private static final Map<String, DekoraceTextEfekt> values = new HashMap<String, DekoraceTextEfekt>(3, (float) 1.0);
    /** literals **/
	private static  List<String> literals = new ArrayList<String>(3);
    /** names **/
	private static List<String> names = new ArrayList<String>(3);

	static {
		// //////////// LITERALS ////////////
		values.put(NONE.value, NONE);
        // The map was created with capacity 3 and load factor 1.0. HashMap rounds that to a table
        // of 4 with threshold 4, so these three puts never trigger a resize.
        literals.add(NONE.value);
		values.put(GLOW.value, GLOW);
        literals.add(GLOW.value);
		values.put(SHADOW.value, SHADOW);
        literals.add(SHADOW.value);
		// //////////// NAMES ////////////
        names.add("NONE");
        names.add("GLOW");
        names.add("SHADOW");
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
        return this == object || (object instanceof DekoraceTextEfekt && ((DekoraceTextEfekt)object).getValue().equals(this.getValue()));
    }
    
    public int hashCode() {
        return this.getValue().hashCode();
    }
    
    /**
     * A value in the stream that is not registered makes this throw IllegalArgumentException
     * rather than an ObjectStreamException.
     */
    private Object readResolve() throws ObjectStreamException {
        return DekoraceTextEfekt.fromString(this.value);
    }
    
        
	/**
	 * Returns all the values as List.
	 * 
	 * @return the list of DekoraceTextEfekt
	 */
    @SuppressWarnings("unchecked")
    public static List<DekoraceTextEfekt> getValues()
    {
		return new ArrayList<DekoraceTextEfekt>(values.values());
	}
}
