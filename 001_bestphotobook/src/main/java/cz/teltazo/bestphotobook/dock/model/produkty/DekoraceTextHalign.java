/*
 * Enumerates horizontal text alignment, LEFT, RIGHT, CENTER and JUSTIFY, as a type-safe
 * enumeration whose literals equal the constant names. The static block fills a
 * literal-to-instance map and two read-only lists in declaration order. fromString and readResolve
 * resolve text through the map, so deserialized objects come back as the registered instances.
 * Equality, hashing and ordering compare the literal strings.
 */
package cz.teltazo.bestphotobook.dock.model.produkty;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DekoraceTextHalign implements Serializable
{ 
    private static final long serialVersionUID = 4478316719335709411L;


    public final static DekoraceTextHalign LEFT = new DekoraceTextHalign("LEFT");
    
    public final static DekoraceTextHalign RIGHT = new DekoraceTextHalign("RIGHT");
    
    /**
     * Shares the literal "CENTER" with Align.CENTER, but equals requires a DekoraceTextHalign, so
     * the two are never equal.
     */
    public final static DekoraceTextHalign CENTER = new DekoraceTextHalign("CENTER");
    
    public final static DekoraceTextHalign JUSTIFY = new DekoraceTextHalign("JUSTIFY");
     
    
    /**
     * The value.
     */
    private String value;
    
    /**
     * Private constructor.
     *
     * @param s the value to set.
     */
    private DekoraceTextHalign(String s) {
        value = s;
    }

    protected DekoraceTextHalign(){
    }

    public String toString() {
        return String.valueOf(value);
    }  
    
    public static DekoraceTextHalign fromString(String s) {
        // fromString("JUSTIFY") returns JUSTIFY. "Justify" or null throws, with a message listing
        // [LEFT, RIGHT, CENTER, JUSTIFY].
        DekoraceTextHalign typeValue = (DekoraceTextHalign)(values.get(s));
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
            DekoraceTextHalign that = (DekoraceTextHalign)object;
            // Compares literals alphabetically: CENTER < JUSTIFY < LEFT < RIGHT.
            return this.getValue().compareTo(that.getValue());
        }
    }

    /** values **/
	private static final Map<String, DekoraceTextHalign> values = new HashMap<String, DekoraceTextHalign>(4, (float) 1.0);
    /** literals **/
	private static  List<String> literals = new ArrayList<String>(4);
    /** names **/
	private static List<String> names = new ArrayList<String>(4);

	static {
		// //////////// LITERALS ////////////
		values.put(LEFT.value, LEFT);
        literals.add(LEFT.value);
		values.put(RIGHT.value, RIGHT);
        literals.add(RIGHT.value);
		values.put(CENTER.value, CENTER);
        literals.add(CENTER.value);
		// With capacity 4 and load factor 1.0 the threshold is 4, so the fourth put still fits
		// without a resize.
		values.put(JUSTIFY.value, JUSTIFY);
        literals.add(JUSTIFY.value);
		// //////////// NAMES ////////////
        names.add("LEFT");
        names.add("RIGHT");
        names.add("CENTER");
        names.add("JUSTIFY");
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
        // Returns the same read-only list on each call; here names and literals hold identical
        // strings.
        return names;
    }
    
    public boolean equals(Object object) {
        return this == object || (object instanceof DekoraceTextHalign && ((DekoraceTextHalign)object).getValue().equals(this.getValue()));
    }
    
    public int hashCode() {
        return this.getValue().hashCode();
    }
    
    private Object readResolve() throws ObjectStreamException {
        return DekoraceTextHalign.fromString(this.value);
    }
    
        
	/**
	 * Returns all the values as List.
	 * 
	 * @return the list of DekoraceTextHalign
	 */
    @SuppressWarnings("unchecked")
    public static List<DekoraceTextHalign> getValues()
    {
		// Returns a new list on each call, ordered by HashMap iteration rather than by
		// declaration.
		return new ArrayList<DekoraceTextHalign>(values.values());
	}
}
