/*
 * Carries the summary of one order: status, creation, payment, production and dispatch dates,
 * price, paid amount, several reference strings, the client and the line items. The id and serial
 * go to the parent constructor. One constructor builds an empty bean, one a status-and-dates
 * subset and one the full set; the copy constructor chains into the full one, and copy goes
 * through the setters field by field. Nothing is validated: setters accept null, and this code
 * enforces no relation between cena and uhrazeno or between the dates.
 */
package cz.teltazo.bestphotobook.dock.model.objednavka;

import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelInfoVO;
import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;

/**
 * Informace o objednavce.
 */
public class ObjednavkaInfoVO extends DefaultVO implements Serializable {

    private static final long serialVersionUID = 4600368046680230889L;

    /**
     * Field initializers run before this body, so these assignments repeat values the fields
     * already hold. chyba, cena, the strings, klient and polozky also start out null.
     */
    public ObjednavkaInfoVO() {
        this.stav = null;
        this.datumVytvoreni = null;
        this.datumUhrady = null;
        this.datumVyroba = null;
        this.datumExpedice = null;
        this.uhrazeno = 0.0;
        this.osobne = false;
    }

    /**
     * There is no explicit super call, so the parent's no-argument constructor runs first. Every
     * field of this class not passed in here stays null.
     */
    public ObjednavkaInfoVO(ObjednavkaStav stav, Timestamp datumVytvoreni, Date datumUhrady, Timestamp datumVyroba, Timestamp datumExpedice, double uhrazeno, boolean osobne) {
        this.stav = stav;
        this.datumVytvoreni = datumVytvoreni;
        // datumUhrady is a java.util.Date while the other dates are Timestamps; a Timestamp can
        // still be passed because it extends Date.
        this.datumUhrady = datumUhrady;
        this.datumVyroba = datumVyroba;
        this.datumExpedice = datumExpedice;
        this.uhrazeno = uhrazeno;
        this.osobne = osobne;
    }

    /**
     * id and serial go to the parent; each remaining argument maps one to one onto the field of
     * the same name. klient and polozky are stored by reference.
     */
    public ObjednavkaInfoVO(Long id, Long serial, ObjednavkaStav stav, Timestamp datumVytvoreni, Date datumUhrady, Timestamp datumVyroba, Timestamp datumExpedice, String chyba, Double cena, double uhrazeno, String vs, String projektIds, String poznamka, String zdroj, boolean osobne, String skupina, UzivatelInfoVO klient, Collection<ObjednavkaPolozkaVO> polozky) {
        super(id, serial);

        this.stav = stav;
        this.datumVytvoreni = datumVytvoreni;
        this.datumUhrady = datumUhrady;
        this.datumVyroba = datumVyroba;
        this.datumExpedice = datumExpedice;
        this.chyba = chyba;
        this.cena = cena;
        this.uhrazeno = uhrazeno;
        this.vs = vs;
        this.projektIds = projektIds;
        this.poznamka = poznamka;
        this.zdroj = zdroj;
        this.osobne = osobne;
        this.skupina = skupina;
        this.klient = klient;
        this.polozky = polozky;
    }

