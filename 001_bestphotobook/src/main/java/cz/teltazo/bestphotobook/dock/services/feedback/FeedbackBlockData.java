/*
 * FeedbackBlock that also carries a byte array named data, alongside the inherited nazev.
 */
package cz.teltazo.bestphotobook.dock.services.feedback;

import java.io.Serializable;

public class FeedbackBlockData extends FeedbackBlock implements Serializable {

	private static final long serialVersionUID = -8060825832672892737L;

	/**
	 * The array reference is kept as given; neither the copy constructor nor copy clones it, so
	 * both beans share one array.
	 */
	private byte[] data;

	public FeedbackBlockData() {
		super();
		data = null;
	}

	public FeedbackBlockData(String nazev, byte[] data) {
		super(nazev);
		this.data = data;
	}

	/**
	 * Throws NullPointerException when otherBean is null.
	 */
	public FeedbackBlockData(FeedbackBlockData otherBean) {
		this(otherBean.getNazev(), otherBean.getData());
	}

	/**
	 * This overload takes FeedbackBlockData. An argument whose static type is FeedbackBlock
	 * selects the inherited copy instead, which sets only nazev and leaves data untouched.
	 */
	public void copy(FeedbackBlockData otherBean) {
		if (otherBean != null) {
			setNazev(otherBean.getNazev());
			setData(otherBean.getData());
		}
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

}
