/*
 * Holds the DefaultVO id and serial plus two name strings, an Integer index and a VydaniStav, all
 * nullable references. The full constructor, the copy constructor and copy each move all six
 * values. The strings and the VydaniStav are passed as references to the same objects.
 */
package cz.teltazo.bestphotobook.dock.model.content;

import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

public class KategorieVO extends DefaultVO implements Serializable {
	
	private static final long serialVersionUID = 4635808934826446246L;

	private String nazevLocal;
	private String nazev;
	private Integer index;
	private VydaniStav vydaniStav;
	
    /**
     * Setting nazev to null only restates the field default; nazevLocal, index and vydaniStav are
     * also null here.
     */
    public KategorieVO() {
        super();
        this.nazev = null;
    }

    /**
     * Fills only nazev; the other three own fields stay null until their setters run.
     */
    public KategorieVO(String nazev) {
        super();
        this.nazev = nazev;
    }
    
    public KategorieVO(Long id, Long serial, String nazevLocal, String nazev, Integer index,
			VydaniStav vydaniStav) {
        super(id, serial);
        this.nazevLocal = nazevLocal;
        this.nazev = nazev;
        this.index = index;
        this.vydaniStav = vydaniStav;
    }

	public KategorieVO(KategorieVO otherBean) {
    	this(otherBean.getId(), otherBean.getSerial(), otherBean.getNazevLocal(), otherBean.getNazev(), otherBean.getIndex(),
    			otherBean.getVydaniStav());
    }
    
    /**
     * A null argument leaves every field unchanged, whereas the copy constructor throws
     * NullPointerException on null.
     */
    public void copy(KategorieVO otherBean) {
        if(otherBean != null) {
            this.setId(otherBean.getId());
            this.setSerial(otherBean.getSerial());
            this.setNazevLocal(otherBean.getNazevLocal());
            this.setNazev(otherBean.getNazev());
            this.setIndex(otherBean.getIndex());
            this.setVydaniStav(otherBean.getVydaniStav());
        }
    }

	public String getNazevLocal() {
		return nazevLocal;
	}

	public void setNazevLocal(String nazevLocal) {
		this.nazevLocal = nazevLocal;
	}

	public String getNazev() {
		return nazev;
	}

	public void setNazev(String nazev) {
		this.nazev = nazev;
	}

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}

	public VydaniStav getVydaniStav() {
		return vydaniStav;
	}

	public void setVydaniStav(VydaniStav vydaniStav) {
		this.vydaniStav = vydaniStav;
	}
	
}
