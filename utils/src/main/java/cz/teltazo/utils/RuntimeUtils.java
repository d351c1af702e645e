package cz.teltazo.utils;

/**
 * Informace o behovem prostredi.
 */
public class RuntimeUtils {

	private RuntimeUtils() {
	}

	/**
	 * @return true na systemech unixoveho typu (Linux, Mac OS X...), false na Windows
	 */
	public static boolean isUnix() {
		String os = System.getProperty("os.name", "").toLowerCase();
		return !os.startsWith("windows");
	}
}
