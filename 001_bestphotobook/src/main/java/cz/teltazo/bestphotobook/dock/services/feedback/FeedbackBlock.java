/*
 * Serializable bean holding one nazev string, and the base class of FeedbackBlockData and
 * FeedbackBlockMap. It can be built empty, from a nazev, or from another block.
 */
package cz.teltazo.bestphotobook.dock.services.feedback;

import java.io.Serializable;

public class FeedbackBlock implements Serializable {

	private static final long serialVersionUID = 4246475369712588923L;

	private String nazev;

	public FeedbackBlock() {
		nazev = null;
	}

	public FeedbackBlock(String nazev) {
		this.nazev = nazev;
	}

	/**
	 * Throws NullPointerException when otherBean is null, unlike copy, which ignores null.
	 */
	public FeedbackBlock(FeedbackBlock otherBean) {
		this(otherBean.getNazev());
	}

	/**
	 * Leaves this block unchanged when otherBean is null.
	 */
	public void copy(FeedbackBlock otherBean) {
		if (otherBean != null) {
			setNazev(otherBean.getNazev());
		}
	}

	public String getNazev() {
		return nazev;
	}

	public void setNazev(String nazev) {
		this.nazev = nazev;
	}

}
