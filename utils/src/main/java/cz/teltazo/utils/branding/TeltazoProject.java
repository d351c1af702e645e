package cz.teltazo.utils.branding;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.ImageIcon;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * Branding programu: jmeno, verze, ikona, logo, udaje pro feedback, pojmenovane XML dokumenty a
 * Maven souradnice. Cte se z classpath, z adresare {@value #DIR}: vlastnosti ze souboru
 * {@value #FILE}, dokument jmeno z <code>branding/jmeno.xml</code>.
 * <p>
 * Klice v {@value #FILE}: name, version (zaroven verze Maven artefaktu), icon, logo (cesty k
 * obrazkum na classpath), groupId, artifactId, timestamp (volitelne, razitko sestaveni snapshotu v
 * ms) a feedback.* (dalsi polozky pro feedback).
 */
public class TeltazoProject {

	protected static Logger log = LoggerFactory.getLogger(TeltazoProject.class);

	static final String DIR = "branding/";

	static final String FILE = DIR + "branding.properties";

	private static final String FEEDBACK = "feedback.";

	private static TeltazoProject instance;

	private final Properties properties = new Properties();

	private ImageIcon icon;

	private ImageIcon logo;

	public static synchronized TeltazoProject instance() {
		if (instance == null) {
			instance = new TeltazoProject();
		}
		return instance;
	}

	private TeltazoProject() {
		InputStream in = getClassLoader().getResourceAsStream(FILE);
		if (in == null) {
			log.warn("Branding " + FILE + " not found");
			return;
		}
		try {
			properties.load(in);
		} catch (IOException ex) {
			log.error("Error reading branding " + FILE, ex);
		} finally {
			try {
				in.close();
			} catch (IOException ex) {
				log.warn("Error closing branding " + FILE);
			}
		}
		icon = loadIcon(properties.getProperty("icon"));
		logo = loadIcon(properties.getProperty("logo"));
	}

	private static ClassLoader getClassLoader() {
		return TeltazoProject.class.getClassLoader();
	}

	private static ImageIcon loadIcon(String path) {
		if (path == null) {
			return null;
		}
		URL url = getClassLoader().getResource(path);
		if (url == null) {
			log.warn("Branding image " + path + " not found");
			return null;
		}
		return new ImageIcon(url);
	}

	public String getName() {
		return properties.getProperty("name");
	}

	/**
	 * @return napr. "BestPhotobook 1.0"
	 */
	public String getNamePlusVersion() {
		return getName() + " " + properties.getProperty("version");
	}

	/**
	 * @return ikona okna, nebo null
	 */
	public ImageIcon getIcon() {
		return icon;
	}

	/**
	 * @return logo, nebo null
	 */
	public ImageIcon getLogo() {
		return logo;
	}

	/**
	 * @return udaje o projektu pro feedback: jmeno, verze, Maven souradnice a polozky feedback.*
	 */
	public Map<String, String> getFeedback() {
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("name", getName());
		map.put("version", properties.getProperty("version"));
		map.put("maven", getMavenProject().toString());
		Enumeration<?> names = properties.propertyNames();
		while (names.hasMoreElements()) {
			String key = (String) names.nextElement();
			if (key.startsWith(FEEDBACK)) {
				map.put(key.substring(FEEDBACK.length()), properties.getProperty(key));
			}
		}
		return map;
	}

	/**
	 * @return Maven souradnice tohoto programu
	 */
	public MavenProject getMavenProject() {
		String ts = properties.getProperty("timestamp");
		return new MavenProject(properties.getProperty("groupId"), properties.getProperty("artifactId"),
				properties.getProperty("version"), ts == null || ts.trim().isEmpty() ? null : Long.valueOf(ts.trim()));
	}

	/**
	 * Pojmenovany XML dokument brandingu (napr. "freshen").
	 * 
	 * @throws FileNotFoundException dokument v brandingu neni
	 * @throws IOException dokument nejde precist
	 */
	public Document getDocument(String name) throws IOException {
		String path = DIR + name + ".xml";
		InputStream in = getClassLoader().getResourceAsStream(path);
		if (in == null) {
			throw new FileNotFoundException("Branding document " + path + " not found");
		}
		try {
			SAXReader reader = new SAXReader();
			// externi entity se nenacitaji
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			return reader.read(in);
		} catch (DocumentException ex) {
			throw new IOException("Error reading branding document " + path, ex);
		} catch (SAXException ex) {
			throw new IOException("Error reading branding document " + path, ex);
		} finally {
			in.close();
		}
	}
}
