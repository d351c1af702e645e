/*
 * Extends the id and serial pair with a byte array and two Integer dimensions, all of them
 * nullable. The copy constructor and copy move all five values by reference. The byte array is
 * therefore shared between the two objects, and a change to its bytes shows in both.
 */
package cz.teltazo.bestphotobook.dock.model.content;

import java.io.Serializable;

public class ContentNahledVO extends ContentIdentifikatorVO implements Serializable {

	private static final long serialVersionUID = 8740350774683742589L;

	private byte[] nahled;
	private Integer tiskWidth;
	private Integer tiskHeight;
	
    public ContentNahledVO() {
        super();
        this.nahled = null;
        this.tiskWidth = null;
        this.tiskHeight = null;
    }

	/**
	 * Sets only the three content values; id and serial stay as the no-argument DefaultVO
	 * constructor leaves them.
	 */
	public ContentNahledVO(byte[] nahled,
			Integer tiskWidth, Integer tiskHeight) {
        super();
        this.nahled = nahled;
        this.tiskWidth = tiskWidth;
        this.tiskHeight = tiskHeight;
    }

	public ContentNahledVO(Long id, Long serial, byte[] nahled, Integer tiskWidth, Integer tiskHeight) {
        super(id, serial);
        this.nahled = nahled;
        this.tiskWidth = tiskWidth;
        this.tiskHeight = tiskHeight;
    }

    public ContentNahledVO(ContentNahledVO otherBean) {
    	this(otherBean.getId(), otherBean.getSerial(), otherBean.getNahled(), otherBean.getTiskWidth(), otherBean.getTiskHeight());
    }
    
    /**
     * Overloads rather than overrides the parent copy. A call whose argument is typed
     * ContentIdentifikatorVO runs the parent version and moves only id and serial. A null argument
     * changes nothing.
     */
    public void copy(ContentNahledVO otherBean) {
        if(otherBean != null) {
            this.setId(otherBean.getId());
            this.setSerial(otherBean.getSerial());
            this.setNahled(otherBean.getNahled());
            this.setTiskWidth(otherBean.getTiskWidth());
            this.setTiskHeight(otherBean.getTiskHeight());
        }
    }

	public byte[] getNahled() {
		return nahled;
	}

	public void setNahled(byte[] nahled) {
		this.nahled = nahled;
	}

	public Integer getTiskWidth() {
		return tiskWidth;
	}

	public void setTiskWidth(Integer tiskWidth) {
		this.tiskWidth = tiskWidth;
	}

	public Integer getTiskHeight() {
		return tiskHeight;
	}

	public void setTiskHeight(Integer tiskHeight) {
		this.tiskHeight = tiskHeight;
	}
	
}
