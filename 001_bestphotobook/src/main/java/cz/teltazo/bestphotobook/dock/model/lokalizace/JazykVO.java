package cz.teltazo.bestphotobook.dock.model.lokalizace;

import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

/**
 * Language record with its id and serial from DefaultVO. kod is stored exactly as given, and its
 * format is never checked here.
 */
public class JazykVO extends DefaultVO implements Serializable {

    private static final long serialVersionUID = -3077221035007595764L;

    /**
     * Kod jazyka v normovaném tvaru ISO-639-1:ISO-3166-1 (např. "cs:CZ", "en:US" apod.).
     */
    private String kod = null;

    /**
     * Zpřístupněný název jazyka na stránkách (např. "Česky", "English", apod.).
     */
    private String nazev;

    /**
     * Default constructor.
     */
    public JazykVO() {
        super();
    }

    /**
     * Constructor with id.
     *
     * @param kod Kod jazyka v normovaném tvaru ISO-639-1:ISO-3166-1 (např. "cs:CZ", "en:US" apod..
     */
    public JazykVO(String kod) {
        // Only kod is set. nazev stays null until setNazev is called.
        super();
        this.kod = kod;
    }

    /**
     * Constructor with all properties.
     *
     * @param id Identifikátor
     * @param serial Verze záznamu
     * @param kod Kod jazyka v normovaném tvaru ISO-639-1:ISO-3166-1 (např. "cs:CZ", "en:US" apod..
     * @param nazev Zpřístupněný název jazyka na stránkách (např. "Česky", "English", apod.).
     */
    public JazykVO(Long id, Long serial, String kod, String nazev) {
        super(id, serial);
        this.kod = kod;
        this.nazev = nazev;
    }

    /**
     * Clone constructor.
     *
     * @param otherBean Instance of bean to clone.
     */
    public JazykVO(JazykVO otherBean) {
        // The source's getters are called before any null check, so a null source throws
        // NullPointerException. copy, by contrast, ignores null.
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getKod(), otherBean.getNazev());
    }

    /**
     * Coping method.
     *
     * @param otherBean Instance of bean to copy.
     */
    public void copy(JazykVO otherBean) {
        // A null source leaves this bean unchanged instead of failing.
        if (otherBean != null) {
            setId(otherBean.getId());
            setSerial(otherBean.getSerial());
            setKod(otherBean.getKod());
            setNazev(otherBean.getNazev());
        }
    }

    /**
     * Gets Kod jazyka v normovaném tvaru ISO-639-1:ISO-3166-1 (např. "cs:CZ", "en:US" apod..
     *
     * @return Kod jazyka v normovaném tvaru ISO-639-1:ISO-3166-1 (např. "cs:CZ", "en:US" apod..
     */
    public String getKod() {
        return this.kod;
    }

    /**
     * Sets Kod jazyka v normovaném tvaru ISO-639-1:ISO-3166-1 (např. "cs:CZ", "en:US" apod..
     *
     * @param kod Kod jazyka v normovaném tvaru ISO-639-1:ISO-3166-1 (např. "cs:CZ", "en:US" apod..
     */
    public void setKod(String kod) {
        this.kod = kod;
    }

    /**
     * Gets Zpřístupněný název jazyka na stránkách (např. "Česky", "English", apod.).
     *
     * @return Zpřístupněný název jazyka na stránkách (např. "Česky", "English", apod.).
     */
    public String getNazev() {
        return this.nazev;
    }

    /**
     * Sets Zpřístupněný název jazyka na stránkách (např. "Česky", "English", apod.).
     *
     * @param nazev Zpřístupněný název jazyka na stránkách (např. "Česky", "English", apod.).
     */
    public void setNazev(String nazev) {
        this.nazev = nazev;
    }

}
