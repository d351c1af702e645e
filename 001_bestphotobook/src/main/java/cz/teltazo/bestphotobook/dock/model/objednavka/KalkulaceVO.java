package cz.teltazo.bestphotobook.dock.model.objednavka;

import java.io.Serializable;
import java.util.Collection;

/**
 * Result of a price calculation: the total cena and its line items. cena is a nullable Float
 * stored as given, and nothing here checks it against the sum of polozky.
 */
public class KalkulaceVO implements Serializable {

    private static final long serialVersionUID = -6589247043374539429L;

    /**
     * Konečná cena za všechnz výtisky včetně DPH.
     */
    private Float cena = null;

    /**
     * Výčet jednotlivých položek fakturace.
     */
    private Collection<KalkulacePolozkaVO> polozky;

    /**
     * Default constructor.
     */
    public KalkulaceVO() {
        super();
    }

    /**
     * Constructor with required properties.
     *
     * @param cena Konečná cena za všechnz výtisky včetně DPH.
     */
    public KalkulaceVO(Float cena) {
        super();
        this.cena = cena;
    }

    /**
     * Constructor with all properties.
     *
     * @param cena Konečná cena za všechnz výtisky včetně DPH.
     * @param polozky Výčet jednotlivých položek fakturace.
     */
    public KalkulaceVO(Float cena, Collection<KalkulacePolozkaVO> polozky) {
        super();
        this.cena = cena;
        this.polozky = polozky;
    }

    /**
     * Clone constructor.
     *
     * @param otherBean Instance of bean to clone.
     */
    public KalkulaceVO(KalkulaceVO otherBean) {
        // Shares the polozky collection with the source. A null source throws
        // NullPointerException.
        this(otherBean.getCena(), otherBean.getPolozky());
    }

    /**
     * Coping method.
     *
     * @param otherBean Instance of bean to copy.
     */
    public void copy(KalkulaceVO otherBean) {
        // A null source is ignored. Otherwise cena and the polozky reference are taken over, so
        // both objects then point to the same collection.
        if (otherBean != null) {
            setCena(otherBean.getCena());
            setPolozky(otherBean.getPolozky());
        }
    }

    /**
     * Gets Konečná cena za všechnz výtisky včetně DPH.
     *
     * @return Konečná cena za všechnz výtisky včetně DPH.
     */
    public Float getCena() {
        return this.cena;
    }

    /**
     * Sets Konečná cena za všechnz výtisky včetně DPH.
     *
     * @param cena Konečná cena za všechnz výtisky včetně DPH.
     */
    public void setCena(Float cena) {
        this.cena = cena;
    }

    /**
     * Gets Výčet jednotlivých položek fakturace.
     *
     * @return Výčet jednotlivých položek fakturace.
     */
    public Collection<KalkulacePolozkaVO> getPolozky() {
        return this.polozky;
    }

    /**
     * Sets Výčet jednotlivých položek fakturace.
     *
     * @param polozky Výčet jednotlivých položek fakturace.
     */
    public void setPolozky(Collection<KalkulacePolozkaVO> polozky) {
        this.polozky = polozky;
    }

}
