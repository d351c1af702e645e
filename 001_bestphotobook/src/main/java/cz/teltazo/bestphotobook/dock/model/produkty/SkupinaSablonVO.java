/*
 * Serializable value object that holds a name, a float pomerStran and a collection of SablonaVO
 * entries, on top of the id and serial kept by DefaultVO. Instances are built through a
 * constructor and then read or changed through plain getters and setters. The copy constructor and
 * copy() both transfer every field, including id and serial, and pass the collection by reference,
 * so both objects then share one collection.
 */
package cz.teltazo.bestphotobook.dock.model.produkty;

import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;
import java.util.Collection;

public class SkupinaSablonVO extends DefaultVO implements Serializable {

    private static final long serialVersionUID = -3144901723188387083L;
    
    private String nazev;
    private float pomerStran;
    private Collection<SablonaVO> sablony;
    
    /**
     * Leaves sablony null, so code reading getSablony() on a fresh instance must handle null.
     */
    public SkupinaSablonVO() {
        nazev = null;
        pomerStran = 0.0f;
    }
    
    public SkupinaSablonVO(String nazev, float pomerStran) {
        this.nazev = nazev;
        this.pomerStran = pomerStran;
    }

    public SkupinaSablonVO(Long id, Long serial, String nazev, float pomerStran, Collection<SablonaVO> sablony) {
        super(id, serial);
        this.nazev = nazev;
        this.pomerStran = pomerStran;
        this.sablony = sablony;
    }

    public SkupinaSablonVO(SkupinaSablonVO otherBean) {
        // Reads each value from otherBean, so a null argument throws NullPointerException, unlike
        // copy(), which does nothing on null.
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getNazev(), otherBean.getPomerStran(), otherBean.getSablony());
    }

    public void copy(SkupinaSablonVO otherBean) {
        if (otherBean != null) {
            setId(otherBean.getId());
            setSerial(otherBean.getSerial());
            setNazev(otherBean.getNazev());
            setPomerStran(otherBean.getPomerStran());
            setSablony(otherBean.getSablony());
        }
    }
    
    public String getNazev() {
        return nazev;
    }

    public void setNazev(String nazev) {
        this.nazev = nazev;
    }

    public float getPomerStran() {
        return pomerStran;
    }

    public void setPomerStran(float pomerStran) {
        this.pomerStran = pomerStran;
    }

    public Collection<SablonaVO> getSablony() {
        return sablony;
    }

    public void setSablony(Collection<SablonaVO> sablony) {
        this.sablony = sablony;
    }

}
