package cz.teltazo.bestphotobook.dock.model.objednavka;

import cz.teltazo.bestphotobook.dock.model.klient.AdresaVO;
import cz.teltazo.bestphotobook.dock.model.klient.PobockaVO;
import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

/**
 * Delivery details of one order: the recipient, the number of prints, a tracking number, an
 * address and a branch. Nothing here requires either adresa or pobocka to be set, or forbids both.
 */
public class DoruceniVO extends DefaultVO implements Serializable {

    private static final long serialVersionUID = 4466831208292129264L;

    /**
     * Jméno příjemce zboží
     */
    private String jmeno;

    /**
     * Příjmení příjemce zboží
     */
    private String prijmeni;

    /**
     * Telefon příjemce zboží
     */
    private String telefon;

    /**
     * Počet výtisků k doručení.
     */
    private int pocetVytisku = 1;

    /**
     * Číslo balíku pro sledování zásilky na [http://www.postaonline.cz/trackandtrace/-/zasilka/vyhledani-zasilky/vysledek].
     */
    private String balikCislo;

    /**
     * One-to-one asociace Adresa.
     */
    private AdresaVO adresa = null;

    /**
     * One-to-one asociace Pobocka.
     */
    private PobockaVO pobocka;

    /**
     * Default constructor.
     */
    public DoruceniVO() {
        super();
        // The field initializer gives a bean from the no-arg constructor 1 print. Only the
        // constructors that take pocetVytisku set another value.
    }

    /**
     * Constructor with required properties.
     *
     * @param pocetVytisku Počet výtisků k doručení.
     * @param adresa One-to-one asociace Adresa.
     */
    public DoruceniVO(int pocetVytisku, AdresaVO adresa) {
        super();
        this.pocetVytisku = pocetVytisku;
        this.adresa = adresa;
    }

    /**
     * Constructor with all properties.
     *
     * @param id Identifikátor
     * @param serial Verze záznamu
     * @param jmeno Jméno příjemce zboží
     * @param prijmeni Příjmení příjemce zboží
     * @param telefon Telefon příjemce zboží
     * @param pocetVytisku Počet výtisků k doručení.
     * @param balikCislo Číslo balíku pro sledování zásilky na [http://www.postaonline.cz/trackandtrace/-/zasilka/vyhledani-zasilky/vysledek].
     * @param adresa One-to-one asociace Adresa.
     * @param pobocka One-to-one asociace Pobocka.
     */
    public DoruceniVO(Long id, Long serial, String jmeno, String prijmeni, String telefon, int pocetVytisku, String balikCislo, AdresaVO adresa, PobockaVO pobocka) {
        super(id, serial);
        this.jmeno = jmeno;
        this.prijmeni = prijmeni;
        this.telefon = telefon;
        this.pocetVytisku = pocetVytisku;
        this.balikCislo = balikCislo;
        this.adresa = adresa;
        this.pobocka = pobocka;
    }

    /**
     * Clone constructor.
     *
     * @param otherBean Instance of bean to clone.
     */
    public DoruceniVO(DoruceniVO otherBean) {
        // adresa and pobocka are shared with the source rather than copied, so editing the address
        // through the copy also changes the original. A null source throws NullPointerException.
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getJmeno(), otherBean.getPrijmeni(), otherBean.getTelefon(), otherBean.getPocetVytisku(), otherBean.getBalikCislo(), otherBean.getAdresa(), otherBean.getPobocka());
    }

    /**
     * Coping method.
     *
     * @param otherBean Instance of bean to copy.
     */
    public void copy(DoruceniVO otherBean) {
        // A null source is ignored. pocetVytisku is a primitive and is copied by value, while the
        // address and branch objects become shared.
        if (otherBean != null) {
            setId(otherBean.getId());
            setSerial(otherBean.getSerial());
            setJmeno(otherBean.getJmeno());
            setPrijmeni(otherBean.getPrijmeni());
            setTelefon(otherBean.getTelefon());
            setPocetVytisku(otherBean.getPocetVytisku());
            setBalikCislo(otherBean.getBalikCislo());
            setAdresa(otherBean.getAdresa());
            setPobocka(otherBean.getPobocka());
        }
    }

    /**
     * Gets Jméno příjemce zboží
     *
     * @return Jméno příjemce zboží
     */
    public String getJmeno() {
        return this.jmeno;
    }

    /**
     * Sets Jméno příjemce zboží
     *
     * @param jmeno Jméno příjemce zboží
     */
    public void setJmeno(String jmeno) {
        this.jmeno = jmeno;
    }

    /**
     * Gets Příjmení příjemce zboží
     *
     * @return Příjmení příjemce zboží
     */
    public String getPrijmeni() {
        return this.prijmeni;
    }

    /**
     * Sets Příjmení příjemce zboží
     *
     * @param prijmeni Příjmení příjemce zboží
     */
    public void setPrijmeni(String prijmeni) {
        this.prijmeni = prijmeni;
    }

    /**
     * Gets Telefon příjemce zboží
     *
     * @return Telefon příjemce zboží
     */
    public String getTelefon() {
        return this.telefon;
    }

    /**
     * Sets Telefon příjemce zboží
     *
     * @param telefon Telefon příjemce zboží
     */
    public void setTelefon(String telefon) {
        this.telefon = telefon;
    }

    /**
     * Gets Počet výtisků k doručení.
     *
     * @return Počet výtisků k doručení.
     */
    public int getPocetVytisku() {
        return this.pocetVytisku;
    }

    /**
     * Sets Počet výtisků k doručení.
     *
     * @param pocetVytisku Počet výtisků k doručení.
     */
    public void setPocetVytisku(int pocetVytisku) {
        // No range is checked, so zero or negative counts are stored as given.
        this.pocetVytisku = pocetVytisku;
    }

    /**
     * Gets Číslo balíku pro sledování zásilky na [http://www.postaonline.cz/trackandtrace/-/zasilka/vyhledani-zasilky/vysledek].
     *
     * @return Číslo balíku pro sledování zásilky na [http://www.postaonline.cz/trackandtrace/-/zasilka/vyhledani-zasilky/vysledek].
     */
    public String getBalikCislo() {
        return this.balikCislo;
    }

    /**
     * Sets Číslo balíku pro sledování zásilky na [http://www.postaonline.cz/trackandtrace/-/zasilka/vyhledani-zasilky/vysledek].
     *
     * @param balikCislo Číslo balíku pro sledování zásilky na [http://www.postaonline.cz/trackandtrace/-/zasilka/vyhledani-zasilky/vysledek].
     */
    public void setBalikCislo(String balikCislo) {
        // Stored as given. The tracking number's format is not checked here.
        this.balikCislo = balikCislo;
    }

    /**
     * Gets One-to-one asociace Adresa.
     *
     * @return One-to-one asociace Adresa.
     */
    public AdresaVO getAdresa() {
        return this.adresa;
    }

    /**
     * Sets One-to-one asociace Adresa.
     *
     * @param adresa One-to-one asociace Adresa.
     */
    public void setAdresa(AdresaVO adresa) {
        this.adresa = adresa;
    }

    /**
     * Gets One-to-one asociace Pobocka.
     *
     * @return One-to-one asociace Pobocka.
     */
    public PobockaVO getPobocka() {
        return this.pobocka;
    }

    /**
     * Sets One-to-one asociace Pobocka.
     *
     * @param pobocka One-to-one asociace Pobocka.
     */
    public void setPobocka(PobockaVO pobocka) {
        this.pobocka = pobocka;
    }

}
