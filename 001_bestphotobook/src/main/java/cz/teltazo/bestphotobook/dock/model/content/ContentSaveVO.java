/*
 * Bundles the id and serial with a byte array and the ImageEncoder chosen for it, so both travel
 * together. Copies share the array and point to the same encoder constant.
 */
package cz.teltazo.bestphotobook.dock.model.content;

import java.io.Serializable;

public class ContentSaveVO extends ContentIdentifikatorVO implements Serializable {

	private static final long serialVersionUID = 8152337922464646805L;

	private byte[] tisk;
	/**
	 * Holds one of the shared ImageEncoder constants, or null. After deserialization
	 * ImageEncoder.readResolve maps it back to the matching constant, so identity comparison with
	 * ImageEncoder.PNG and the like still holds.
	 */
	private ImageEncoder encoder;

    public ContentSaveVO() {
        super();
        this.tisk = null;
        this.encoder = null;
    }

    public ContentSaveVO(byte[] tisk, ImageEncoder encoder) {
        super();
        this.tisk = tisk;
        this.encoder = encoder;
    }

	public ContentSaveVO(Long id, Long serial, byte[] tisk, ImageEncoder encoder) {
        super(id, serial);
        this.tisk = tisk;
        this.encoder = encoder;
    }

    public ContentSaveVO(ContentSaveVO otherBean) {
    	this(otherBean.getId(), otherBean.getSerial(), otherBean.getTisk(), otherBean.getEncoder());
    }
    
    public void copy(ContentSaveVO otherBean) {
        if(otherBean != null) {
            this.setId(otherBean.getId());
            this.setSerial(otherBean.getSerial());
            this.setTisk(otherBean.getTisk());
            this.setEncoder(otherBean.getEncoder());
        }
    }

	public byte[] getTisk() {
		return tisk;
	}

	public void setTisk(byte[] tisk) {
		this.tisk = tisk;
	}

	public ImageEncoder getEncoder() {
		return encoder;
	}

	public void setEncoder(ImageEncoder encoder) {
		this.encoder = encoder;
	}
	
}
