package cz.teltazo.bestphotobook.dock.model.objednavka;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Search criteria for orders: a creation timestamp plus paging values. All are nullable, and all
 * are null by default.
 */
public class ObjednavkaCriteria implements Serializable {

    private Integer firstResult;
    private Integer fetchSize;
    private Integer maximumResultSize;

    /**
     * Datum vložení položky.
     */
    private Timestamp datumVytvoreni;

    /**
     * Default constructor.
     */
    public ObjednavkaCriteria() {
    }

    /**
     * Constructor with essential parameters.
     *
     * @param datumVytvoreni Datum vložení položky.
     */
    public ObjednavkaCriteria(Timestamp datumVytvoreni) {
        super();
        this.datumVytvoreni = datumVytvoreni;
    }

    /**
     * Clone constructor.
     *
     * @param otherBean Instance of bean to clone.
     */
    public ObjednavkaCriteria(ObjednavkaCriteria otherBean) {
        super();
        // A null source gives empty criteria instead of failing. Only datumVytvoreni is taken
        // over; firstResult, fetchSize and maximumResultSize stay null.
        if (otherBean != null) {
            // The Timestamp instance is shared with the source, so changing it through one
            // criteria object affects the other.
            this.datumVytvoreni = otherBean.getDatumVytvoreni();
        }
    }

    /**
     * Gets Datum vložení položky.
     *
     * @return Datum vložení položky.
     */
    public Timestamp getDatumVytvoreni() {
        return this.datumVytvoreni;
    }

    /**
     * Sets Datum vložení položky.
     *
     * @param datumVytvoreni Datum vložení položky.
     */
    public void setDatumVytvoreni(Timestamp datumVytvoreni) {
        this.datumVytvoreni = datumVytvoreni;
    }

    /**
     * @return the firstResult
     */
    public Integer getFirstResult() {
        return firstResult;
    }

    /**
     * @param firstResult the firstResult to set
     */
    public void setFirstResult(Integer firstResult) {
        this.firstResult = firstResult;
    }

    /**
     * @return the fetchSize
     */
    public Integer getFetchSize() {
        return fetchSize;
    }

    /**
     * @param fetchSize the fetchSize to set
     */
    public void setFetchSize(Integer fetchSize) {
        this.fetchSize = fetchSize;
    }

    /**
     * @return the maximumResultSize
     */
    public Integer getMaximumResultSize() {
        return maximumResultSize;
    }

    /**
     * @param maximumResultSize the maximumResultSize to set
     */
    public void setMaximumResultSize(Integer maximumResultSize) {
        this.maximumResultSize = maximumResultSize;
    }
}
