/*
 * Serializable value object holding nazev, two dates and a collection of KuponSlevaVO.
 * KuponSerieVO extends it. The copy constructor and copy both pass the Date and collection
 * references along without copying them. Changing a date or the list through one instance is
 * therefore visible in the other.
 */
package cz.teltazo.bestphotobook.dock.model;

import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

public class KuponInfoVO extends DefaultVO implements Serializable {
    public KuponInfoVO() {
        // Explicit null assignment; the dates and slevy are also left null.
        this.nazev = null;
    }

    public KuponInfoVO(String nazev) {
        this.nazev = nazev;
    }

    public KuponInfoVO(Long id, Long serial, String nazev, Date datumOd, Date datumDo, Collection<KuponSlevaVO> slevy) {
        super(id, serial);
        this.nazev = nazev;
        this.datumOd = datumOd;
        this.datumDo = datumDo;
        this.slevy = slevy;
    }

    /**
     * Throws NullPointerException on a null argument; the new object shares datumOd, datumDo and
     * slevy with otherBean.
     */
    public KuponInfoVO(KuponInfoVO otherBean) {
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getNazev(), otherBean.getDatumOd(), otherBean
            .getDatumDo(), otherBean.getSlevy());
    }

    /**
     * Does nothing when otherBean is null; otherwise every field, including id and serial, is
     * overwritten.
     */
    public void copy(KuponInfoVO otherBean) {
        if (otherBean != null) {
            setId(otherBean.getId());
            setSerial(otherBean.getSerial());
            setNazev(otherBean.getNazev());
            setDatumOd(otherBean.getDatumOd());
            setDatumDo(otherBean.getDatumDo());
            setSlevy(otherBean.getSlevy());
        }
    }

    private String nazev;

    private Date datumOd;

    private Date datumDo;

    /**
     * Can be null, for example after the no-argument or name-only constructor.
     */
    private Collection<KuponSlevaVO> slevy;

    public String getNazev() {
        return this.nazev;
    }

    public void setNazev(String nazev) {
        this.nazev = nazev;
    }

    public Date getDatumOd() {
        return this.datumOd;
    }

    public void setDatumOd(Date datumOd) {
        this.datumOd = datumOd;
    }

    public Date getDatumDo() {
        return this.datumDo;
    }

    public void setDatumDo(Date datumDo) {
        this.datumDo = datumDo;
    }

    public Collection<KuponSlevaVO> getSlevy() {
        return this.slevy;
    }

    public void setSlevy(Collection<KuponSlevaVO> slevy) {
        this.slevy = slevy;
    }

    /**
     * Must stay the same for earlier serialized instances to deserialize.
     */
    private static final long serialVersionUID = 6086060882021899986L;
}
