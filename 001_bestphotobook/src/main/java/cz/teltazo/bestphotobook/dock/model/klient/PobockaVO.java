/*
 * Holds a named branch with a vydani flag and an AdresaVO, on top of the id and serial from
 * DefaultVO. Every constructor overwrites the flag, and the no-arg one sets it to false. The copy
 * constructor and copy() take over all five values. The address is shared by reference, not
 * cloned.
 */
package cz.teltazo.bestphotobook.dock.model.klient;

import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

public class PobockaVO extends DefaultVO implements Serializable {
    private static final long serialVersionUID = -5708356626242719243L;

    private String nazev = null;
    /**
     * The initializer value true never lasts, because every constructor assigns vydani again; a
     * bean built with no arguments ends up false.
     */
    private boolean vydani = true;
    private AdresaVO adresa;

    public PobockaVO() {
        vydani = false;
    }

    /**
     * Leaves adresa null and id and serial as DefaultVO's no-arg constructor sets them.
     */
    public PobockaVO(String nazev, boolean vydani) {

        this.nazev = nazev;
        this.vydani = vydani;
    }

    public PobockaVO(
            Long id,
            Long serial,
            String nazev,
            boolean vydani,
            AdresaVO adresa) {

        super (id, serial);

        this.nazev = nazev;
        this.vydani = vydani;
        this.adresa = adresa;
    }

    /**
     * Delegates to the full constructor, so a null source throws NullPointerException and the
     * result shares the source's AdresaVO.
     */
    public PobockaVO(final PobockaVO otherBean) {

        this(otherBean.getId(), otherBean.getSerial(), otherBean.getNazev(), otherBean.isVydani(), otherBean.getAdresa());
    }

    /**
     * Ignores null; otherwise replaces every field, including id and serial, and makes both beans
     * point to the same address.
     */
    public void copy(final PobockaVO otherBean) {

        if (otherBean != null) {
            this.setId(otherBean.getId());
            this.setSerial(otherBean.getSerial());
            this.setNazev(otherBean.getNazev());
            this.setVydani(otherBean.isVydani());
            this.setAdresa(otherBean.getAdresa());
        }
    }

    public String getNazev() {
        return nazev;
    }

    public void setNazev(String nazev) {
        this.nazev = nazev;
    }

    public boolean isVydani() {
        return vydani;
    }

    public void setVydani(boolean vydani) {
        this.vydani = vydani;
    }

    public AdresaVO getAdresa() {
        return adresa;
    }

    public void setAdresa(AdresaVO adresa) {
        this.adresa = adresa;
    }
}
