/*
 * Holds a postal address as four strings plus a reference to a StatVO, with id and serial kept by
 * DefaultVO. The copy constructor and copy() both take over all seven values. The copy is shallow:
 * the StatVO is shared, so changes to it show through both addresses.
 */
package cz.teltazo.bestphotobook.dock.model.klient;

import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

public class AdresaVO extends DefaultVO implements Serializable {
    private static final long serialVersionUID = -1262383211818814352L;

    private String ulice;
    private String cp;
    private String mesto;
    private String psc;
    /**
     * Kept by reference; neither constructor nor copy() duplicates the StatVO.
     */
    private StatVO stat;

    public AdresaVO() {
    }

    /**
     * Takes no argument checks, so any of the five values may be null.
     */
    public AdresaVO(
            Long id,
            Long serial,
            String ulice,
            String cp,
            String mesto,
            String psc,
            StatVO stat) {

        super (id, serial);

        this.ulice = ulice;
        this.cp = cp;
        this.mesto = mesto;
        this.psc = psc;
        this.stat = stat;
    }

    /**
     * Delegates to the full constructor through the source's getters, so a null source throws
     * NullPointerException.
     */
    public AdresaVO(final AdresaVO otherBean) {

        this(otherBean.getId(), otherBean.getSerial(), otherBean.getUlice(), otherBean.getCp(), otherBean.getMesto(), otherBean.getPsc(), otherBean.getStat());
    }

    /**
     * Does nothing when given null; otherwise replaces every field, id and serial included, with
     * the source's values.
     */
    public void copy(final AdresaVO otherBean) {

        if (otherBean != null) {
            this.setId(otherBean.getId());
            this.setSerial(otherBean.getSerial());
            this.setUlice(otherBean.getUlice());
            this.setCp(otherBean.getCp());
            this.setMesto(otherBean.getMesto());
            this.setPsc(otherBean.getPsc());
            this.setStat(otherBean.getStat());
        }
    }

    public String getUlice() {
        return ulice;
    }

    public void setUlice(String ulice) {
        this.ulice = ulice;
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public String getMesto() {
        return mesto;
    }

    public void setMesto(String mesto) {
        this.mesto = mesto;
    }

    public String getPsc() {
        return psc;
    }

    public void setPsc(String psc) {
        this.psc = psc;
    }

    public StatVO getStat() {
        return stat;
    }

    public void setStat(StatVO stat) {
        this.stat = stat;
    }
}
