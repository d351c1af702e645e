/*
 * Carries an authentication record made of an info text, a login and a last Timestamp, on top of
 * the id and serial passed to DefaultVO. Constructors take the values with or without id and
 * serial, and a copy constructor and an in-place copy method pass the same references along.
 */
package cz.teltazo.bestphotobook.dock.model.autentikace;

import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Decorating Class to transport the UzivatelAutentikace Entity
 * 
 */
public class UzivatelAutentikaceVO extends DefaultVO implements Serializable {
  private static final long serialVersionUID = -7361959400417546913L;

  /**
   * Constructor
   */
  public UzivatelAutentikaceVO() {
      // These assignments repeat Java's default null for the three fields.
      super();
      this.info = null;
      this.login = null;
      this.last = null;
  }

  /**
   * Constructor
   */
  public UzivatelAutentikaceVO(String info, String login, Timestamp last) {
      // Calls DefaultVO's no-argument constructor, so id and serial are whatever that constructor
      // leaves.
      super();
      this.info = info;
      this.login = login;
      this.last = last;
  }

  /**
   * Copy-Constructor of given parameters
   *
   * @param id
   * @param serial
   * @param info
   * @param login
   * @param last
   */
  public UzivatelAutentikaceVO(Long id, Long serial, String info, String login, Timestamp last) {
      super(id, serial);
      this.info = info;
      this.login = login;
      this.last = last;
  }

  /**
   * Copy-Constructor
   */
  public UzivatelAutentikaceVO(UzivatelAutentikaceVO otherBean) {
      // The new bean shares the source's Timestamp object, so setTime on one changes both; a null
      // otherBean throws NullPointerException.
      this(otherBean.getId(), otherBean.getSerial(), otherBean.getInfo(), otherBean.getLogin(), otherBean.getLast());
  }

  /**
   * Copy method
   */
  public void copy(UzivatelAutentikaceVO otherBean) {
    // Does nothing for null; otherwise it overwrites all five values, nulls included, instead of
    // merging them.
    if (otherBean != null) {
      setId(otherBean.getId());
      setSerial(otherBean.getSerial());
      setInfo(otherBean.getInfo());
      setLogin(otherBean.getLogin());
      setLast(otherBean.getLast());
    }
  }

/**
   * getter
   */
  public String getInfo() {
      return this.info;
  }

  /**
   * setter
   */
  public void setInfo(String info) {
      this.info = info;
  }

/**
   * getter
   */
  public String getLogin() {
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
  public Timestamp getLast() {
      // Returns the stored Timestamp itself, not a copy.
      return this.last;
  }

  /**
   * setter
   */
  public void setLast(Timestamp last) {
      this.last = last;
  }

  /**
   * Stored property
   */
  private String info;

  /**
   * Stored property
   */
  private String login;

  /**
   * Stored property
   */
  private Timestamp last;

}
