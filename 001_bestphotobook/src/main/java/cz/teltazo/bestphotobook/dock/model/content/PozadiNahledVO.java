/*
 * Same layout as PozadiIdentVO, but the content is a ContentNahledVO. The byte array and two
 * Integer dimensions therefore travel along with the six PozadiVO fields.
 */
package cz.teltazo.bestphotobook.dock.model.content;

import cz.teltazo.bestphotobook.dock.model.produkty.AlignHorizontal;

import java.io.Serializable;

public class PozadiNahledVO extends PozadiVO implements Serializable {

	private static final long serialVersionUID = -7561339279121940755L;

	private ContentNahledVO content;

	public PozadiNahledVO() {
        super();
        this.content = null;
    }
	
	/**
	 * Sets alignment and content only; vydaniStav, kategorie and index stay null.
	 */
	public PozadiNahledVO(AlignHorizontal alignHorizontal, ContentNahledVO content) {
		super(alignHorizontal);
        this.content = content;
    }

	public PozadiNahledVO(Long id, Long serial, VydaniStav vydaniStav, Long kategorie, AlignHorizontal alignHorizontal,
			Integer index, ContentNahledVO content) {
        super(id, serial, vydaniStav, kategorie, alignHorizontal, index);
        this.content = content;
    }

	/**
	 * The content object is shared, not cloned, so its bytes and dimensions change for both beans
	 * when either one edits them. A null source throws NullPointerException.
	 */
	public PozadiNahledVO(PozadiNahledVO otherBean) {
    	this(otherBean.getId(), otherBean.getSerial(), otherBean.getVydaniStav(), otherBean.getKategorie(),
    			otherBean.getAlignHorizontal(), otherBean.getIndex(), otherBean.getContent());
    }
    
    /**
     * Copies all seven values when given a PozadiNahledVO; null leaves this object as it was.
     */
    public void copy(PozadiNahledVO otherBean) {
        if(otherBean != null) {
            this.setId(otherBean.getId());
            this.setSerial(otherBean.getSerial());
            this.setVydaniStav(otherBean.getVydaniStav());
            this.setKategorie(otherBean.getKategorie());
            this.setAlignHorizontal(otherBean.getAlignHorizontal());
            this.setIndex(otherBean.getIndex());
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
