/*
 * Extends KuponInfoVO with a collection of KuponVO. Its constructors delegate the shared fields to
 * the parent. The copy constructor and copy share the kupony reference rather than copying the
 * collection.
 */
package cz.teltazo.bestphotobook.dock.model;

import cz.teltazo.bestphotobook.dock.model.objednavka.KuponVO;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

/**
 * Série slevových kuponů
 * 
 */
public class KuponSerieVO extends KuponInfoVO implements Serializable {
    /**
     * Implicitly calls the parent's no-argument constructor, so nazev, the dates, slevy and kupony
     * all start null.
     */
    public KuponSerieVO() {
    }

    public KuponSerieVO(String nazev) {
        super(nazev);
    }

    public KuponSerieVO(Long id, Long serial, String nazev, Date datumOd, Date datumDo, Collection<KuponSlevaVO> slevy,
            Collection<KuponVO> kupony) {
        super(id, serial, nazev, datumOd, datumDo, slevy);
        this.kupony = kupony;
    }

    public KuponSerieVO(KuponSerieVO otherBean) {
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getNazev(), otherBean.getDatumOd(), otherBean
            .getDatumDo(), otherBean.getSlevy(), otherBean.getKupony());
    }

    /**
     * This overloads rather than overrides the parent's copy. A call through a KuponInfoVO-typed
     * reference selects the parent version and leaves kupony unchanged.
     */
    public void copy(KuponSerieVO otherBean) {
        if (otherBean != null) {
            setId(otherBean.getId());
            setSerial(otherBean.getSerial());
            setNazev(otherBean.getNazev());
            setDatumOd(otherBean.getDatumOd());
            setDatumDo(otherBean.getDatumDo());
            setSlevy(otherBean.getSlevy());
            setKupony(otherBean.getKupony());
        }
    }

    private Collection<KuponVO> kupony;

    public Collection<KuponVO> getKupony() {
        return this.kupony;
    }

    public void setKupony(Collection<KuponVO> kupony) {
        this.kupony = kupony;
    }

    private static final long serialVersionUID = -3741341817547554756L;
}
