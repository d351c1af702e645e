/*
 * Keeps user settings in a properties file in the workspace Content folder. The lazily created
 * instance loads the file once and copies known keys into typed fields. Each setter updates both
 * the field and the property, then rewrites the whole file. Other keys can be read through get and
 * changed through set or del. A missing or unreadable file leaves the defaults in place.
 */
package cz.teltazo.bestphotobook.client;

import cz.teltazo.bestphotobook.dock.model.autentikace.ClientInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Trida pracujici s nastavenim aplikace.
 * 
 */
public class CreatorSettings {

	/**
	 * Resolved when the class loads, so CreatorMain must be initialized first; otherwise its
	 * instance() throws and this class fails to initialize.
	 */
	private static String FILE = CreatorMain.getContent() + "/settings.properties";

	protected Logger log = LoggerFactory.getLogger(getClass());

	private static CreatorSettings instance;

	private Properties properties;

	public static CreatorSettings instance() {
		if (instance == null)
			instance = new CreatorSettings();
		return instance;
	}

	public CreatorSettings() {
		properties = new Properties();
		try (FileInputStream in = new FileInputStream(FILE)) {
			properties.load(in);
		} catch (Exception ex) {
			log.warn("Vychozi nastaveni settings");
		}
		// The field defaults declared below are already applied here, because instance
		// initializers run before the constructor body; only keys present in the file override
		// them.
		try {
			if (get("first") != null)
				first = Boolean.parseBoolean(get("first"));
			if (get("hints") != null)
				hints = Boolean.parseBoolean(get("hints"));
			if (get("jazyk") != null && get("jazyk").length() > 0)
				jazyk = get("jazyk");
			// A saved import path is used only if it still exists; otherwise the home directory
			// stays.
			if (get("user.path") != null
					&& new File(get("user.path")).exists())
				importPath = get("user.path");
			if (get("dealer") != null) {
				dealer = Boolean.parseBoolean(get("dealer"));
				// quality is read only in dealer mode; for example, dealer=false with quality=600
				// keeps 300.
				if (dealer && get("quality") != null)
					quality = Integer.parseInt(get("quality"));
			}
		} catch (Throwable th) {
			// A non-numeric quality throws here and is only logged, leaving 300.
			log.warn("Chyba zpracovani", th);
		}
	}

	private Integer quality = 300;

	private Boolean dealer = null;

	private boolean hints = true;

	private boolean first = true;

	private String jazyk;

	private String importPath = System.getProperty("user.home");

	public String get(String key) {
		return properties.getProperty(key);
	}

	public boolean isPriceShow() {
		try {
			// A missing key causes a NullPointerException, which is caught to give true; any value
			// other than "true" gives false.
			return get("price.show").equals("true") ? true : false;
		} catch (Exception ex) {
			return true;
		}
	}
	
	public boolean isPriceDealer() {
		try {
			String val = get("price.dealer");
			// Requires dealer mode; a missing price.dealer counts as true.
			return isDealer() && (val==null || val.equals("true")) ? true : false;
		} catch (Exception ex) {
			return true;
		}
	}

	private void store() {
		// Every change rewrites the whole file; write errors are only logged, so the in-memory
		// value stays changed.
		try (FileOutputStream out = new FileOutputStream(FILE)) {
			properties.store(out, null);
		} catch (Throwable th) {
			log.warn("Error writing " + FILE, th);
		}
	}

	public void set(String key, String value) {
		properties.setProperty(key, value);
		store();
	}

	public void del(String key) {
		properties.remove(key);
		store();
	}

	public boolean exists() {
		return new File(FILE).exists();
	}

	public Boolean isHints() {
		return hints;
	}

	public void setHints(boolean hints) {
		this.hints = hints;
		set("hints", Boolean.toString(hints).toString());
	}

	public Boolean isFirst() {
		return first;
	}

	public void setFirst(Boolean first) {
		this.first = first;
		set("first", Boolean.toString(first).toString());
	}

	public String getJazyk() {
		return jazyk;
	}

	public void setJazyk(String jazyk) {
		this.jazyk = jazyk;
		set("jazyk", jazyk);
	}

	public String getImportPath() {
		return importPath;
	}

	public void setImportPath(String importPath) {
		this.importPath = importPath;
		set("user.path", importPath);
	}

	public boolean isDealer() {
		return dealer != null && dealer;
	}

	public void setDealer(Boolean dealer) {
		this.dealer = dealer;
		// null removes the key, so the next load sees no dealer setting and isDealer returns
		// false.
		if (dealer == null)
			del("dealer");
		else
			set("dealer", dealer.toString());
	}

	public Integer getQuality() {
		return quality;
	}

	public void setQuality(Integer quality) {
		// null resets the value to 300 both in memory and in the file.
		this.quality = quality == null ? 300 : quality;
		set("quality", (quality == null) ? String
				.valueOf(300) : quality.toString());
	}

	@Deprecated
	public ClientInfo getClientInfo() {
		// Reports a fixed version string whatever build is running.
		ClientInfo ci = new ClientInfo();
		ci.setVersion("1.0-SNAPSHOT");
		return ci;
	}

}
