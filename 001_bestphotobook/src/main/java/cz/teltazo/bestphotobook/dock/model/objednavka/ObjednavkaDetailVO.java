/*
 * Holds the full detail of an order: every field of ObjednavkaInfoVO plus coupon text, an invoice,
 * delivery data, the applied coupons and a cost calculation. The widest constructor forwards the
 * shared fields to the parent and assigns the five extra ones itself. The copy constructor and
 * copy both read every getter of another instance, so all three must be extended together when a
 * field is added. Both copies are shallow: collections and nested value objects end up shared
 * between the source and the copy.
 */
package cz.teltazo.bestphotobook.dock.model.objednavka;

import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelInfoVO;
import cz.teltazo.bestphotobook.dock.model.fakturace.FakturaVO;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;

/**
 * Detail objednavky.
 */
public class ObjednavkaDetailVO extends ObjednavkaInfoVO implements Serializable {

    private static final long serialVersionUID = -6215779344633740777L;

    public ObjednavkaDetailVO() {
        super();
    }

    /**
     * Sets only the parent's status, date, paid-amount and osobne fields; the five detail fields
     * stay null.
     */
    public ObjednavkaDetailVO(ObjednavkaStav stav, Timestamp datumVytvoreni, Date datumUhrady, Timestamp datumVyroba, Timestamp datumExpedice, double uhrazeno, boolean osobne) {
        super(stav, datumVytvoreni, datumUhrady, datumVyroba, datumExpedice, uhrazeno, osobne);
    }

    /**
     * The first eighteen arguments must keep the exact order of the parent's widest constructor,
     * because they are forwarded to it unchanged; only the last five belong to this class.
     */
    public ObjednavkaDetailVO(Long id, Long serial, ObjednavkaStav stav, Timestamp datumVytvoreni, Date datumUhrady, Timestamp datumVyroba, Timestamp datumExpedice, String chyba, Double cena, double uhrazeno, String vs, String projektIds, String poznamka, String zdroj, boolean osobne, String skupina, UzivatelInfoVO klient, Collection<ObjednavkaPolozkaVO> polozky, String kuponInfo, FakturaVO faktura, DoruceniVO doruceni, Collection<KuponVO> kupony, KalkulaceVO kalkulace) {
        super(id, serial, stav, datumVytvoreni, datumUhrady, datumVyroba, datumExpedice, chyba, cena, uhrazeno, vs, projektIds, poznamka, zdroj, osobne, skupina, klient, polozky);

        this.kuponInfo = kuponInfo;
        this.faktura = faktura;
        this.doruceni= doruceni;
        this.kupony = kupony;
        this.kalkulace = kalkulace;
    }

    /**
     * A null source throws NullPointerException at the first getter call. Collections such as
     * polozky and kupony are passed through as the same objects, so changing one through the copy
     * also changes it in the source.
     */
    public ObjednavkaDetailVO(ObjednavkaDetailVO otherBean) {
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getStav(), otherBean.getDatumVytvoreni(), otherBean.getDatumUhrady(), otherBean.getDatumVyroba(), otherBean.getDatumExpedice(), otherBean.getChyba(), otherBean.getCena(), otherBean.getUhrazeno(), otherBean.getVs(), otherBean.getProjektIds(), otherBean.getPoznamka(), otherBean.getZdroj(), otherBean.isOsobne(), otherBean.getSkupina(), otherBean.getKlient(), otherBean.getPolozky(), otherBean.getKuponInfo(), otherBean.getFaktura(), otherBean.getDoruceni(), otherBean.getKupony(), otherBean.getKalkulace());
    }

    /**
     * Overloads rather than overrides the parent's copy(ObjednavkaInfoVO) because the parameter
     * type differs. A call whose argument is statically typed as ObjednavkaInfoVO therefore runs
     * the parent version and leaves the five detail fields untouched. A null argument makes the
     * call do nothing.
     */
    public void copy( ObjednavkaDetailVO otherBean ) {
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
            this.setKuponInfo(otherBean.getKuponInfo());
            this.setFaktura(otherBean.getFaktura());
            this.setDoruceni(otherBean.getDoruceni());
            this.setKupony(otherBean.getKupony());
            this.setKalkulace(otherBean.getKalkulace());
        }
    }

    //region Getters & Setters
    private String kuponInfo;

    /**
     * Textova informace o kuponech pouzitych v objednavce.
     */
    public String getKuponInfo() {
        return kuponInfo;
    }

    public void setKuponInfo(String kuponInfo) {
        this.kuponInfo = kuponInfo;
    }

    private FakturaVO faktura;

    /** Faktura k objednavce. */
    public FakturaVO getFaktura() {
        return faktura;
    }

    public void setFaktura(FakturaVO faktura) {
        this.faktura = faktura;
    }

    /**
     * Like the other reference fields here, it is stored and returned as the same object, with no
     * copy made on the way in or out.
     */
    private DoruceniVO doruceni;

    /** Doruceni zbozi. */
    public DoruceniVO getDoruceni() {
        return doruceni;
    }

    public void setDoruceni(DoruceniVO doruceni) {
        this.doruceni = doruceni;
    }

    /**
     * The setter stores the caller's collection itself and the getter returns it directly, so
     * anyone holding it can change the bean's coupons.
     */
    private Collection<KuponVO> kupony;

    /** Kupony, ktere byly uplatneny v objednavce. */
    public Collection<KuponVO> getKupony() {
        return kupony;
    }

    public void setKupony(Collection<KuponVO> kupony) {
        this.kupony = kupony;
    }

    private KalkulaceVO kalkulace;

    /** Kalkulace nakladu. */
    public KalkulaceVO getKalkulace() {
        return kalkulace;
    }

    public void setKalkulace(KalkulaceVO kalkulace) {
        this.kalkulace = kalkulace;
    }
    //endregion Getters & Setters
}
