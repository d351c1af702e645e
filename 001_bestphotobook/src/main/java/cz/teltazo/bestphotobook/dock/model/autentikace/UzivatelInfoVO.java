/*
 * Carries a user record as a serializable bean. It holds nineteen own values, among them three
 * boolean flags, a registration Timestamp, a collection of RoleVO, two AdresaVO references and a
 * JazykVO, plus the id and serial passed to DefaultVO. Constructors start from defaults, from five
 * values or from all of them. The copy constructor feeds the source's getters into the full
 * constructor, and copy overwrites every field through the setters. No value is validated or
 * cloned, so copies share mutable objects with their source.
 */
package cz.teltazo.bestphotobook.dock.model.autentikace;

import cz.teltazo.bestphotobook.dock.model.klient.AdresaVO;
import cz.teltazo.bestphotobook.dock.model.lokalizace.JazykVO;
import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Collection;

/**
 * Decorating Class to transport the UzivatelInfo Entity
 * 
 */
public class UzivatelInfoVO extends DefaultVO implements Serializable {

    /**
     * Changing this number makes instances serialized under the old one fail to deserialize with
     * InvalidClassException; UzivatelDetailVO declares its own.
     */
    private static final long serialVersionUID = -4074095408298562639L;

    /**
     * Constructor
     */
    public UzivatelInfoVO() {
        // The explicit false and null assignments repeat both Java's defaults and the field
        // initializers; the remaining fields stay null.
        super();
        this.login = null;
        this.dealer = false;
        this.zamcen = false;
        this.potvrzen = false;
        this.jazyk = null;
    }

  /**
   * Constructor
   */
  public UzivatelInfoVO(String login, boolean dealer, boolean zamcen,
          boolean potvrzen, JazykVO jazyk) {
      // Sets only these five; id and serial are left to DefaultVO's no-argument constructor and
      // every other field stays null.
      super();
      this.login = login;
      this.dealer = dealer;
      this.zamcen = zamcen;
      this.potvrzen = potvrzen;
      this.jazyk = jazyk;
  }

  /**
   * Copy-Constructor of given parameters
   *
   * @param id
   * @param serial
   * @param infoNazev
   * @param infoDetail
   * @param nazev
   * @param IC
   * @param DIC
   * @param login
   * @param jmeno
   * @param prijmeni
   * @param telefon
   * @param mail
   * @param dealer
   * @param zamcen
   * @param potvrzen
   * @param datumRegistrace
   * @param special
   * @param role
   * @param adresa
   * @param jazyk
   * @param adresaDorucovaci
   */
  public UzivatelInfoVO(Long id, Long serial, String infoNazev, String infoDetail,
          String nazev, String IC, String DIC, String login, String jmeno,
          String prijmeni, String telefon, String mail, boolean dealer, boolean zamcen,
          boolean potvrzen, Timestamp datumRegistrace, String special,
          Collection<RoleVO> role, AdresaVO adresa, JazykVO jazyk,
          AdresaVO adresaDorucovaci)
  {
        // Java requires the super call first; the fields are then assigned in parameter order.
        // With ten String parameters in a row, swapping for example jmeno and prijmeni at a call
        // site compiles and stores each value in the other's field.
        super(id, serial);
        this.infoNazev = infoNazev;
        this.infoDetail = infoDetail;
        this.nazev = nazev;
        this.IC = IC;
        this.DIC = DIC;
        this.login = login;
        this.jmeno = jmeno;
        this.prijmeni = prijmeni;
        this.telefon = telefon;
        this.mail = mail;
        this.dealer = dealer;
        this.zamcen = zamcen;
        this.potvrzen = potvrzen;
        this.datumRegistrace = datumRegistrace;
        this.special = special;
        // The collection is stored by reference, so RoleVO objects a caller later adds to it also
        // appear in this bean.
        this.role = role;
        this.adresa = adresa;
        this.jazyk = jazyk;
        this.adresaDorucovaci = adresaDorucovaci;
  }

