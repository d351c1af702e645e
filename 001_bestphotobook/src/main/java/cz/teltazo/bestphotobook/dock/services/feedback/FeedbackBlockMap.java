/*
 * FeedbackBlock that also carries a raw Map, alongside the inherited nazev.
 */
package cz.teltazo.bestphotobook.dock.services.feedback;

import java.io.Serializable;
import java.util.Map;

public class FeedbackBlockMap extends FeedbackBlock implements Serializable {

	private static final long serialVersionUID = 7894215296991735114L;

	/**
	 * The Map reference is kept as given; the copy constructor and copy share the same Map object
	 * instead of duplicating its entries.
	 */
	private Map map;

	public FeedbackBlockMap() {
		super();
		map = null;
	}

	public FeedbackBlockMap(String nazev, Map map) {
		super(nazev);
		this.map = map;
	}

	/**
	 * Throws NullPointerException when otherBean is null.
	 */
	public FeedbackBlockMap(FeedbackBlockMap otherBean) {
		this(otherBean.getNazev(), otherBean.getMap());
	}

	/**
	 * An argument typed only as FeedbackBlock resolves to the inherited copy, which sets nazev and
	 * leaves map unchanged.
	 */
	public void copy(FeedbackBlockMap otherBean) {
		if (otherBean != null) {
			setNazev(otherBean.getNazev());
			setMap(otherBean.getMap());
		}
	}

	public Map getMap() {
		return map;
	}

	public void setMap(Map map) {
		this.map = map;
	}

}
