/*
 * Holds the filter values for an invoice query: a year (rok) and a FakturaTyp, plus three nullable
 * Integer settings named firstResult, fetchSize and maximumResultSize. Nothing here validates or
 * applies them.
 */
package cz.teltazo.bestphotobook.dock.model.fakturace;

import java.io.Serializable;

public class FakturyCriteria implements Serializable
{

    public FakturyCriteria()
    {
    }

    public FakturyCriteria(int rok, FakturaTyp typ)
    {
        this.rok = rok;
        this.typ = typ;
    }

    /**
     * Copies only rok and typ, so the three Integer settings stay null. A null argument does not
     * throw; it leaves rok at 0 and typ null.
     */
    public FakturyCriteria(FakturyCriteria otherBean)
    {
        if(otherBean != null)
        {
            this.rok = otherBean.getRok();
            this.typ = otherBean.getTyp();
        }
    }

    /**
     * Boxed, so it is null until set. rok, by contrast, is a primitive that defaults to 0.
     */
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

    private FakturaTyp typ;

    public FakturaTyp getTyp()
    {
        return typ;
    }

    public void setTyp(FakturaTyp typ)
    {
        this.typ = typ;
    }
}
