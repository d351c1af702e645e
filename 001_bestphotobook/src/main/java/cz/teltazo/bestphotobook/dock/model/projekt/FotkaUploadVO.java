/*
 * Extends FotkaVO with a raw byte array and the ImageEncoder that goes with it, so one object
 * carries the bytes together with the inherited id and serial. The copy constructor and copy store
 * the same array and encoder references rather than duplicates, so a later change to the array's
 * contents shows in both objects.
 */
package cz.teltazo.bestphotobook.dock.model.projekt;

import cz.teltazo.bestphotobook.dock.model.content.ImageEncoder;

import java.io.Serializable;

public class FotkaUploadVO extends FotkaVO implements Serializable {

	private static final long serialVersionUID = 7985859818208220904L;

	private byte[] data;
	private ImageEncoder encoder;

	/**
	 * The encoder is left null here as well as the data.
	 */
	public FotkaUploadVO() {
		super();
		this.data = null;
	}

	public FotkaUploadVO(byte[] data) {
		super();
		this.data = data;
	}

	public FotkaUploadVO(Long id, Long serial, byte[] data, ImageEncoder encoder) {
		super(id, serial);
		this.data = data;
		this.encoder = encoder;
	}

	/**
	 * A null argument throws NullPointerException at the first getter, while copy ignores null.
	 */
	public FotkaUploadVO(FotkaUploadVO otherBean) {
		this(otherBean.getId(), otherBean.getSerial(), otherBean.getData(),
				otherBean.getEncoder());
	}

	public void copy(FotkaUploadVO otherBean) {
		if (otherBean != null) {
			setId(otherBean.getId());
			setSerial(otherBean.getSerial());
			setData(otherBean.getData());
			setEncoder(otherBean.getEncoder());
		}
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public ImageEncoder getEncoder() {
		return encoder;
	}

	public void setEncoder(ImageEncoder encoder) {
		this.encoder = encoder;
	}

}