    /**
     * Chains into the full constructor with every getter of the source, so a null source throws
     * NullPointerException. The new bean shares klient and the polozky collection with the source.
     */
    public ObjednavkaInfoVO(ObjednavkaInfoVO otherBean) {
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getStav(), otherBean.getDatumVytvoreni(), otherBean.getDatumUhrady(), otherBean.getDatumVyroba(), otherBean.getDatumExpedice(), otherBean.getChyba(), otherBean.getCena(), otherBean.getUhrazeno(), otherBean.getVs(), otherBean.getProjektIds(), otherBean.getPoznamka(), otherBean.getZdroj(), otherBean.isOsobne(), otherBean.getSkupina(), otherBean.getKlient(), otherBean.getPolozky());
    }

    /**
     * Overwrites every field, including with nulls taken from the source, so the result mirrors
     * the source rather than merging into it. A null argument leaves this bean unchanged.
     */
    public void copy( ObjednavkaInfoVO otherBean ) {
        if ( otherBean != null ) {
            this.setId(otherBean.getId());
            this.setSerial(otherBean.getSerial());
            this.setStav(otherBean.getStav());
            this.setDatumVytvoreni(otherBean.getDatumVytvoreni());
            this.setDatumUhrady(otherBean.getDatumUhrady());
            this.setDatumVyroba(otherBean.getDatumVyroba());
            this.setDatumExpedice(otherBean.getDatumExpedice());
            this.setChyba(otherBean.getChyba());
            this.setCena(otherBean.getCena());
            this.setUhrazeno(otherBean.getUhrazeno());
            this.setVs(otherBean.getVs());
            this.setProjektIds(otherBean.getProjektIds());
            this.setPoznamka(otherBean.getPoznamka());
            this.setZdroj(otherBean.getZdroj());
            this.setOsobne(otherBean.isOsobne());
            this.setSkupina(otherBean.getSkupina());
            this.setKlient(otherBean.getKlient());
            this.setPolozky(otherBean.getPolozky());
        }
    }

    //region Getters & Setters
    private ObjednavkaStav stav;

    /**
     * Stav objednavky.
     */
    public ObjednavkaStav getStav() {
        return stav;
    }

    public void setStav(ObjednavkaStav stav) {
        this.stav = stav;
    }

    private Timestamp datumVytvoreni;

    /** Datum vytvoreni objednavky. */
    public Timestamp getDatumVytvoreni() {
        return datumVytvoreni;
    }

    public void setDatumVytvoreni(Timestamp datumVytvoreni) {
        this.datumVytvoreni = datumVytvoreni;
    }

    private Date datumUhrady;

    /** Datum uhrady objednavky. */
    public Date getDatumUhrady() {
        return datumUhrady;
    }

    public void setDatumUhrady(Date datumUhrady) {
        this.datumUhrady = datumUhrady;
    }

    private Timestamp datumVyroba;

    /** Datum vyroby objednavky. */
    public Timestamp getDatumVyroba() {
        return datumVyroba;
    }

    public void setDatumVyroba(Timestamp datumVyroba) {
        this.datumVyroba = datumVyroba;
    }

    private Timestamp datumExpedice;

    /** Datum expedice zbozi. */
    public Timestamp getDatumExpedice() {
        return datumExpedice;
    }

    public void setDatumExpedice(Timestamp datumExpedice) {
        this.datumExpedice = datumExpedice;
    }

    private String chyba;

    /** Chybova hlaska. */
    public String getChyba() {
        return chyba;
    }

    public void setChyba(String chyba) {
        this.chyba = chyba;
    }

    /**
     * Boxed, so an order can have no price at all (null). uhrazeno, by contrast, is primitive and
     * defaults to 0.0. Code that unboxes getCena must handle null.
     */
    private Double cena;

    /** Cena objednavky. */
    public Double getCena() {
        return cena;
    }

    public void setCena(Double cena) {
        this.cena = cena;
    }

    /**
     * Because the field is primitive it can never be null. A new bean therefore reports 0.0 paid;
     * for example, an order with cena 500.0 and nothing paid shows uhrazeno 0.0.
     */
    private double uhrazeno = 0.0;

    /** Uhrazena castka objednavky. */
    public double getUhrazeno() {
        return uhrazeno;
    }

    public void setUhrazeno(double uhrazeno) {
        this.uhrazeno = uhrazeno;
    }

    private String vs;

    public String getVs() {
        return vs;
    }

    public void setVs(String vs) {
        this.vs = vs;
    }

    /**
     * Several project numbers are kept in one String; this class neither parses nor checks its
     * content.
     */
    private String projektIds;

    /** Cisla projektu objednavky. */
    public String getProjektIds() {
        return projektIds;
    }

    public void setProjektIds(String projektIds) {
        this.projektIds = projektIds;
    }

    private String poznamka;

    /** Poznamka k objednavce. */
    public String getPoznamka() {
        return poznamka;
    }

    public void setPoznamka(String poznamka) {
        this.poznamka = poznamka;
    }

    private String zdroj;

    /** Zdroj objednavky. */
    public String getZdroj() {
        return zdroj;
    }

    public void setZdroj(String zdroj) {
        this.zdroj = zdroj;
    }

    /**
     * Primitive and false by default, so the constructors and copy always transfer a definite
     * value.
     */
    private boolean osobne = false;

    public boolean isOsobne() {
        return osobne;
    }

    public void setOsobne(boolean osobne) {
        this.osobne = osobne;
    }

    private String skupina;

    public String getSkupina() {
        return skupina;
    }

    public void setSkupina(String skupina) {
        this.skupina = skupina;
    }

    private UzivatelInfoVO klient;

    /** Klient objednavky. */
    public UzivatelInfoVO getKlient() {
        return klient;
    }

    public void setKlient(UzivatelInfoVO klient) {
        this.klient = klient;
    }

    /**
     * The getter and setter hand over the same collection object, so changes made by a caller are
     * seen by the bean and the other way round.
     */
    private Collection<ObjednavkaPolozkaVO> polozky;

    /** Polozky, ktere jsou soucasti objednavky. */
    public Collection<ObjednavkaPolozkaVO> getPolozky() {
        return polozky;
    }

    public void setPolozky(Collection<ObjednavkaPolozkaVO> polozky) {
        this.polozky = polozky;
    }
    //endregion Getters & Setters
}
