/*
 * Extends RamecekVO with a ContentIdentifikatorVO reference. The full constructor hands id,
 * serial, sirka, vydaniStav and kategorie to RamecekVO and then attaches the content, while copy
 * sets the same six values one by one.
 */
package cz.teltazo.bestphotobook.dock.model.content;

import java.io.Serializable;

public class RamecekIdentVO extends RamecekVO implements Serializable {
	
	private static final long serialVersionUID = -476105304991048524L;

	private ContentIdentifikatorVO content;

	public RamecekIdentVO() {
        super();
        this.content = null;
    }
	
	/**
	 * Sets sirka and content only; vydaniStav and kategorie stay null.
	 */
	public RamecekIdentVO(long sirka, ContentIdentifikatorVO content) {
        super(sirka);
        this.content = content;
    }

	public RamecekIdentVO(Long id, Long serial, long sirka, VydaniStav vydaniStav, Long kategorie,
			ContentIdentifikatorVO content) {
        super(id, serial, sirka, vydaniStav, kategorie);
        this.content = content;
    }

    /**
     * The content object is shared with the source, not cloned; a null source throws
     * NullPointerException.
     */
    public RamecekIdentVO(RamecekIdentVO otherBean) {
    	this(otherBean.getId(), otherBean.getSerial(), otherBean.getSirka(), otherBean.getVydaniStav(), otherBean.getKategorie(),
    			otherBean.getContent());
    }
    
    /**
     * A null argument changes nothing.
     */
    public void copy(RamecekIdentVO otherBean) {
        if(otherBean != null) {
            this.setId(otherBean.getId());
            this.setSerial(otherBean.getSerial());
            this.setSirka(otherBean.getSirka());
            this.setVydaniStav(otherBean.getVydaniStav());
            this.setKategorie(otherBean.getKategorie());
            this.setContent(otherBean.getContent());
        }
    }

	public ContentIdentifikatorVO getContent() {
		return content;
	}

	public void setContent(ContentIdentifikatorVO content) {
		this.content = content;
	}
	
}
