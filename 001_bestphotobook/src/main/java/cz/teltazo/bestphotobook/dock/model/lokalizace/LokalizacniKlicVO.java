package cz.teltazo.bestphotobook.dock.model.lokalizace;

import java.io.Serializable;
import java.util.Collection;

/**
 * Localisation key named by nazev, holding all its language versions. Nothing here stops two
 * values for the same language, or a null collection.
 */
public class LokalizacniKlicVO implements Serializable {

    private static final long serialVersionUID = 9110823992939842842L;

    /**
     * Identifikátor lokalizačního záznamu.
     */
    private String nazev = null;

    /**
     * Jednotlivé jazykové verze lokalizačního záznamu.
     */
    private Collection<LokalizacniHodnotaVO> hodnoty;

    /**
     * Default constructor.
     */
    public LokalizacniKlicVO() {
        super();
    }

    /**
     * Constructor with id.
     *
     * @param nazev Identifikátor lokalizačního záznamu.
     */
    public LokalizacniKlicVO(String nazev) {
        super();
        this.nazev = nazev;
    }

    /**
     * Constructor with all properties.
     *
     * @param nazev Identifikátor lokalizačního záznamu.
     * @param hodnoty Jednotlivé jazykové verze lokalizačního záznamu.
     */
    public LokalizacniKlicVO(String nazev, Collection<LokalizacniHodnotaVO> hodnoty) {
        super();
        this.nazev = nazev;
        this.hodnoty = hodnoty;
    }

    /**
     * Clone constructor.
     *
     * @param otherBean Instance of bean to clone.
     */
    public LokalizacniKlicVO(LokalizacniKlicVO otherBean) {
        // Shares the source's hodnoty collection rather than copying it, so adding or removing a
        // value through one key changes the other. A null source throws NullPointerException.
        this(otherBean.getNazev(), otherBean.getHodnoty());
    }

    /**
     * Coping method.
     *
     * @param otherBean Instance of bean to copy.
     */
    public void copy(LokalizacniKlicVO otherBean) {
        // A null source leaves this key unchanged. Otherwise the collection is shared, as in the
        // clone constructor.
        if (otherBean != null) {
            setNazev(otherBean.getNazev());
            setHodnoty(otherBean.getHodnoty());
        }
    }

    /**
     * Gets Identifikátor lokalizačního záznamu.
     *
     * @return Identifikátor lokalizačního záznamu.
     */
    public String getNazev() {
        return this.nazev;
    }

    /**
     * Sets Identifikátor lokalizačního záznamu.
     *
     * @param nazev Identifikátor lokalizačního záznamu.
     */
    public void setNazev(String nazev) {
        this.nazev = nazev;
    }

    /**
     * Gets Jednotlivé jazykové verze lokalizačního záznamu.
     *
     * @return Jednotlivé jazykové verze lokalizačního záznamu.
     */
    public Collection<LokalizacniHodnotaVO> getHodnoty() {
        return this.hodnoty;
    }

    /**
     * Sets Jednotlivé jazykové verze lokalizačního záznamu.
     *
     * @param hodnoty Jednotlivé jazykové verze lokalizačního záznamu.
     */
    public void setHodnoty(Collection<LokalizacniHodnotaVO> hodnoty) {
        this.hodnoty = hodnoty;
    }

}
