/*
 * Same shape as RamecekIdentVO, but the content is a ContentNahledVO. Its byte array and
 * dimensions travel with sirka, vydaniStav, kategorie, id and serial.
 */
package cz.teltazo.bestphotobook.dock.model.content;

import java.io.Serializable;

public class RamecekNahledVO extends RamecekVO implements Serializable {

	private static final long serialVersionUID = 2276790040359554513L;

	private ContentNahledVO content;

	public RamecekNahledVO() {
        super();
        this.content = null;
    }

	/**
	 * Sets sirka and content; vydaniStav and kategorie stay null.
	 */
	public RamecekNahledVO(long sirka, ContentNahledVO content) {
        super(sirka);
        this.content = content;
    }
    
    public RamecekNahledVO(Long id, Long serial, long sirka, VydaniStav vydaniStav, Long kategorie, ContentNahledVO content) {
        super(id, serial, sirka, vydaniStav, kategorie);
        this.content = content;
    }

	/**
	 * Passes the source's content reference along, so both beans share one ContentNahledVO and its
	 * byte array. A null source throws NullPointerException.
	 */
	public RamecekNahledVO(RamecekNahledVO otherBean) {
    	this(otherBean.getId(), otherBean.getSerial(), otherBean.getSirka(), otherBean.getVydaniStav(), otherBean.getKategorie(), otherBean.getContent());
    }
    
    /**
     * A null argument leaves every field as it was.
     */
    public void copy(RamecekNahledVO otherBean) {
        if(otherBean != null) {
            this.setId(otherBean.getId());
            this.setSerial(otherBean.getSerial());
            this.setSirka(otherBean.getSirka());
            this.setVydaniStav(otherBean.getVydaniStav());
            this.setKategorie(otherBean.getKategorie());
            this.setContent(otherBean.getContent());
        }
    }

	public ContentNahledVO getContent() {
		return content;
	}

	public void setContent(ContentNahledVO content) {
		this.content = content;
	}
	
}
