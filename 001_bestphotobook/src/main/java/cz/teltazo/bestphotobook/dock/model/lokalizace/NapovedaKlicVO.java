package cz.teltazo.bestphotobook.dock.model.lokalizace;

import java.io.Serializable;
import java.util.Collection;

/**
 * Help entry keyed by a numeric id, unlike LokalizacniKlicVO, which is keyed by the string nazev.
 * It does not extend DefaultVO, so it carries no serial.
 */
public class NapovedaKlicVO implements Serializable {

    private static final long serialVersionUID = 4222879761547045366L;

    /**
     * Identifikátor lokalizačního záznamu.
     */
    private Long id = null;

    /**
     * Jednotlivé jazykové verze lokalizačního záznamu.
     */
    private Collection<NapovedaHodnotaVO> hodnoty;

    /**
     * Default constructor.
     */
    public NapovedaKlicVO() {
        super();
    }

    /**
     * Constructor with id.
     *
     * @param id Identifikátor lokalizačního záznamu.
     */
    public NapovedaKlicVO(Long id) {
        super();
        this.id = id;
    }

    /**
     * Constructor with all properties.
     *
     * @param id Identifikátor lokalizačního záznamu.
     * @param hodnoty Jednotlivé jazykové verze lokalizačního záznamu.
     */
    public NapovedaKlicVO(Long id, Collection<NapovedaHodnotaVO> hodnoty) {
        super();
        this.id = id;
        this.hodnoty = hodnoty;
    }

    /**
     * Clone constructor.
     *
     * @param otherBean Instance of bean to clone.
     */
    public NapovedaKlicVO(NapovedaKlicVO otherBean) {
        // Shares the source's hodnoty collection. A null source throws NullPointerException.
        this(otherBean.getId(), otherBean.getHodnoty());
    }

    /**
     * Coping method.
     *
     * @param otherBean Instance of bean to copy.
     */
    public void copy(NapovedaKlicVO otherBean) {
        // A null source is ignored. Otherwise the id and the hodnoty reference are taken over as
        // they are.
        if (otherBean != null) {
            setId(otherBean.getId());
            setHodnoty(otherBean.getHodnoty());
        }
    }

    /**
     * Gets Identifikátor lokalizačního záznamu.
     *
     * @return Identifikátor lokalizačního záznamu.
     */
    public Long getId() {
        return this.id;
    }

    /**
     * Sets Identifikátor lokalizačního záznamu.
     *
     * @param id Identifikátor lokalizačního záznamu.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Gets Jednotlivé jazykové verze lokalizačního záznamu.
     *
     * @return Jednotlivé jazykové verze lokalizačního záznamu.
     */
    public Collection<NapovedaHodnotaVO> getHodnoty() {
        return this.hodnoty;
    }

    /**
     * Sets Jednotlivé jazykové verze lokalizačního záznamu.
     *
     * @param hodnoty Jednotlivé jazykové verze lokalizačního záznamu.
     */
    public void setHodnoty(Collection<NapovedaHodnotaVO> hodnoty) {
        this.hodnoty = hodnoty;
    }

}
