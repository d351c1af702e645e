/*
 * Extends PozadiVO with a content field declared as ContentIdentifikatorVO, a type that by itself
 * holds only an id and serial. The constructors and copy fill the six inherited fields first and
 * then attach the content reference.
 */
package cz.teltazo.bestphotobook.dock.model.content;

import cz.teltazo.bestphotobook.dock.model.produkty.AlignHorizontal;

import java.io.Serializable;

public class PozadiIdentVO extends PozadiVO implements Serializable {
	
	private static final long serialVersionUID = -43945209636772236L;

	private ContentIdentifikatorVO content;

	public PozadiIdentVO() {
        super();
        this.content = null;
    }
	
	public PozadiIdentVO(AlignHorizontal alignHorizontal, ContentIdentifikatorVO content) {
		super(alignHorizontal);
        this.content = content;
    }

	public PozadiIdentVO(Long id, Long serial, VydaniStav vydaniStav, Long kategorie, AlignHorizontal alignHorizontal,
			Integer index, ContentIdentifikatorVO content) {
        super(id, serial, vydaniStav, kategorie, alignHorizontal, index);
        this.content = content;
    }

	/**
	 * Shares the source's content object rather than cloning it, so edits made through either
	 * bean's getContent reach both. A null source throws NullPointerException.
	 */
	public PozadiIdentVO(PozadiIdentVO otherBean) {
    	this(otherBean.getId(), otherBean.getSerial(), otherBean.getVydaniStav(), otherBean.getKategorie(),
    			otherBean.getAlignHorizontal(), otherBean.getIndex(), otherBean.getContent());
    }
    
    /**
     * Runs only when the argument is statically PozadiIdentVO; a null argument changes nothing.
     */
    public void copy(PozadiIdentVO otherBean) {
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

	public ContentIdentifikatorVO getContent() {
		return content;
	}

	public void setContent(ContentIdentifikatorVO content) {
		this.content = content;
	}
	
}
