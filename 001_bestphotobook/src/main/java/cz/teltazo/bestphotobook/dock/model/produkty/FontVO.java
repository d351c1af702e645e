/*
 * Holds a text font as a serializable value object: a name, a style and a point size, given
 * together through the three-argument constructor or one by one through the setters, with no
 * checks on any value.
 */
package cz.teltazo.bestphotobook.dock.model.produkty;

import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

/**
 * The font of a text field: name, java.awt.Font style and point size.
 */
public class FontVO extends DefaultVO implements Serializable 
{
    /**
     * A fixed version id keeps serialized instances readable after class changes that would alter
     * the computed one.
     */
    private static final long serialVersionUID = 1L;

	private String name;
    private int style;
    private int size;

	/**
	 * The default constructor.
	 */
	public FontVO()
	{
		// The fields keep Java defaults until the setters fill them: a null name, and zero for
		// both style and size.
		super();
	}

	public FontVO(String name, int style, int size)
	{
		super();
		this.name = name;
		this.style = style;
		this.size = size;
	}

	public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
