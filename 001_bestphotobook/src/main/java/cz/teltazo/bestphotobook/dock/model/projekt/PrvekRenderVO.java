/*
 * Pairs a FotkaVO with two Integer positions, stranaIndex and prvekIndex. It has no id or serial,
 * since it does not extend DefaultVO, and both copy paths share the FotkaVO reference rather than
 * duplicating it.
 */
package cz.teltazo.bestphotobook.dock.model.projekt;

import java.io.Serializable;

public class PrvekRenderVO implements Serializable {

	private static final long serialVersionUID = -1114109209296133680L;

	private Integer stranaIndex;
	private Integer prvekIndex;
	private FotkaVO fotka;

	public PrvekRenderVO() {
		super();
		this.stranaIndex = null;
		this.prvekIndex = null;
		this.fotka = null;
	}

	public PrvekRenderVO(Integer stranaIndex, Integer prvekIndex, FotkaVO fotka) {
		super();
		this.stranaIndex = stranaIndex;
		this.prvekIndex = prvekIndex;
		this.fotka = fotka;
	}

	/**
	 * A null argument throws NullPointerException at the first getter, while copy ignores null and
	 * leaves the object unchanged.
	 */
	public PrvekRenderVO(PrvekRenderVO otherBean) {
		this(otherBean.getStranaIndex(), otherBean.getPrvekIndex(),
				otherBean.getFotka());
	}

	public void copy(PrvekRenderVO otherBean) {
		if (otherBean != null) {
			setStranaIndex(otherBean.getStranaIndex());
			setPrvekIndex(otherBean.getPrvekIndex());
			setFotka(otherBean.getFotka());
		}
	}

	public Integer getStranaIndex() {
		return stranaIndex;
	}

	public void setStranaIndex(Integer stranaIndex) {
		this.stranaIndex = stranaIndex;
	}

	public Integer getPrvekIndex() {
		return prvekIndex;
	}

	public void setPrvekIndex(Integer prvekIndex) {
		this.prvekIndex = prvekIndex;
	}

	public FotkaVO getFotka() {
		return fotka;
	}

	public void setFotka(FotkaVO fotka) {
		this.fotka = fotka;
	}

}
