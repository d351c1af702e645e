package cz.teltazo.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Konfigurace programu (napr. config.properties): nacte se z classpath, nebo ze souboru stejneho
 * jmena, pokud na classpath neni.
 */
public class Konfigurace {

	protected static Logger log = LoggerFactory.getLogger(Konfigurace.class);

	private static Konfigurace instance;

	private final Properties properties = new Properties();

	public static synchronized Konfigurace instance() {
		if (instance == null) {
			instance = new Konfigurace();
		}
		return instance;
	}

	/**
	 * Nacte hodnoty ze souboru; hodnoty jiz nactene se prepisi.
	 * 
	 * @param name jmeno souboru (zdroje v koreni classpath)
	 * @throws IllegalArgumentException pokud soubor neexistuje nebo nejde precist
	 */
	public void loadFile(String name) {
		InputStream in = null;
		try {
			in = Konfigurace.class.getClassLoader().getResourceAsStream(name);
			if (in == null) {
				File file = new File(name);
				if (!file.isFile()) {
					throw new IllegalArgumentException("Configuration " + name + " not found");
				}
				in = new FileInputStream(file);
			}
			Properties loaded = new Properties();
			loaded.load(in);
			synchronized (properties) {
				properties.putAll(loaded);
			}
			log.debug("Configuration " + name + " loaded");
		} catch (IOException ex) {
			throw new IllegalArgumentException("Error reading configuration " + name, ex);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException ex) {
					log.warn("Error closing configuration " + name);
				}
			}
		}
	}

	/**
	 * @return hodnota klice, nebo null
	 */
	public String getProperty(String key) {
		synchronized (properties) {
			return properties.getProperty(key);
		}
	}
}
