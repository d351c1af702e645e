/*
 * Serializable value object with its own Long id, a name, produkt and format strings, minStran and
 * maxStran bounds and a float dph. Unlike the other value objects in this package it does not
 * extend DefaultVO, so it carries no serial. The copy constructor and copy() transfer all seven
 * fields. Because these are strings, primitives and a Long, a copy shares no mutable state with
 * its source.
 */
package cz.teltazo.bestphotobook.dock.model.produkty;

import java.io.Serializable;

public class VazbaFormatProduktVO implements Serializable {

    private static final long serialVersionUID = 3687838030059154562L;
    
    private Long id;
    private String nazev;
    private String produkt;
    private String format;
    private long minStran = 28;
    private long maxStran;
    private float dph;

    /**
     * Sets minStran to 0, replacing the 28 from the field initializer, because Java runs field
     * initializers before the constructor body.
     */
    public VazbaFormatProduktVO() {
        nazev = null;
        produkt = null;
        format = null;
        minStran = 0;
        maxStran = 0;
        dph = 0.0f;
    }

    /**
     * Leaves id null; values are stored as given, with no check that minStran is at most maxStran.
     */
    public VazbaFormatProduktVO(String nazev, String produkt, String format, long minStran, long maxStran, float dph) {
        this.nazev = nazev;
        this.produkt = produkt;
        this.format = format;
        this.minStran = minStran;
        this.maxStran = maxStran;
        this.dph = dph;
    }
    
    public VazbaFormatProduktVO(Long id, String nazev, String produkt, String format, long minStran, long maxStran, float dph) {
        this.id = id;
        this.nazev = nazev;
        this.produkt = produkt;
        this.format = format;
        this.minStran = minStran;
        this.maxStran = maxStran;
        this.dph = dph;
    }

    public VazbaFormatProduktVO(VazbaFormatProduktVO otherBean) {
        this(otherBean.getId(), otherBean.getNazev(), otherBean.getProdukt(), otherBean.getFormat(), otherBean.getMinStran(), otherBean.getMaxStran(), otherBean.getDph());
    }

    /**
     * Ignores a null otherBean, whereas the copy constructor throws NullPointerException on null.
     */
    public void copy(VazbaFormatProduktVO otherBean) {
        if (otherBean != null) {
            setId(otherBean.getId());
            setNazev(otherBean.getNazev());
            setProdukt(otherBean.getProdukt());
            setFormat(otherBean.getFormat());
            setMinStran(otherBean.getMinStran());
            setMaxStran(otherBean.getMaxStran());
            setDph(otherBean.getDph());
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNazev() {
        return nazev;
    }

    public void setNazev(String nazev) {
        this.nazev = nazev;
    }

    public String getProdukt() {
        return produkt;
    }

    public void setProdukt(String produkt) {
        this.produkt = produkt;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public long getMinStran() {
        return minStran;
    }

    public void setMinStran(long minStran) {
        this.minStran = minStran;
    }

    public long getMaxStran() {
        return maxStran;
    }

    public void setMaxStran(long maxStran) {
        this.maxStran = maxStran;
    }

    public float getDph() {
        return dph;
    }

    public void setDph(float dph) {
        this.dph = dph;
    }

}
