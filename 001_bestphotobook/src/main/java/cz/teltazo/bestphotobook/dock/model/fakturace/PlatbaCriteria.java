/*
 * Holds the filter values for a payment query: a year (rok) and a Timestamp (datum), plus three
 * nullable Integer settings named firstResult, fetchSize and maximumResultSize. Nothing here
 * validates or applies them.
 */
package cz.teltazo.bestphotobook.dock.model.fakturace;

import java.io.Serializable;
import java.sql.Timestamp;

public class PlatbaCriteria implements Serializable
{

    public PlatbaCriteria()
    {
    }

    public PlatbaCriteria(int rok, Timestamp datum)
    {
        this.rok = rok;
        this.datum = datum;
    }

    /**
     * Copies only rok and datum, sharing the same Timestamp object; the Integer settings stay
     * null. A null argument leaves rok at 0 and datum null instead of throwing.
     */
    public PlatbaCriteria(PlatbaCriteria otherBean)
    {
        if(otherBean != null)
        {
            this.rok = otherBean.getRok();
            this.datum = otherBean.getDatum();
        }
    }

    private Integer firstResult;

    public Integer getFirstResult()
    {
        return firstResult;
    }

    public void setFirstResult(Integer firstResult)
    {
        this.firstResult = firstResult;
    }

    private Integer fetchSize;

    public Integer getFetchSize()
    {
        return fetchSize;
    }

    public void setFetchSize(Integer fetchSize)
    {
        this.fetchSize = fetchSize;
    }

    private Integer maximumResultSize;

    public Integer getMaximumResultSize()
    {
        return maximumResultSize;
    }

    public void setMaximumResultSize(Integer maximumResultSize)
    {
        this.maximumResultSize = maximumResultSize;
    }

    private int rok;

    public int getRok()
    {
        return rok;
    }

    public void setRok(int rok)
    {
        this.rok = rok;
    }

    /**
     * Stored and returned by reference; Timestamp is mutable, so a caller's setTime changes this
     * criteria too.
     */
    private Timestamp datum;

    public Timestamp getDatum()
    {
        return datum;
    }

    public void setDatum(Timestamp datum)
    {
        this.datum = datum;
    }
}
