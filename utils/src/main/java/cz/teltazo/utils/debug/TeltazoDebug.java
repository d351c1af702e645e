package cz.teltazo.utils.debug;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Ladici rezim programu. Zapina se volbou {@value #OPTION} na prikazove radce: isEnabled() pak
 * ukazuje ladici panel, isActive() zapina ladici chovani (to lze v ladicim panelu vypnout).
 */
public class TeltazoDebug {

	protected static Logger log = LoggerFactory.getLogger(TeltazoDebug.class);

	/** volba prikazove radky zapinajici ladici rezim */
	public static final String OPTION = "--debug";

	private static TeltazoDebug instance;

	private volatile boolean enabled = false;

	private volatile boolean active = false;

	public static synchronized TeltazoDebug instance() {
		if (instance == null) {
			instance = new TeltazoDebug();
		}
		return instance;
	}

	/**
	 * Zapne ladici rezim, je-li mezi argumenty volba {@value #OPTION}.
	 */
	public void parseArguments(String[] args) {
		if (args == null) {
			return;
		}
		for (String arg : args) {
			if (OPTION.equals(arg)) {
				enabled = true;
				active = true;
				log.info("Debug mode enabled");
			}
		}
	}

	/**
	 * @return ladici rezim zapnut (ladici panel, dialogy s prednastavenou odpovedi)
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * @return ladici chovani (vystupy, testovaci obsah): ladici rezim zapnut a nevypnut v panelu
	 */
	public boolean isActive() {
		return enabled && active;
	}

	/**
	 * Zapne nebo vypne ladici chovani (ma vliv jen v ladicim rezimu).
	 */
	public void setActive(boolean active) {
		this.active = active;
	}
}
