/*
 * Extends the user info bean with heslo, titul, a double kredit and a UcetTyp typ. Every
 * constructor chains to the matching UzivatelInfoVO constructor before it sets these four fields.
 * The copy constructor and copy method pass all 25 values, inherited ones included, through the
 * getters and setters, sharing the same object references rather than cloning them.
 */
package cz.teltazo.bestphotobook.dock.model.autentikace;

import cz.teltazo.bestphotobook.dock.model.klient.AdresaVO;
import cz.teltazo.bestphotobook.dock.model.lokalizace.JazykVO;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Collection;

/**
 * Decorating Class to transport the UzivatelDetail Entity
 * 
 */
public class UzivatelDetailVO extends UzivatelInfoVO implements Serializable {

    private static final long serialVersionUID = 7818640026469145438L;

  /**
   * Constructor
   */
  public UzivatelDetailVO() {
      // titul and typ are not assigned and stay null; kredit starts at 0.0.
      super();
      this.heslo = null;
      this.kredit = 0;
  }

  /**
   * Constructor
   */
  public UzivatelDetailVO(String login, boolean dealer, boolean zamcen,
          boolean potvrzen, JazykVO jazyk, String heslo, double kredit) {
      // Sets only the five values taken by UzivatelInfoVO's short constructor plus heslo and
      // kredit; titul, typ and the other inherited object fields stay null.
      super(login, dealer, zamcen, potvrzen, jazyk);
      this.heslo = heslo;
      this.kredit = kredit;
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
  public UzivatelDetailVO(Long id, Long serial, String infoNazev, String infoDetail,
          String nazev, String IC, String DIC, String login, String jmeno,
          String prijmeni, String telefon, String mail, boolean dealer, boolean zamcen,
          boolean potvrzen, Timestamp datumRegistrace, String special, Collection<RoleVO> role,
          AdresaVO adresa, JazykVO jazyk, AdresaVO adresaDorucovaci, String heslo, String titul, 
          double kredit, UcetTyp typ) 
  {
        // The 21 leading arguments must stay in the exact order of UzivatelInfoVO's full
        // constructor; many share the type String or boolean, so a swap compiles without error and
        // silently misplaces data.
        super(id, serial, infoNazev, infoDetail, nazev, IC, DIC, login,
                jmeno, prijmeni, telefon, mail, dealer, zamcen, potvrzen,
                datumRegistrace, special, role, adresa, jazyk, adresaDorucovaci);
        this.heslo = heslo;
        this.titul = titul;
        this.kredit = kredit;
        this.typ = typ;
  }

  /**
   * Copy-Constructor
   */
  public UzivatelDetailVO(UzivatelDetailVO otherBean) {
      // A null otherBean throws NullPointerException; kredit is copied by value, while roles,
      // addresses, jazyk, datumRegistrace and typ are shared references.
      this(otherBean.getId(), otherBean.getSerial(), otherBean.getInfoNazev(),
              otherBean.getInfoDetail(), otherBean.getNazev(), otherBean.getIC(),
              otherBean.getDIC(), otherBean.getLogin(), otherBean.getJmeno(),
              otherBean.getPrijmeni(), otherBean.getTelefon(), otherBean.getMail(),
              otherBean.isDealer(), otherBean.isZamcen(), otherBean.isPotvrzen(),
              otherBean.getDatumRegistrace(), otherBean.getSpecial(), otherBean.getRole(),
              otherBean.getAdresa(), otherBean.getJazyk(), otherBean.getAdresaDorucovaci(),
              otherBean.getHeslo(), otherBean.getTitul(), otherBean.getKredit(),
              otherBean.getTyp());
  }

  /**
   * Copy method
   */
  public void copy(UzivatelDetailVO otherBean) {
    // Overloads rather than overrides UzivatelInfoVO.copy because the parameter type differs: a
    // call whose argument is statically typed as UzivatelInfoVO runs the inherited version and
    // leaves heslo, titul, kredit and typ unchanged.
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
      setDealer(otherBean.isDealer());
      setZamcen(otherBean.isZamcen());
      setPotvrzen(otherBean.isPotvrzen());
      setDatumRegistrace(otherBean.getDatumRegistrace());
      setSpecial(otherBean.getSpecial());
      setRole(otherBean.getRole());
      setAdresa(otherBean.getAdresa());
      setJazyk(otherBean.getJazyk());
      setAdresaDorucovaci(otherBean.getAdresaDorucovaci());
      setHeslo(otherBean.getHeslo());
      setTitul(otherBean.getTitul());
      setKredit(otherBean.getKredit());
      setTyp(otherBean.getTyp());
    }
  }

/**
   * getter
   */
  public String getHeslo() {
      // heslo is returned exactly as stored; this class neither encodes nor checks it.
      return this.heslo;
  }

/**
   * setter
   */
  public void setHeslo(String heslo) {
      this.heslo = heslo;
  }

/**
   * getter
   */
  public String getTitul() {
      return this.titul;
  }

  /**
   * setter
   */
  public void setTitul(String titul) {
      this.titul = titul;
  }

  /**
   * Primitive double, so it is never null; a bean from the no-argument constructor reports 0.0.
   */
  public double getKredit() {
      return kredit;
  }

  public void setKredit(double kredit) {
      this.kredit = kredit;
  }

  /**
   * Stored property
   */
  private String heslo;

  /**
   * Stored property
   */
  private String titul;

  private double kredit;

  private UcetTyp typ;

  /**
   * Null unless set by the full constructor, a copy or setTyp.
   */
  public UcetTyp getTyp() {
      return typ;
  }

  public void setTyp(UcetTyp typ) {
      this.typ = typ;
  }

}
