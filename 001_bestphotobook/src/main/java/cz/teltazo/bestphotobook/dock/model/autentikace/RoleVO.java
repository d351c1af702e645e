package cz.teltazo.bestphotobook.dock.model.autentikace;

import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

/**
 * Decorating Class to transport the Role Entity
 * 
 */
public class RoleVO extends DefaultVO implements Serializable {
  private static final long serialVersionUID = 6671851080928747920L;

  /**
   * Constructor
   */
  public RoleVO() {
      super();
      this.role = null;
  }

  /**
   * Constructor
   */
  public RoleVO(RoleEnum role) {
      super();
      this.role = role;
  }

  /**
   * Copy-Constructor of given parameters
   *
   * @param id
   * @param serial
   * @param role
   */
  public RoleVO(Long id, Long serial, RoleEnum role) {
      super(id, serial);
      this.role = role;
  }

  /**
   * Copy-Constructor
   */
  public RoleVO(RoleVO otherBean) {
      // A null argument throws NullPointerException, whereas copy(null) is a no-op.
      this(otherBean.getId(), otherBean.getSerial(), otherBean.getRole());
  }

  /**
   * Copy method
   */
  public void copy(RoleVO otherBean) {
    // Also copies the inherited id and serial. A null source changes nothing.
    if (otherBean != null) {
      setId(otherBean.getId());
      setSerial(otherBean.getSerial());
      setRole(otherBean.getRole());
    }
  }

/**
   * getter
   */
  public RoleEnum getRole() {
      return this.role;
  }

  /**
   * setter
   */
  public void setRole(RoleEnum role) {
      this.role = role;
  }

  /**
   * Stored property
   */
  private RoleEnum role;

}
