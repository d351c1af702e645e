/*
 * Holds the DefaultVO id and serial plus a primitive long sirka, a VydaniStav and a Long
 * kategorie. It is the base that RamecekIdentVO and RamecekNahledVO extend with content. The
 * constructors and copy move all five values.
 */
package cz.teltazo.bestphotobook.dock.model.content;

import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

public class RamecekVO extends DefaultVO implements Serializable {
	
	private static final long serialVersionUID = 2556453083615579746L;

	/**
	 * A primitive, so sirka is never null and defaults to 0; copying always writes a number.
	 */
	private long sirka;
	private VydaniStav vydaniStav;
	private Long kategorie;
	
    public RamecekVO() {
        super();
        this.sirka = 0L;
    }
    
    /**
     * Only sirka is set; vydaniStav and kategorie stay null.
     */
    public RamecekVO(long sirka) {
        super();
        this.sirka = sirka;
    }
    
    public RamecekVO(Long id, Long serial, long sirka, VydaniStav vydaniStav, Long kategorie) {
        super(id, serial);
        this.sirka = sirka;
        this.vydaniStav = vydaniStav;
        this.kategorie = kategorie;
    }

	public RamecekVO(RamecekVO otherBean) {
    	this(otherBean.getId(), otherBean.getSerial(), otherBean.getSirka(), otherBean.getVydaniStav(),
    			otherBean.getKategorie());
    }
    
    /**
     * Null leaves this object unchanged. Subclass copy overloads are chosen only for their own
     * static types, so passing a subclass instance typed as RamecekVO copies no content.
     */
    public void copy(RamecekVO otherBean) {
        if(otherBean != null) {
            this.setId(otherBean.getId());
            this.setSerial(otherBean.getSerial());
            this.setSirka(otherBean.getSirka());
            this.setVydaniStav(otherBean.getVydaniStav());
            this.setKategorie(otherBean.getKategorie());
        }
    }

	public long getSirka() {
		return sirka;
	}

	public void setSirka(long sirka) {
		this.sirka = sirka;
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
	
}
