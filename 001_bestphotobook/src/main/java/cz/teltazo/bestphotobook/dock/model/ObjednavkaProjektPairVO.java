/*
 * Serializable holder that pairs a ProjektInfoVO with an ObjednavkaInfoVO plus a pairInfo string.
 * It implements Serializable directly rather than extending DefaultVO, so it has no id or serial.
 * Both copy paths pass the two nested objects by reference. Serializing it succeeds only if those
 * referenced objects are themselves serializable.
 */
package cz.teltazo.bestphotobook.dock.model;

import cz.teltazo.bestphotobook.dock.model.objednavka.ObjednavkaInfoVO;
import cz.teltazo.bestphotobook.dock.model.projekt.ProjektInfoVO;

import java.io.Serializable;

public class ObjednavkaProjektPairVO implements Serializable {
    public ObjednavkaProjektPairVO() {
        // All three fields start null, so callers must check for null before using either side of
        // the pair.
        this.pairInfo = null;
        this.projekt = null;
        this.objednavka = null;
    }

    public ObjednavkaProjektPairVO(String pairInfo, ProjektInfoVO projekt, ObjednavkaInfoVO objednavka) {
        this.pairInfo = pairInfo;
        this.projekt = projekt;
        this.objednavka = objednavka;
    }

    /**
     * Throws NullPointerException on a null argument; the new pair points at the same project and
     * order objects.
     */
    public ObjednavkaProjektPairVO(ObjednavkaProjektPairVO otherBean) {
        this(otherBean.getPairInfo(), otherBean.getProjekt(), otherBean.getObjednavka());
    }

    /**
     * Ignores null; otherwise replaces all three fields, so later changes to a nested object show
     * in both pairs.
     */
    public void copy(ObjednavkaProjektPairVO otherBean) {
        if (otherBean != null) {
            setPairInfo(otherBean.getPairInfo());
            setProjekt(otherBean.getProjekt());
            setObjednavka(otherBean.getObjednavka());
        }
    }

    private String pairInfo;

    private ProjektInfoVO projekt;

    private ObjednavkaInfoVO objednavka;

    public String getPairInfo() {
        return this.pairInfo;
    }

    public void setPairInfo(String pairInfo) {
        this.pairInfo = pairInfo;
    }

    public ProjektInfoVO getProjekt() {
        return this.projekt;
    }

    public void setProjekt(ProjektInfoVO projekt) {
        this.projekt = projekt;
    }

    public ObjednavkaInfoVO getObjednavka() {
        return this.objednavka;
    }

    public void setObjednavka(ObjednavkaInfoVO objednavka) {
        this.objednavka = objednavka;
    }

    /**
     * Must stay the same for earlier serialized pairs to deserialize.
     */
    private static final long serialVersionUID = -3778738251547115762L;
}
