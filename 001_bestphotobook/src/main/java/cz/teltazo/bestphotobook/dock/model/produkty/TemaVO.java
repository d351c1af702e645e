/*
 * Serializable value object that groups a name, a kategorie id, a VydaniStav, two DekoraceTextVO
 * references, a PozadiFacadeVO and a DekoraceRamecekVO, plus the id and serial from DefaultVO.
 * Instances are filled by a constructor or by setters. The copy constructor and copy() move every
 * field across, so both objects then point at the same decoration, background and state objects
 * rather than separate ones. Only the nine-argument constructor passes id and serial to DefaultVO;
 * the others rely on its no-argument constructor.
 */
package cz.teltazo.bestphotobook.dock.model.produkty;

import cz.teltazo.bestphotobook.dock.model.content.VydaniStav;
import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

public class TemaVO extends DefaultVO implements Serializable {

    private static final long serialVersionUID = -2751406710559651087L;
    
    private String nazev;
    private Long kategorie;
    
    private VydaniStav vydaniStav; 

    private DekoraceTextVO prvekTextDekoraceText;
    private DekoraceTextVO prvekFotkaDekoraceText;
    private PozadiFacadeVO stranaPozadi;
    private DekoraceRamecekVO prvekFotkaDekoraceRamecek;
    
    /**
     * These explicit null assignments match the defaults; kategorie, vydaniStav and
     * prvekTextDekoraceText are null as well because they are never assigned here.
     */
    public TemaVO() {
        nazev = null;
        prvekFotkaDekoraceText = null;
        stranaPozadi = null;
        prvekFotkaDekoraceRamecek = null;
    }

    /**
     * Takes only the name and three of the decoration fields; kategorie, vydaniStav and
     * prvekTextDekoraceText stay null until their setters are called.
     */
    public TemaVO(String nazev, DekoraceTextVO prvekFotkaDekoraceText, PozadiFacadeVO stranaPozadi, DekoraceRamecekVO prvekFotkaDekoraceRamecek) {
        this.nazev = nazev;
        this.prvekFotkaDekoraceText = prvekFotkaDekoraceText;
        this.stranaPozadi = stranaPozadi;
        this.prvekFotkaDekoraceRamecek = prvekFotkaDekoraceRamecek;
    }
    
    /**
     * Argument order matters because prvekTextDekoraceText and prvekFotkaDekoraceText have the
     * same type, so swapping them still compiles but stores each decoration in the other field.
     */
    public TemaVO(Long id, Long serial, String nazev, Long kategorie, VydaniStav vydaniStav, DekoraceTextVO prvekTextDekoraceText, DekoraceTextVO prvekFotkaDekoraceText, PozadiFacadeVO stranaPozadi, DekoraceRamecekVO prvekFotkaDekoraceRamecek) {
        super(id, serial);
        this.nazev = nazev;
        this.kategorie = kategorie;
        this.vydaniStav = vydaniStav;
        this.prvekTextDekoraceText = prvekTextDekoraceText;
        this.prvekFotkaDekoraceText = prvekFotkaDekoraceText;
        this.stranaPozadi = stranaPozadi;
        this.prvekFotkaDekoraceRamecek = prvekFotkaDekoraceRamecek;
    }

    public TemaVO(TemaVO otherBean) {
        // Reads each value from otherBean, so a null argument throws NullPointerException, whereas
        // copy() simply ignores null.
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getNazev(), otherBean.getKategorie(), otherBean.getVydaniStav(), otherBean.getPrvekTextDekoraceText(), otherBean.getPrvekFotkaDekoraceText(), otherBean.getStranaPozadi(), otherBean.getPrvekFotkaDekoraceRamecek());
    }

    /**
     * Overwrites every field, including id and serial, even with nulls taken from otherBean, so it
     * replaces this object's state completely rather than merging into it.
     */
    public void copy(TemaVO otherBean) {
        if (otherBean != null) {
            setId(otherBean.getId());
            setSerial(otherBean.getSerial());
            setNazev(otherBean.getNazev());
            setKategorie(otherBean.getKategorie());
            setVydaniStav(otherBean.getVydaniStav());
            setPrvekTextDekoraceText(otherBean.getPrvekTextDekoraceText());
            setPrvekFotkaDekoraceText(otherBean.getPrvekFotkaDekoraceText());
            setStranaPozadi(otherBean.getStranaPozadi());
            setPrvekFotkaDekoraceRamecek(otherBean.getPrvekFotkaDekoraceRamecek());
        }
    }
    
    public String getNazev() {
        return nazev;
    }

    public void setNazev(String nazev) {
        this.nazev = nazev;
    }

    public Long getKategorie() {
        return kategorie;
    }

    public void setKategorie(Long kategorie) {
        this.kategorie = kategorie;
    }

    public VydaniStav getVydaniStav() {
        return vydaniStav;
    }

    public void setVydaniStav(VydaniStav vydaniStav) {
        this.vydaniStav = vydaniStav;
    }
    
    public DekoraceTextVO getPrvekTextDekoraceText() {
        return prvekTextDekoraceText;
    }

    public void setPrvekTextDekoraceText(DekoraceTextVO prvekTextDekoraceText) {
        this.prvekTextDekoraceText = prvekTextDekoraceText;
    }

    public DekoraceTextVO getPrvekFotkaDekoraceText() {
        return prvekFotkaDekoraceText;
    }

    public void setPrvekFotkaDekoraceText(DekoraceTextVO prvekFotkaDekoraceText) {
        this.prvekFotkaDekoraceText = prvekFotkaDekoraceText;
    }

    public PozadiFacadeVO getStranaPozadi() {
        return stranaPozadi;
    }

    public void setStranaPozadi(PozadiFacadeVO stranaPozadi) {
        this.stranaPozadi = stranaPozadi;
    }

    public DekoraceRamecekVO getPrvekFotkaDekoraceRamecek() {
        return prvekFotkaDekoraceRamecek;
    }

    public void setPrvekFotkaDekoraceRamecek(DekoraceRamecekVO prvekFotkaDekoraceRamecek) {
        this.prvekFotkaDekoraceRamecek = prvekFotkaDekoraceRamecek;
    }

}
