/*
 * A recap-row value object that adds nothing to AbstractPolozkaVO. It exists as its own type so
 * FakturaVO can keep rekapitulace apart from polozky. Its constructors and copy() match PolozkaVO,
 * minus adresat, jednotek and zaklad.
 */
package cz.teltazo.bestphotobook.dock.model.fakturace;

import cz.teltazo.bestphotobook.dock.model.AbstractPolozkaVO;

import java.io.Serializable;

public class RekapitulaceVO extends AbstractPolozkaVO implements Serializable
{

    private static final long serialVersionUID = -2085157982608304002L;

    public RekapitulaceVO()
    {
        super();
    }

    public RekapitulaceVO(float cenaSum, float zakladSum)
    {
        super(cenaSum, zakladSum);
    }

    public RekapitulaceVO(Long id, Long serial, Integer index, float cenaSum, float zakladSum, Float dph, Float danSum, String nazev)
    {
        super(id, serial, index, cenaSum, zakladSum, dph, danSum, nazev);
    }

    /**
     * Goes through the getters into the full constructor, so a null argument throws
     * NullPointerException.
     */
    public RekapitulaceVO(RekapitulaceVO otherBean)
    {
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getIndex(), otherBean.getCenaSum(), otherBean.getZakladSum(), otherBean.getDph(), otherBean.getDanSum(), otherBean.getNazev());
    }

    /**
     * Overwrites every inherited field, id and serial included. A null argument leaves this
     * instance unchanged.
     */
    public void copy(RekapitulaceVO otherBean)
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
        }
    }

}
