/*
 * Carries a client version string as a serializable bean, with a copy constructor and an in-place
 * copy method.
 */
package cz.teltazo.bestphotobook.dock.model.autentikace;

import java.io.Serializable;

/**
 * Decorating Class to transport the ClientInfo
 */
public class ClientInfo implements Serializable {

  private static final long serialVersionUID = 8765188135888115547L;

  /**
   * Stored property
   */
  private String version;

  /**
   * Constructor
   */
  public ClientInfo() {
      this.version = null;
  }

  /**
   * Constructor
   */
  public ClientInfo(String version) {
      this.version = version;
  }

  /**
   * Copy-Constructor
   */
  public ClientInfo(ClientInfo otherBean) {
      // A null otherBean throws NullPointerException from the getter call, whereas copy simply
      // ignores null.
      this(otherBean.getVersion());
  }

  /**
   * Copy method
   */
  public void copy(ClientInfo otherBean) {
    // Overwrites version even when the source's version is null.
    if (otherBean != null) {
      setVersion(otherBean.getVersion());
    }
  }

/**
   * getter
   */
  public String getVersion() {
      return this.version;
  }

  /**
   * setter
   */
  public void setVersion(String version) {
      this.version = version;
  }

}
