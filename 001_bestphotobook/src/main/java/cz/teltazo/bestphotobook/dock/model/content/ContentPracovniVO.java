/*
 * Pairs the id and serial with a single nullable byte array. The constructors and copy pass that
 * array by reference, so copies share its bytes.
 */
package cz.teltazo.bestphotobook.dock.model.content;

import java.io.Serializable;

public class ContentPracovniVO extends ContentIdentifikatorVO implements Serializable {
	
	private static final long serialVersionUID = -8019137581312980218L;

	private byte[] pracovni;
	
    public ContentPracovniVO() {
        super();
        this.pracovni = null;
    }

    public ContentPracovniVO(byte[] pracovni) {
        super();
        this.pracovni = pracovni;
    }
    
    public ContentPracovniVO(Long id, Long serial, byte[] pracovni) {
        super(id, serial);
        this.pracovni = pracovni;
    }

    /**
     * A null source throws NullPointerException on the first getter call, while copy(null) just
     * returns.
     */
    public ContentPracovniVO(ContentPracovniVO otherBean) {
    	this(otherBean.getId(), otherBean.getSerial(), otherBean.getPracovni());
    }
    
    /**
     * Chosen by overload only when the argument's static type is ContentPracovniVO. Otherwise the
     * parent copy runs and pracovni is left as it was.
     */
    public void copy(ContentPracovniVO otherBean) {
        if(otherBean != null) {
            this.setId(otherBean.getId());
            this.setSerial(otherBean.getSerial());
            this.setPracovni(otherBean.getPracovni());
        }
    }

	public byte[] getPracovni() {
		return pracovni;
	}

	public void setPracovni(byte[] pracovni) {
		this.pracovni = pracovni;
	}
	
}
