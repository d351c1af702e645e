/*
 * Serializable value object that holds the index, two float sums, two nullable Float values and
 * nazev. The id and serial come from DefaultVO. The copy constructor delegates to the full
 * constructor. copy overwrites an existing instance field by field through the setters.
 */
package cz.teltazo.bestphotobook.dock.model;

import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

public class AbstractPolozkaVO extends DefaultVO implements Serializable {
    public AbstractPolozkaVO() {
        // Sets both sums to 0.0, which primitive floats already hold by default; all other fields
        // stay null.
        this.cenaSum = 0.0F;
        this.zakladSum = 0.0F;
    }

    /**
     * Leaves index, dph, danSum and nazev null and does not set id or serial.
     */
    public AbstractPolozkaVO(float cenaSum, float zakladSum) {
        this.cenaSum = cenaSum;
        this.zakladSum = zakladSum;
    }

    public AbstractPolozkaVO(Long id, Long serial, Integer index, float cenaSum, float zakladSum, Float dph,
            Float danSum, String nazev) {
        super(id, serial);
        this.index = index;
        this.cenaSum = cenaSum;
        this.zakladSum = zakladSum;
        this.dph = dph;
        this.danSum = danSum;
        this.nazev = nazev;
    }

    /**
     * Passing null throws NullPointerException at the first getter call, unlike copy, which
     * ignores null.
     */
    public AbstractPolozkaVO(AbstractPolozkaVO otherBean) {
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getIndex(), otherBean.getCenaSum(), otherBean
            .getZakladSum(), otherBean.getDph(), otherBean.getDanSum(), otherBean.getNazev());
    }

    /**
     * A null argument leaves this object unchanged. nazev and the Float values are shared
     * references, but they are immutable.
     */
    public void copy(AbstractPolozkaVO otherBean) {
        if (otherBean != null) {
            setId(otherBean.getId());
            setSerial(otherBean.getSerial());
            setIndex(otherBean.getIndex());
            setCenaSum(otherBean.getCenaSum());
            setZakladSum(otherBean.getZakladSum());
            setDph(otherBean.getDph());
            setDanSum(otherBean.getDanSum());
            setNazev(otherBean.getNazev());
        }
    }

    private Integer index;

    /**
     * Primitive, so it can never be null, whereas dph and danSum can be.
     */
    private float cenaSum;

    private float zakladSum;

    private Float dph;

    private Float danSum;

    public Integer getIndex() {
        return this.index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public float getCenaSum() {
        return this.cenaSum;
    }

    public void setCenaSum(float cenaSum) {
        this.cenaSum = cenaSum;
    }

    public float getZakladSum() {
        return this.zakladSum;
    }

    public void setZakladSum(float zakladSum) {
        this.zakladSum = zakladSum;
    }

    public Float getDph() {
        return this.dph;
    }

    public void setDph(Float dph) {
        this.dph = dph;
    }

    public Float getDanSum() {
        return this.danSum;
    }

    public void setDanSum(Float danSum) {
        this.danSum = danSum;
    }

    public String getNazev() {
        return this.nazev;
    }

    public void setNazev(String nazev) {
        this.nazev = nazev;
    }

    private String nazev;

    /**
     * Changing this number stops instances serialized under the old number from being
     * deserialized.
     */
    private static final long serialVersionUID = 4191527928292643273L;
}
