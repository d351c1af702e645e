package cz.teltazo.bestphotobook.dock.model.projekt;

import cz.teltazo.bestphotobook.dock.model.produkty.PozadiFacadeVO;
import cz.teltazo.bestphotobook.dock.model.produkty.SablonaVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;
import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;
import java.util.Collection;

/**
 * Strana v projektu.
 * 
 */
public class StranaVO extends DefaultVO implements Serializable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = -1462450296290284287L;

    /** Index strany. */
    private Integer index = null;

    /** Typ strany (přebíráno z šablony) */
    private TypStrany typ = null;

    /** Použitá šablona strany */
    private SablonaVO sablona;

    /** Prvky strany. */
    private Collection<PrvekVO> prvky;

    /** Pozadi strany. */
    private PozadiFacadeVO pozadi;

    /**
     * Konstruktor pro vytvoření objektu s hodnotami datové položky {@link #index} a {@link #typ}.
     */
    public StranaVO(Integer index, TypStrany typ) {
        // Only index and typ are set here; id, serial, sablona, prvky and pozadi stay null.
        super();
        this.index = index;
        this.typ = typ;
    }

    /**
     * Prázdný konstruktor.
     */
    public StranaVO() {
        // These assignments repeat the field initialisers, so this object starts with every field
        // null.
        super();
        this.index = null;
        this.typ = null;
    }

    /**
     * Kompletní konstruktor.
     * 
     * @param id Unikátní id.
     * @param serial Serial.
     * @param index {@link #index}.
     * @param typ {@link #typ}.
     * @param sablona {@link #sablona}.
     * @param prvky {@link #prvky}.
     * @param pozadi {@link #pozadi}.
     */
    public StranaVO(Long id, Long serial, Integer index, TypStrany typ, SablonaVO sablona, Collection<PrvekVO> prvky,
                    PozadiFacadeVO pozadi) {
        super(id, serial);
        this.index = index;
        this.typ = typ;
        this.sablona = sablona;
        this.prvky = prvky;
        this.pozadi = pozadi;
    }

    /**
     * Konstruktor pro vytvoření objektu z jiného objektu.
     * 
     * @param otherBean Kopírovaný objekt.
     */
    public StranaVO(final StranaVO otherBean) {
        // This is a shallow copy: the new page shares the same prvky collection, sablona and
        // pozadi objects as otherBean. A null otherBean throws NullPointerException here, unlike
        // copy.
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getIndex(), otherBean.getTyp(), otherBean.getSablona(),
             otherBean.getPrvky(), otherBean.getPozadi());
    }

    /**
     * Metoda pro zkopírování objektu z jiného objektu.
     * 
     * @param otherBean Kopírovaný objekt.
     */
    public void copy(final StranaVO otherBean) {
        // A null argument leaves this object unchanged. Otherwise every field is overwritten,
        // including with nulls, and prvky ends up as the same collection instance as in otherBean.
        if (otherBean != null) {
            this.setId(otherBean.getId());
            this.setSerial(otherBean.getSerial());
            this.setIndex(otherBean.getIndex());
            this.setTyp(otherBean.getTyp());
            this.setSablona(otherBean.getSablona());
            this.setPrvky(otherBean.getPrvky());
            this.setPozadi(otherBean.getPozadi());
        }
    }

    /**
     * Index strany.
     * 
     * @return {@link #index} strany.
     */
    public Integer getIndex() {
        return index;
    }

    /**
     * @param index Nastavovaný {@link #index} strany.
     */
    public void setIndex(final Integer index) {
        this.index = index;
    }

    /**
     * Typ strany.
     * 
     * @return {@link #typ} strany.
     */
    public TypStrany getTyp() {
        return typ;
    }

    /**
     * @param typ Nastavovaný {@link #typ} strany.
     */
    public void setTyp(final TypStrany typ) {
        this.typ = typ;
    }

    /**
     * Šablona strany.
     * 
     * @return {@link #sablona} strany.
     */
    public SablonaVO getSablona() {
        return sablona;
    }

    /**
     * @param sablona Nastavovaná {@link #sablona} strany.
     */
    public void setSablona(final SablonaVO sablona) {
        this.sablona = sablona;
    }

    /**
     * Výčet prvků na straně.
     * 
     * @return Výčet {@link #prvky} strany.
     */
    public Collection<PrvekVO> getPrvky() {
        return prvky;
    }

    /**
     * @param prvky Nastavovaná definice {@link #prvky} strany.
     */
    public void setPrvky(final Collection<PrvekVO> prvky) {
        this.prvky = prvky;
    }

    /**
     * Získej {@link #pozadi} nastavené pro stranu.
     * 
     * @return {@link #pozadi} použité na stranu.
     */
    public PozadiFacadeVO getPozadi() {
        return pozadi;
    }

    /**
     * @param pozadi Nastavované {@link #pozadi}.
     */
    public void setPozadi(PozadiFacadeVO pozadi) {
        this.pozadi = pozadi;
    }
}
