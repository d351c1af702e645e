/*
 * Carries only the id and serial pair kept by DefaultVO. It is the base that the content classes
 * extend with image bytes.
 */
package cz.teltazo.bestphotobook.dock.model.content;

import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

public class ContentIdentifikatorVO extends DefaultVO implements Serializable {
	
    private static final long serialVersionUID = -7760929736917521196L;

    public ContentIdentifikatorVO() {
        super();
    }

	public ContentIdentifikatorVO(Long id, Long serial) {
        super(id, serial);
    }

    /**
     * Calls the source's getters before any null check, so a null source throws
     * NullPointerException, whereas copy(null) simply returns.
     */
    public ContentIdentifikatorVO(ContentIdentifikatorVO otherBean) {
    	this(otherBean.getId(), otherBean.getSerial());
    }
    
    public void copy(ContentIdentifikatorVO otherBean) {
        if(otherBean != null) {
            this.setId(otherBean.getId());
            this.setSerial(otherBean.getSerial());
        }
    }
	
}
