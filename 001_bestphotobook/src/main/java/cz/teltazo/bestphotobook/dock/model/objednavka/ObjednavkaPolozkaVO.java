/*
 * Represents one line of an order: the count of pieces of one project, holding both the project's
 * number and, optionally, its ProjektInfoVO. Construction and copying follow the other order
 * beans. The full constructor passes id and serial to the parent, and the copy constructor and
 * copy move every field across by reference.
 */
package cz.teltazo.bestphotobook.dock.model.objednavka;

import cz.teltazo.bestphotobook.dock.model.projekt.ProjektInfoVO;
import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

/**
 * Polozka objednavky.
 */
public class ObjednavkaPolozkaVO extends DefaultVO implements Serializable {

    private static final long serialVersionUID = -2469928862708388905L;

    public ObjednavkaPolozkaVO() {
        this.pocet = null;
    }

    /**
     * Only pocet is set; projektId and projekt stay null.
     */
    public ObjednavkaPolozkaVO(Integer pocet) {
        this.pocet = pocet;
    }

    public ObjednavkaPolozkaVO(Long id, Long serial, Integer pocet, Long projektId, ProjektInfoVO projekt) {
        super(id, serial);

        this.pocet = pocet;
        this.projektId = projektId;
        this.projekt = projekt;
    }

    public ObjednavkaPolozkaVO(ObjednavkaPolozkaVO otherBean) {
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getPocet(), otherBean.getProjektId(), otherBean.getProjekt());
    }

    /**
     * A null argument is ignored. projektId and projekt are copied independently, and nothing here
     * checks that the number matches the attached project.
     */
    public void copy( ObjednavkaPolozkaVO otherBean ) {
        if ( otherBean != null ) {
            this.setId(otherBean.getId());
            this.setSerial(otherBean.getSerial());
            this.setPocet(otherBean.getPocet());
            this.setProjektId(otherBean.getProjektId());
            this.setProjekt(otherBean.getProjekt());
        }
    }

    //region Getters & Setters
    private Integer pocet;

    /** Pocet kusu projektu v polozce objednavky. */
    public Integer getPocet() {
        return pocet;
    }

    public void setPocet(Integer pocet) {
        this.pocet = pocet;
    }

    private Long projektId;

    /** Cislo objednaneho projektu. */
    public Long getProjektId() {
        return projektId;
    }

    public void setProjektId(Long projektId) {
        this.projektId = projektId;
    }

    private ProjektInfoVO projekt;

    /** Informace o projektu. */
    public ProjektInfoVO getProjekt() {
        return projekt;
    }

    public void setProjekt(ProjektInfoVO projekt) {
        this.projekt = projekt;
    }
    //endregion Getters & Setters
}
