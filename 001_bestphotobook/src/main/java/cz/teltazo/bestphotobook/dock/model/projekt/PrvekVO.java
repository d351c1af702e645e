/*
 * Extends DefaultVO with an Integer index, the string dekoraceTextText, and references to a
 * FotkaVO, a PoleVO and a DekoraceRamecekVO. The two-argument constructor sets only index and
 * pole; the seven-argument one fills every field and is what the copy constructor calls. Both copy
 * paths share the referenced objects instead of duplicating them.
 */
package cz.teltazo.bestphotobook.dock.model.projekt;

import cz.teltazo.bestphotobook.dock.model.produkty.DekoraceRamecekVO;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleVO;
import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

public class PrvekVO extends DefaultVO implements Serializable {

	private static final long serialVersionUID = 1365100250943166872L;

	private Integer index;
	private String dekoraceTextText;
	private FotkaVO fotka;
	private PoleVO pole;
	private DekoraceRamecekVO dekorace;

	/**
	 * index and pole are set to null explicitly; the other three fields are null by default as
	 * well.
	 */
	public PrvekVO() {
		super();
		this.index = null;
		this.pole = null;
	}

	/**
	 * dekoraceTextText, fotka and dekorace stay null, and id and serial are left to DefaultVO's
	 * no-argument constructor.
	 */
	public PrvekVO(Integer index, PoleVO pole) {
		super();
		this.index = index;
		this.pole = pole;
	}

	public PrvekVO(Long id, Long serial, Integer index, String dekoraceTextText, FotkaVO fotka, PoleVO pole, DekoraceRamecekVO dekorace) {
		super(id, serial);
		this.index = index;
		this.dekoraceTextText = dekoraceTextText;
		this.fotka = fotka;
		this.pole = pole;
		this.dekorace = dekorace;
	}

	/**
	 * A null argument throws NullPointerException here, whereas copy below ignores null.
	 */
	public PrvekVO(PrvekVO otherBean) {
		this(otherBean.getId(), otherBean.getSerial(), otherBean.getIndex(),
				otherBean.getDekoraceTextText(), otherBean.getFotka(), otherBean.getPole(), otherBean.getDekorace());
	}

	public void copy(PrvekVO otherBean) {
		if (otherBean != null) {
			setId(otherBean.getId());
			setSerial(otherBean.getSerial());
			setIndex(otherBean.getIndex());
			setDekoraceTextText(otherBean.getDekoraceTextText());
			setFotka(otherBean.getFotka());
			setPole(otherBean.getPole());
			setDekorace(otherBean.getDekorace());
		}
	}

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}

	public String getDekoraceTextText() {
		return dekoraceTextText;
	}

	public void setDekoraceTextText(String dekoraceTextText) {
		this.dekoraceTextText = dekoraceTextText;
	}

	public FotkaVO getFotka() {
		return fotka;
	}

	public void setFotka(FotkaVO fotka) {
		this.fotka = fotka;
	}

	public PoleVO getPole() {
		return pole;
	}

	public void setPole(PoleVO pole) {
		this.pole = pole;
	}

	public DekoraceRamecekVO getDekorace() {
		return dekorace;
	}

	public void setDekorace(DekoraceRamecekVO dekorace) {
		this.dekorace = dekorace;
	}

}
