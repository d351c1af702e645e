/*
 * Sets up log4j once per JVM: the first call to instance() discards any earlier configuration,
 * sends INFO and above to standard output and, when a workspace name is found, also appends to a
 * rolling file under the user's home. getWorkspace takes that name from the shared Konfigurace and
 * loads config.properties only when the key is absent. A RuntimeException from that load, or an
 * empty name, leaves logging on the console only.
 */
package cz.teltazo.utils.logging;

import cz.teltazo.utils.Konfigurace;
import cz.teltazo.utils.RuntimeUtils;

import java.io.File;
import java.io.IOException;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Layout;
import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;

/**
 * Nastaveni logovani (log4j): na konzoli a do souboru <code>Temp/&lt;workspace&gt;.log</code> v
 * pracovnim adresari programu (<code>~/.&lt;workspace&gt;</code> na unixech,
 * <code>~/&lt;workspace&gt;</code> na Windows; workspace je klic z config.properties).
 */
public class TeltazoLogging {

	private static final String CONFIG = "config.properties";

	private static final String PATTERN = "%d{ISO8601} %-5p [%t] %c - %m%n";

	private static TeltazoLogging instance;

	/**
	 * Pri prvnim volani nastavi logovani.
	 */
	public static synchronized TeltazoLogging instance() {
		if (instance == null) {
			instance = new TeltazoLogging();
		}
		return instance;
	}

	private TeltazoLogging() {
		Layout layout = new PatternLayout(PATTERN);
		// Without the reset, appenders from an earlier configuration would stay and every message
		// could be written twice.
		LogManager.resetConfiguration();
		Logger root = Logger.getRootLogger();
		root.setLevel(Level.INFO);
		root.addAppender(new ConsoleAppender(layout, ConsoleAppender.SYSTEM_OUT));

		String workspace = getWorkspace();
		if (workspace == null || workspace.isEmpty()) {
			root.warn("Workspace not defined, logging to console only");
			return;
		}
		// Example: workspace "foo" on a unix system gives the directory ~/.foo/Temp and the file
		// ~/.foo/Temp/foo.log.
		File temp = new File(System.getProperty("user.home") + (RuntimeUtils.isUnix() ? "/." : "/") + workspace, "Temp");
		File logFile = new File(temp, workspace + ".log");
		try {
			// The result of mkdirs is not checked; if the file still cannot be opened, the
			// IOException is logged below and console logging goes on.
			temp.mkdirs();
			RollingFileAppender file = new RollingFileAppender(layout, logFile.getAbsolutePath(), true);
			// At 2 MB the file rolls over, keeping one backup.
			file.setMaxFileSize("2MB");
			file.setMaxBackupIndex(1);
			root.addAppender(file);
		} catch (IOException ex) {
			root.error("Error opening log file " + logFile, ex);
		}
	}

	private static String getWorkspace() {
		if (Konfigurace.instance().getProperty("workspace") == null) {
			try {
				Konfigurace.instance().loadFile(CONFIG);
			} catch (RuntimeException ex) {
				return null;
			}
		}
		return Konfigurace.instance().getProperty("workspace");
	}
}