  /**
   * Copy-Constructor
   */
  public UzivatelInfoVO(UzivatelInfoVO otherBean) {
      // A null otherBean throws NullPointerException on the first getter; the result holds the
      // same role collection, addresses, jazyk and Timestamp objects as the source, so mutating
      // one shows in the other.
      this(otherBean.getId(), otherBean.getSerial(), otherBean.getInfoNazev(),
              otherBean.getInfoDetail(), otherBean.getNazev(), otherBean.getIC(),
              otherBean.getDIC(), otherBean.getLogin(), otherBean.getJmeno(),
              otherBean.getPrijmeni(), otherBean.getTelefon(), otherBean.getMail(),
              otherBean.isDealer(), otherBean.isZamcen(), otherBean.isPotvrzen(),
              otherBean.getDatumRegistrace(), otherBean.getSpecial(), otherBean.getRole(),
              otherBean.getAdresa(), otherBean.getJazyk(), otherBean.getAdresaDorucovaci());
  }

  /**
   * Copy method
   */
  public void copy(UzivatelInfoVO otherBean) {
    // Does nothing for null; otherwise every field is overwritten, so a null in the source clears
    // the matching value here rather than keeping it.
    if (otherBean != null) {
      setId(otherBean.getId());
      setSerial(otherBean.getSerial());
      setInfoNazev(otherBean.getInfoNazev());
      setInfoDetail(otherBean.getInfoDetail());
      setNazev(otherBean.getNazev());
      setIC(otherBean.getIC());
      setDIC(otherBean.getDIC());
      setLogin(otherBean.getLogin());
      setJmeno(otherBean.getJmeno());
      setPrijmeni(otherBean.getPrijmeni());
      setTelefon(otherBean.getTelefon());
      setMail(otherBean.getMail());
      // The three boolean flags are copied by value, so they never become shared state.
      setDealer(otherBean.isDealer());
      setZamcen(otherBean.isZamcen());
      setPotvrzen(otherBean.isPotvrzen());
      setDatumRegistrace(otherBean.getDatumRegistrace());
      setSpecial(otherBean.getSpecial());
      // Assigns the source's collection itself; after this call both beans hold one shared
      // collection.
      setRole(otherBean.getRole());
      setAdresa(otherBean.getAdresa());
      setJazyk(otherBean.getJazyk());
      setAdresaDorucovaci(otherBean.getAdresaDorucovaci());
    }
  }

/**
   * getter
   */
  public String getInfoNazev() {
      return this.infoNazev;
  }

  /**
   * setter
   */
  public void setInfoNazev(String infoNazev) {
      this.infoNazev = infoNazev;
  }

/**
   * getter
   */
  public String getInfoDetail() {
      return this.infoDetail;
  }

  /**
   * setter
   */
  public void setInfoDetail(String infoDetail) {
      this.infoDetail = infoDetail;
  }

/**
   * getter
   */
  public String getNazev() {
      return this.nazev;
  }

  /**
   * setter
   */
  public void setNazev(String nazev) {
      this.nazev = nazev;
  }

/**
   * getter
   */
  public String getIC() {
      // Under the JavaBeans naming rules, getIC and getDIC expose properties named IC and DIC,
      // because a name whose first two letters are uppercase keeps its case, whereas getLogin
      // exposes login.
      return this.IC;
  }

  /**
   * setter
   */
  public void setIC(String IC) {
      this.IC = IC;
  }

/**
   * getter
   */
  public String getDIC() {
      return this.DIC;
  }

  /**
   * setter
   */
  public void setDIC(String DIC) {
      this.DIC = DIC;
  }

/**
   * getter
   */
  public String getLogin() {
      // UzivatelAutentikaceVO keeps a separate login field; nothing here links the two.
      return this.login;
  }

  /**
   * setter
   */
  public void setLogin(String login) {
      this.login = login;
  }

/**
   * getter
   */
  public String getJmeno() {
      return this.jmeno;
  }

  /**
   * setter
   */
  public void setJmeno(String jmeno) {
      this.jmeno = jmeno;
  }

/**
   * getter
   */
  public String getPrijmeni() {
      return this.prijmeni;
  }

  /**
   * setter
   */
  public void setPrijmeni(String prijmeni) {
      this.prijmeni = prijmeni;
  }

/**
   * getter
   */
  public String getTelefon() {
      return this.telefon;
  }

