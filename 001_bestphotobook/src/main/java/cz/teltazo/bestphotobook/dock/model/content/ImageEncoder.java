/*
 * Fixed set of three encoder constants built as a serializable enum-like class. Each instance
 * wraps a string value. The static block registers every constant in a lookup map and two
 * read-only lists, and fromString and readResolve turn a string back into the single shared
 * instance. Textual order matters: the constants are created before the map and lists are
 * initialised, and the static block fills those afterwards.
 */
package cz.teltazo.bestphotobook.dock.model.content;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageEncoder implements Serializable  {

    private static final long serialVersionUID = -2214497800612212840L;

    public static final ImageEncoder JPEG = new ImageEncoder("JPEG");
    public static final ImageEncoder PNG = new ImageEncoder("PNG");
    public static final ImageEncoder J2_K = new ImageEncoder("J2K");

    private String value = null;

    private ImageEncoder(String value) {
        this.value = value;
    }

    protected ImageEncoder() {
    }

    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Looks the string up in values; an unknown or null string throws IllegalArgumentException
     * listing literals. The key is the value, not the field name: fromString("J2K") returns J2_K,
     * while fromString("J2_K") throws.
     */
    public static ImageEncoder fromString(String value) {
        ImageEncoder typeValue = (ImageEncoder)values.get(value);
        if (typeValue == null) {
            throw new IllegalArgumentException("invalid value '" + value
                              + "', possible values are: " + literals);
        }
        return typeValue;
    }

    public String getValue() {
        return value;
    }

    /**
     * Orders by the string value, so J2K sorts before JPEG, which sorts before PNG. An argument
     * that is not an ImageEncoder throws ClassCastException.
     */
    public int compareTo(Object that) {
        return (this == that) ? 0 : this.getValue().compareTo(((ImageEncoder)that).getValue());
    }

    public static List<String> literals() {
        return literals;
    }

    public static List<String> names() {
        return names;
    }

    public boolean equals(Object object) {
        return (this == object) || ((object instanceof ImageEncoder) && ((ImageEncoder)object).getValue().equals(this.getValue()));
    }

    public int hashCode() {
        return this.getValue().hashCode();
    }

    /**
     * Swaps each deserialized copy for the registered constant with the same value, keeping one
     * instance per value.
     */
    private Object readResolve() throws ObjectStreamException {
        return fromString(value);
    }

    private static final Map<String, ImageEncoder> values = new HashMap<String, ImageEncoder>(3,1.0f);
    private static List<String> literals = new ArrayList<String>(3);
    private static List<String> names = new ArrayList<String>(3);

    static {
        values.put(ImageEncoder.JPEG.value, ImageEncoder.JPEG);
        literals.add(ImageEncoder.JPEG.value);
        names.add("JPEG");
        values.put(ImageEncoder.PNG.value, ImageEncoder.PNG);
        literals.add(ImageEncoder.PNG.value);
        names.add("PNG");
        values.put(ImageEncoder.J2_K.value, ImageEncoder.J2_K);
        literals.add(ImageEncoder.J2_K.value);
        names.add("J2_K");
        // The lists are wrapped only after they are filled, so literals() and names() hand out
        // lists that reject changes.
        literals = Collections.unmodifiableList(literals);
        names = Collections.unmodifiableList(names);
    }

    /**
     * The order follows HashMap iteration, not declaration. Each call builds a fresh list that the
     * caller may change.
     */
    public static List<ImageEncoder> getValues() {
        return new ArrayList<ImageEncoder>(values.values());
    }
}
