/*
 * Serializable pair of a float cena and a MenaVO, which default to 0.0f and null.
 */
package cz.teltazo.bestphotobook.dock.services.produkty;

import cz.teltazo.bestphotobook.dock.model.klient.MenaVO;

import java.io.Serializable;

public class CenaX implements Serializable {

	private static final long serialVersionUID = -2321470745140433886L;

	private float cena;

	/**
	 * Kept by reference, so the copy constructor and copy leave both beans pointing at the same
	 * MenaVO.
	 */
	private MenaVO mena;

	public CenaX() {
		cena = 0.0f;
		mena = null;
	}

	public CenaX(float cena, MenaVO mena) {
		this.cena = cena;
		this.mena = mena;
	}

	/**
	 * Throws NullPointerException when otherBean is null.
	 */
	public CenaX(CenaX otherBean) {
		this(otherBean.getCena(), otherBean.getMena());
	}

	/**
	 * Leaves this instance unchanged when otherBean is null; otherwise it overwrites both cena and
	 * mena.
	 */
	public void copy(CenaX otherBean) {
		if (otherBean != null) {
			setCena(otherBean.getCena());
			setMena(otherBean.getMena());
		}
	}

	public float getCena() {
		return cena;
	}

	public void setCena(float cena) {
		this.cena = cena;
	}

	public MenaVO getMena() {
		return mena;
	}

	public void setMena(MenaVO mena) {
		this.mena = mena;
	}

}
