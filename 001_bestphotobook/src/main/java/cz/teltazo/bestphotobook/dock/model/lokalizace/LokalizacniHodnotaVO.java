package cz.teltazo.bestphotobook.dock.model.lokalizace;

import java.io.Serializable;

/**
 * One translated value paired with its language. The pairing is not checked, so either side may be
 * null.
 */
public class LokalizacniHodnotaVO implements Serializable {

    private static final long serialVersionUID = 3800114833239502742L;

    /**
     * Přeložená hodnota pro daný jazyk.
     */
    private String hodnota;

    /**
     * Jazyk, ke kterému hodnota patří.
     */
    private JazykVO jazyk = null;

    /**
     * Default constructor.
     */
    public LokalizacniHodnotaVO() {
        super();
    }

    /**
     * Constructor with required properties.
     *
     * @param jazyk Jazyk, ke kterému hodnota patří.
     */
    public LokalizacniHodnotaVO(JazykVO jazyk) {
        super();
        this.jazyk = jazyk;
    }

    /**
     * Constructor with all properties.
     *
     * @param hodnota Přeložená hodnota pro daný jazyk.
     * @param jazyk Jazyk, ke kterému hodnota patří.
     */
    public LokalizacniHodnotaVO(String hodnota, JazykVO jazyk) {
        super();
        this.hodnota = hodnota;
        this.jazyk = jazyk;
    }

    /**
     * Clone constructor.
     *
     * @param otherBean Instance of bean to clone.
     */
    public LokalizacniHodnotaVO(LokalizacniHodnotaVO otherBean) {
        // This is a shallow copy: the new value shares the same JazykVO instance as the source. A
        // null source throws NullPointerException.
        this(otherBean.getHodnota(), otherBean.getJazyk());
    }

    /**
     * Coping method.
     *
     * @param otherBean Instance of bean to copy.
     */
    public void copy(LokalizacniHodnotaVO otherBean) {
        // A null source is ignored. Otherwise the JazykVO reference is shared, so later changes to
        // that language object show through both values.
        if (otherBean != null) {
            setHodnota(otherBean.getHodnota());
            setJazyk(otherBean.getJazyk());
        }
    }

    /**
     * Gets Přeložená hodnota pro daný jazyk.
     *
     * @return Přeložená hodnota pro daný jazyk.
     */
    public String getHodnota() {
        return this.hodnota;
    }

    /**
     * Sets Přeložená hodnota pro daný jazyk.
     *
     * @param hodnota Přeložená hodnota pro daný jazyk.
     */
    public void setHodnota(String hodnota) {
        this.hodnota = hodnota;
    }

    /**
     * Gets Jazyk, ke kterému hodnota patří.
     *
     * @return Jazyk, ke kterému hodnota patří.
     */
    public JazykVO getJazyk() {
        return this.jazyk;
    }

    /**
     * Sets Jazyk, ke kterému hodnota patří.
     *
     * @param jazyk Jazyk, ke kterému hodnota patří.
     */
    public void setJazyk(JazykVO jazyk) {
        this.jazyk = jazyk;
    }

}
