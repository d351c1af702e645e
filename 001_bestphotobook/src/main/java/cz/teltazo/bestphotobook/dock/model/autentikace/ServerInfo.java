package cz.teltazo.bestphotobook.dock.model.autentikace;

import java.io.Serializable;

/**
 * Decorating Serializable bean server info.
 */
public class ServerInfo implements Serializable {

    private static final long serialVersionUID = -164059270535718713L;
	
    /**
	 * Stored property version
	 */
	private String version;

	/**
	 * Stored property upgrades
	 */
	private String[] upgrades;

    /**
     * Constructor
     */
    public ServerInfo() {
        // upgrades stays null here and in the one-argument constructor.
        this.version = null;
    }
    
    /**
     * Constructor
     */
    public ServerInfo(String version) {
        this.version = version;
    }
	
	/**
	 * Constructor
	 */	
	public ServerInfo(String version, String[] upgrades) {
		this.version = version;
		this.upgrades = upgrades;
	}

	/**
	 * Copy-Constructor
	 */	
	public ServerInfo(ServerInfo otherBean) {
		// The upgrades array is shared with otherBean, so changing an element shows in both beans.
		// A null argument throws NullPointerException.
		this(
			otherBean.getVersion(),
			otherBean.getUpgrades()
		);
	}

	/**
	 * Copy method
	 */	
	public void copy(ServerInfo otherBean) {		
		if (otherBean != null) {
			setVersion(otherBean.getVersion());
			// Shares the same array reference. A null source is ignored.
			setUpgrades(otherBean.getUpgrades());
		}
	}

  /**
   * return property value version
   */  
  public String getVersion() {
      return this.version;
  }
  
  /**
   * set property value version
   */
  public void setVersion(String version) {
      this.version = version;
  }

  /**
   * return property value upgrades
   */  
  public String[] getUpgrades() {
      return this.upgrades;
  }
  
  /**
   * set property value upgrades
   */
  public void setUpgrades(String[] upgrades) {
      this.upgrades = upgrades;
  }
    
}
