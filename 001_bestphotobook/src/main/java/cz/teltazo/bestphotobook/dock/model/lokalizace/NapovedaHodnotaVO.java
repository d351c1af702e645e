package cz.teltazo.bestphotobook.dock.model.lokalizace;

import java.io.Serializable;

/**
 * One language version of a help entry. Here jazyk is a plain string, not a JazykVO as in
 * LokalizacniHodnotaVO, so the two cannot be swapped without converting.
 */
public class NapovedaHodnotaVO implements Serializable {

    private static final long serialVersionUID = -433018198895297891L;

    /**
     * Jazyková verze nápovědy
     */
    private String jazyk = null;

    /**
     * Nadpis nápovědy
     */
    private String nadpis;

    /**
     * Text nápovědy
     */
    private String dokument;

    /**
     * Default constructor.
     */
    public NapovedaHodnotaVO() {
        super();
    }

    /**
     * Constructor with required properties.
     *
     * @param jazyk Jazyková verze nápovědy
     */
    public NapovedaHodnotaVO(String jazyk) {
        // Sets only jazyk. nadpis and dokument stay null.
        super();
        this.jazyk = jazyk;
    }

    /**
     * Constructor with all properties.
     *
     * @param jazyk Jazyková verze nápovědy
     * @param nadpis Nadpis nápovědy
     * @param dokument Text nápovědy
     */
    public NapovedaHodnotaVO(String jazyk, String nadpis, String dokument) {
        super();
        this.jazyk = jazyk;
        this.nadpis = nadpis;
        this.dokument = dokument;
    }

    /**
     * Clone constructor.
     *
     * @param otherBean Instance of bean to clone.
     */
    public NapovedaHodnotaVO(NapovedaHodnotaVO otherBean) {
        // All three fields are immutable strings, so the new entry shares no mutable state with
        // the source. A null source throws NullPointerException.
        this(otherBean.getJazyk(), otherBean.getNadpis(), otherBean.getDokument());
    }

    /**
     * Coping method.
     *
     * @param otherBean Instance of bean to copy.
     */
    public void copy(NapovedaHodnotaVO otherBean) {
        // A null source is ignored, and this entry keeps its current values.
        if (otherBean != null) {
            setJazyk(otherBean.getJazyk());
            setNadpis(otherBean.getNadpis());
            setDokument(otherBean.getDokument());
        }
    }

    /**
     * Gets Jazyková verze nápovědy
     *
     * @return Jazyková verze nápovědy
     */
    public String getJazyk() {
        return this.jazyk;
    }

    /**
     * Sets Jazyková verze nápovědy
     *
     * @param jazyk Jazyková verze nápovědy
     */
    public void setJazyk(String jazyk) {
        this.jazyk = jazyk;
    }

    /**
     * Gets Nadpis nápovědy
     *
     * @return Nadpis nápovědy
     */
    public String getNadpis() {
        return this.nadpis;
    }

    /**
     * Sets Nadpis nápovědy
     *
     * @param nadpis Nadpis nápovědy
     */
    public void setNadpis(String nadpis) {
        this.nadpis = nadpis;
    }

    /**
     * Gets Text nápovědy
     *
     * @return Text nápovědy
     */
    public String getDokument() {
        return this.dokument;
    }

    /**
     * Sets Text nápovědy
     *
     * @param dokument Text nápovědy
     */
    public void setDokument(String dokument) {
        this.dokument = dokument;
    }

}
