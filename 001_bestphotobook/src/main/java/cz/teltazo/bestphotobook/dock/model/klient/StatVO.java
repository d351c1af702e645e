/*
 * Holds a country: code and name strings, an eu flag, three float amounts named balne, doprava and
 * dph, and a link to its MenaVO currency, with id and serial from DefaultVO. There are two filling
 * constructors, one without and one with id and serial. The copy constructor and copy() carry over
 * all nine values. The copy is shallow, so two StatVO objects end up sharing one MenaVO; a kurz
 * set on it through one shows in the other.
 */
package cz.teltazo.bestphotobook.dock.model.klient;

import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

public class StatVO extends DefaultVO implements Serializable {
    private static final long serialVersionUID = -5483373876271823395L;

    private String kod = null;
    private String nazev = null;
    /**
     * With the no-arg constructor, the flag stays false, the three floats stay 0.0 and the string
     * fields and mena stay null.
     */
    private boolean eu = false;
    private float balne = 0.0F;
    private float doprava = 0.0F;
    private float dph = 0.0F;
    /**
     * Kept by reference; no constructor and no copy path duplicates the MenaVO.
     */
    private MenaVO mena = null;

    public StatVO() {
    }

    /**
     * Builds the bean without id and serial, leaving those to DefaultVO's no-arg constructor.
     */
    public StatVO(
            String kod,
            String nazev,
            boolean eu,
            float balne,
            float doprava,
            float dph,
            MenaVO mena) {

        this.kod = kod;
        this.nazev = nazev;
        this.eu = eu;
        this.balne = balne;
        this.doprava = doprava;
        this.dph = dph;
        this.mena = mena;
    }

    public StatVO(
            Long id,
            Long serial,
            String kod,
            String nazev,
            boolean eu,
            float balne,
            float doprava,
            float dph,
            MenaVO mena) {

        super (id, serial);

        this.kod = kod;
        this.nazev = nazev;
        this.eu = eu;
        this.balne = balne;
        this.doprava = doprava;
        this.dph = dph;
        this.mena = mena;
    }

    /**
     * Delegates to the full constructor through the source's getters, so a null source throws
     * NullPointerException.
     */
    public StatVO(final StatVO otherBean) {

        this(otherBean.getId(), otherBean.getSerial(),
             otherBean.getKod(), otherBean.getNazev(),
             otherBean.isEu(),
             otherBean.getBalne(), otherBean.getDoprava(), otherBean.getDph(),
             otherBean.getMena());
    }

    /**
     * Ignores null; otherwise overwrites all nine fields, with mena pointing to the same MenaVO as
     * the source.
     */
    public void copy(final StatVO otherBean) {

        if (otherBean != null) {
            this.setId(otherBean.getId());
            this.setSerial(otherBean.getSerial());
            this.setKod(otherBean.getKod());
            this.setNazev(otherBean.getNazev());
            this.setEu(otherBean.isEu());
            this.setBalne(otherBean.getBalne());
            this.setDoprava(otherBean.getDoprava());
            this.setDph(otherBean.getDph());
            this.setMena(otherBean.getMena());
        }
    }

    public String getKod() {
        return kod;
    }

    public void setKod(String kod) {
        this.kod = kod;
    }

    public String getNazev() {
        return nazev;
    }

    public void setNazev(String nazev) {
        this.nazev = nazev;
    }

    public boolean isEu() {
        return eu;
    }

    public void setEu(boolean eu) {
        this.eu = eu;
    }

    public float getBalne() {
        return balne;
    }

    public void setBalne(float balne) {
        this.balne = balne;
    }

    public float getDoprava() {
        return doprava;
    }

    public void setDoprava(float doprava) {
        this.doprava = doprava;
    }

    public float getDph() {
        return dph;
    }

    public void setDph(float dph) {
        this.dph = dph;
    }

    public MenaVO getMena() {
        return mena;
    }

    public void setMena(MenaVO mena) {
        this.mena = mena;
    }
}