  /**
   * setter
   */
  public void setTelefon(String telefon) {
      this.telefon = telefon;
  }

/**
   * getter
   */
  public String getMail() {
      return this.mail;
  }

  /**
   * setter
   */
  public void setMail(String mail) {
      this.mail = mail;
  }

/**
   * Stored property
   */
   private String infoNazev;

  /**
   * Stored property
   */
  private String infoDetail;

  /**
   * Stored property
   */
  private String nazev;

  /**
   * Stored property
   */
  private String IC;

  /**
   * Stored property
   */
  private String DIC;

  /**
   * Stored property
   */
  private String login;

  /**
   * Stored property
   */
  private String jmeno;

  /**
   * Stored property
   */
  private String prijmeni;

  /**
   * Stored property
   */
  private String telefon;

  /**
   * Stored property
   */
  private String mail;

/**
   * getter
   */
  public boolean isDealer() {
      // Primitive boolean, so the is prefix is the JavaBeans getter form and the value is never
      // null; it starts false in the no-argument constructor.
      return this.dealer;
  }

  /**
   * setter
   */
  public void setDealer(boolean dealer) {
      this.dealer = dealer;
  }

/**
   * getter
   */
  public boolean isZamcen() {
      return this.zamcen;
  }

  /**
   * setter
   */
  public void setZamcen(boolean zamcen) {
      this.zamcen = zamcen;
  }

  /**
   * Stored property
   */
   private boolean dealer = false;

  /**
   * Stored property
   */
   private boolean zamcen = false;

  /**
   * getter
   */
  public boolean isPotvrzen() {
      return this.potvrzen;
  }

  /**
   * setter
   */
  public void setPotvrzen(boolean potvrzen) {
      this.potvrzen = potvrzen;
  }

/**
   * getter
   */
  public Timestamp getDatumRegistrace() {
      // Returns the stored Timestamp itself; calling setTime on it changes this bean's
      // registration value.
      return this.datumRegistrace;
  }

  /**
   * setter
   */
  public void setDatumRegistrace(Timestamp datumRegistrace) {
      this.datumRegistrace = datumRegistrace;
  }

/**
   * getter
   */
  public String getSpecial() {
      return this.special;
  }

  /**
   * setter
   */
  public void setSpecial(String special) {
      this.special = special;
  }

/**
   * getter
   */
  public Collection<RoleVO> getRole() {
      // Returns the stored collection, not a copy, and null unless a collection was supplied
      // through a constructor, copy or setRole.
      return this.role;
  }

  /**
   * setter
   */
  public void setRole(Collection<RoleVO> role) {
      this.role = role;
  }

/**
   * getter
   */
  public AdresaVO getAdresa() {
      // adresa and adresaDorucovaci are independent references; nothing here requires either to be
      // set or keeps them distinct.
      return this.adresa;
  }

  /**
   * setter
   */
  public void setAdresa(AdresaVO adresa) {
      this.adresa = adresa;
  }

/**
   * getter
   */
  public JazykVO getJazyk() {
      // jazyk is the only object-typed value besides login that the short constructor sets.
      return this.jazyk;
  }

  /**
   * setter
   */
  public void setJazyk(JazykVO jazyk) {
      this.jazyk = jazyk;
  }

/**
   * getter
   */
  public AdresaVO getAdresaDorucovaci() {
      return this.adresaDorucovaci;
  }

  /**
   * setter
   */
  public void setAdresaDorucovaci(AdresaVO adresaDorucovaci) {
      this.adresaDorucovaci = adresaDorucovaci;
  }

  /**
   * Stored property
   */
   private boolean potvrzen = false;

  /**
   * Stored property
   */
  private Timestamp datumRegistrace;

  /**
   * Stored property
   */
  private String special;

  /**
   * Stored property
   */
  private Collection<RoleVO> role;

  /**
   * Stored property
   */
  private AdresaVO adresa;

  /**
   * Stored property
   */
  private JazykVO jazyk;

  /**
   * Stored property
   */
  private AdresaVO adresaDorucovaci;

}
