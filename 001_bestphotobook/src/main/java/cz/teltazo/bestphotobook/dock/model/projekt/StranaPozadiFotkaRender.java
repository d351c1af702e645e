/*
 * Pairs one Integer stranaIndex with one FotkaVO. It has no id or serial, since it does not extend
 * DefaultVO, and copying shares the FotkaVO reference.
 */
package cz.teltazo.bestphotobook.dock.model.projekt;

import java.io.Serializable;

public class StranaPozadiFotkaRender implements Serializable {

	private static final long serialVersionUID = -7574962766541775424L;

	private Integer stranaIndex;
	private FotkaVO fotka;

	public StranaPozadiFotkaRender() {
		super();
		this.stranaIndex = null;
		this.fotka = null;
	}

	public StranaPozadiFotkaRender(Integer stranaIndex, FotkaVO fotka) {
		super();
		this.stranaIndex = stranaIndex;
		this.fotka = fotka;
	}

	/**
	 * A null argument throws NullPointerException, while copy leaves the object unchanged.
	 */
	public StranaPozadiFotkaRender(StranaPozadiFotkaRender otherBean) {
		this(otherBean.getStranaIndex(), otherBean.getFotka());
	}

	public void copy(StranaPozadiFotkaRender otherBean) {
		if (otherBean != null) {
			setStranaIndex(otherBean.getStranaIndex());
			setFotka(otherBean.getFotka());
		}
	}

	public Integer getStranaIndex() {
		return stranaIndex;
	}

	public void setStranaIndex(Integer stranaIndex) {
		this.stranaIndex = stranaIndex;
	}

	public FotkaVO getFotka() {
		return fotka;
	}

	public void setFotka(FotkaVO fotka) {
		this.fotka = fotka;
	}

}
