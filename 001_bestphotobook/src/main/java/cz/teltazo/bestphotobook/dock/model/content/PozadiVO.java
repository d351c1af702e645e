/*
 * Keeps the DefaultVO id and serial plus a VydaniStav, a Long kategorie, an AlignHorizontal and an
 * Integer index. It is the base that PozadiIdentVO and PozadiNahledVO extend with a content
 * object. Every field is a nullable reference, and the copy constructor and copy move all six as
 * they are.
 */
package cz.teltazo.bestphotobook.dock.model.content;

import cz.teltazo.bestphotobook.dock.model.produkty.AlignHorizontal;
import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

public class PozadiVO extends DefaultVO implements Serializable {
	
	private static final long serialVersionUID = -3120876991860189025L;

	private VydaniStav vydaniStav;
	/**
	 * Holds a Long, not a KategorieVO, so none of the KategorieVO names travel with this object.
	 */
	private Long kategorie;
	private AlignHorizontal alignHorizontal;
	private Integer index;
	
    /**
     * Nulling alignHorizontal restates the default; all four own fields start null.
     */
    public PozadiVO() {
        super();
        this.alignHorizontal = null;
    }

	/**
	 * Sets alignment only. vydaniStav, kategorie and index stay null, and id and serial stay as
	 * the no-argument DefaultVO constructor leaves them.
	 */
	public PozadiVO(AlignHorizontal alignHorizontal) {
        super();
        this.alignHorizontal = alignHorizontal;
    }
    
    public PozadiVO(Long id, Long serial, VydaniStav vydaniStav, Long kategorie, AlignHorizontal alignHorizontal,
			Integer index) {
        super(id, serial);
        this.vydaniStav = vydaniStav;
        this.kategorie = kategorie;
        this.alignHorizontal = alignHorizontal;
        this.index = index;
    }

	public PozadiVO(PozadiVO otherBean) {
    	this(otherBean.getId(), otherBean.getSerial(), otherBean.getVydaniStav(), otherBean.getKategorie(),
    			otherBean.getAlignHorizontal(), otherBean.getIndex());
    }
    
    /**
     * Subclasses add their own copy overloads with narrower parameters. A call whose argument is
     * statically typed PozadiVO lands here and leaves the subclass content field untouched.
     */
    public void copy(PozadiVO otherBean) {
        if(otherBean != null) {
            this.setId(otherBean.getId());
            this.setSerial(otherBean.getSerial());
            this.setVydaniStav(otherBean.getVydaniStav());
            this.setKategorie(otherBean.getKategorie());
            this.setAlignHorizontal(otherBean.getAlignHorizontal());
            this.setIndex(otherBean.getIndex());
        }
    }

	public VydaniStav getVydaniStav() {
		return vydaniStav;
	}

	public void setVydaniStav(VydaniStav vydaniStav) {
		this.vydaniStav = vydaniStav;
	}

	public Long getKategorie() {
		return kategorie;
	}

	public void setKategorie(Long kategorie) {
		this.kategorie = kategorie;
	}

	public AlignHorizontal getAlignHorizontal() {
		return alignHorizontal;
	}

	public void setAlignHorizontal(AlignHorizontal alignHorizontal) {
		this.alignHorizontal = alignHorizontal;
	}

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}
	
}
