/*
 * A line-item value object that adds adresat, jednotek and zaklad to the price fields of
 * AbstractPolozkaVO (index, cenaSum, zakladSum, dph, danSum, nazev). FakturaVO holds a collection
 * of these. It offers the same constructor and copy pattern as the other value objects: a default,
 * a short form, a full form, a copy constructor and an in-place copy().
 */
package cz.teltazo.bestphotobook.dock.model.fakturace;

import cz.teltazo.bestphotobook.dock.model.AbstractPolozkaVO;

import java.io.Serializable;

public class PolozkaVO extends AbstractPolozkaVO implements Serializable
{

    private static final long serialVersionUID = 2698700740126557879L;

    public PolozkaVO()
    {
        // jednotek and zaklad are set to 0 explicitly, and adresat stays null.
        super();
        jednotek = 0;
        zaklad = 0;
    }

    /**
     * Passes cenaSum and zakladSum up to AbstractPolozkaVO; zakladSum and zaklad are separate
     * values. adresat stays null.
     */
    public PolozkaVO(float cenaSum, float zakladSum, int jednotek, float zaklad)
    {
        super(cenaSum, zakladSum);
        this.jednotek = jednotek;
        this.zaklad = zaklad;
    }

    public PolozkaVO(Long id, Long serial, Integer index, float cenaSum, float zakladSum, Float dph, Float danSum, String nazev, String adresat, int jednotek, float zaklad)
    {
        super(id, serial, index, cenaSum, zakladSum, dph, danSum, nazev);
        this.adresat = adresat;
        this.jednotek = jednotek;
        this.zaklad = zaklad;
    }

    /**
     * Reads each value through the getters, so a null argument throws NullPointerException, while
     * copy() silently ignores null.
     */
    public PolozkaVO(PolozkaVO otherBean)
    {
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getIndex(), otherBean.getCenaSum(), otherBean.getZakladSum(), otherBean.getDph(), otherBean.getDanSum(), otherBean.getNazev(), otherBean.getAdresat(), otherBean.getJednotek(), otherBean.getZaklad());
    }

    /**
     * Copies the inherited fields first, then adresat, jednotek and zaklad. id and serial are
     * replaced too.
     */
    public void copy(PolozkaVO otherBean)
    {
        if(otherBean != null)
        {
            this.setId(otherBean.getId());
            this.setSerial(otherBean.getSerial());
            this.setIndex(otherBean.getIndex());
            this.setCenaSum(otherBean.getCenaSum());
            this.setZakladSum(otherBean.getZakladSum());
            this.setDph(otherBean.getDph());
            this.setDanSum(otherBean.getDanSum());
            this.setNazev(otherBean.getNazev());
            this.setAdresat(otherBean.getAdresat());
            this.setJednotek(otherBean.getJednotek());
            this.setZaklad(otherBean.getZaklad());
        }
    }

    private String adresat;
    private int jednotek;
    private float zaklad;

    public String getAdresat()
    {
        return adresat;
    }

    public void setAdresat(String adresat)
    {
        this.adresat = adresat;
    }

    public int getJednotek()
    {
        return jednotek;
    }

    public void setJednotek(int jednotek)
    {
        this.jednotek = jednotek;
    }

    public float getZaklad()
    {
        return zaklad;
    }

    public void setZaklad(float zaklad)
    {
        this.zaklad = zaklad;
    }
}
