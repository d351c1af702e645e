/*
 * Stand-in of the dock server, for running and testing the client here: reading of the catalogue data
 * folder (XML, properties and image files) that the catalogue services serve.
 */
package stubs.dock.catalog;

import cz.teltazo.bestphotobook.dock.model.content.VydaniStav;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * One data folder. The files are read on every call, so a changed file is served without a restart.
 */
class KatalogData {

	private final File dataDir;

	KatalogData(File dataDir) {
		if (dataDir == null || !dataDir.isDirectory()) {
			throw new IllegalArgumentException("Catalogue data folder not found: " + dataDir);
		}
		this.dataDir = dataDir;
	}

	File getDataDir() {
		return dataDir;
	}

	/**
	 * The root element of an XML file of the folder.
	 */
	Element root(String name) {
		SAXReader reader = new SAXReader();
		try {
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException ex) {
			throw new IllegalStateException(ex);
		}
		File file = new File(dataDir, name);
		try {
			Document document = reader.read(file);
			return document.getRootElement();
		} catch (DocumentException ex) {
			throw new IllegalStateException("Cannot read " + file, ex);
		}
	}

	/**
	 * A properties file of the folder, written in UTF-8.
	 */
	Properties properties(File file) {
		Properties p = new Properties();
		try {
			Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
			try {
				p.load(reader);
			} finally {
				reader.close();
			}
		} catch (IOException ex) {
			throw new IllegalStateException("Cannot read " + file, ex);
		}
		return p;
	}

	/**
	 * The bytes of the file images/&lt;contentId&gt;-&lt;kind&gt;.&lt;any extension&gt;, or null when there is none.
	 */
	byte[] image(long contentId, String kind) {
		File[] files = new File(dataDir, "images").listFiles();
		if (files == null) {
			return null;
		}
		String prefix = contentId + "-" + kind + ".";
		for (File file : files) {
			if (file.getName().startsWith(prefix)) {
				try {
					return FileUtils.readFileToByteArray(file);
				} catch (IOException ex) {
					throw new IllegalStateException("Cannot read " + file, ex);
				}
			}
		}
		return null;
	}

	// attributes

	static String text(Element e, String name) {
		String value = e.attributeValue(name);
		if (value == null) {
			throw new IllegalStateException("<" + e.getName() + "> without the attribute " + name + " (" + e.getUniquePath() + ")");
		}
		return value;
	}

	static long longValue(Element e, String name) {
		return Long.parseLong(text(e, name).trim());
	}

	static int intValue(Element e, String name) {
		return Integer.parseInt(text(e, name).trim());
	}

	static int intValue(Element e, String name, int def) {
		return e.attributeValue(name) == null ? def : intValue(e, name);
	}

	static Integer integer(Element e, String name) {
		return e.attributeValue(name) == null ? null : Integer.valueOf(intValue(e, name));
	}

	static float floatValue(Element e, String name) {
		return Float.parseFloat(text(e, name).trim());
	}

	static double doubleValue(Element e, String name) {
		return Double.parseDouble(text(e, name).trim());
	}

	static Double doubleOrNull(Element e, String name) {
		return e.attributeValue(name) == null ? null : Double.valueOf(doubleValue(e, name));
	}

	static boolean bool(Element e, String name) {
		return Boolean.parseBoolean(text(e, name).trim());
	}

	static VydaniStav vydani(Element e) {
		return VydaniStav.fromString(text(e, "vydani"));
	}

	/**
	 * "1,2" as {1, 2}; an empty text as an empty array.
	 */
	static long[] ids(String text) {
		List<Long> list = new ArrayList<Long>();
		for (String s : text.split(",")) {
			if (s.trim().length() > 0) {
				list.add(Long.valueOf(s.trim()));
			}
		}
		long[] ids = new long[list.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = list.get(i);
		}
		return ids;
	}

	@SuppressWarnings("unchecked")
	static List<Element> elements(Element e, String name) {
		return e.elements(name);
	}
}
