/*
 * Stand-in of the dock server, for running and testing the client here: languages (tables.xml), interface
 * texts (i18n_<language code>.properties) and help pages (help.xml) of the catalogue data folder.
 */
package stubs.dock.catalog;

import cz.teltazo.bestphotobook.dock.model.lokalizace.JazykVO;
import cz.teltazo.bestphotobook.dock.model.lokalizace.LokalizacniHodnotaVO;
import cz.teltazo.bestphotobook.dock.model.lokalizace.LokalizacniKlicVO;
import cz.teltazo.bestphotobook.dock.model.lokalizace.NapovedaHodnotaVO;
import cz.teltazo.bestphotobook.dock.model.lokalizace.NapovedaKlicVO;
import cz.teltazo.bestphotobook.dock.services.lokalizace.LokalizaceService;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.dom4j.Element;

public class LokalizaceServiceStub implements LokalizaceService {

	private static final String PREFIX = "i18n_";

	private static final String SUFFIX = ".properties";

	private final KatalogData data;

	public LokalizaceServiceStub(File dataDir) {
		this.data = new KatalogData(dataDir);
	}

	/**
	 * Collection of JazykVO.
	 */
	public Collection getJazyky() {
		return new ArrayList<JazykVO>(jazyky().values());
	}

	/**
	 * Collection of LokalizacniKlicVO: every key of the i18n files, with its value in each language that has
	 * it. The category and the system flag select nothing here: the folder holds the client's texts only.
	 */
	public Collection getKlice(Object kategorie, boolean systemove) {
		return getKlice();
	}

	public Collection getKlice() {
		Map<String, JazykVO> jazyky = jazyky();
		File[] files = data.getDataDir().listFiles(new FileFilter() {
			public boolean accept(File file) {
				return file.getName().startsWith(PREFIX) && file.getName().endsWith(SUFFIX);
			}
		});
		Arrays.sort(files);
		Map<String, LokalizacniKlicVO> klice = new TreeMap<String, LokalizacniKlicVO>();
		for (File file : files) {
			String kod = file.getName().substring(PREFIX.length(), file.getName().length() - SUFFIX.length());
			JazykVO jazyk = jazyky.get(kod);
			if (jazyk == null) {
				throw new IllegalStateException(file.getName() + ": the language " + kod + " is not in " + KlientServiceStub.TABLES);
			}
			Properties texty = data.properties(file);
			for (String nazev : texty.stringPropertyNames()) {
				LokalizacniKlicVO klic = klice.get(nazev);
				if (klic == null) {
					klic = new LokalizacniKlicVO(nazev, new ArrayList<LokalizacniHodnotaVO>());
					klice.put(nazev, klic);
				}
				klic.getHodnoty().add(new LokalizacniHodnotaVO(texty.getProperty(nazev), jazyk));
			}
		}
		return new ArrayList<LokalizacniKlicVO>(klice.values());
	}

	/**
	 * Collection of NapovedaKlicVO, one for each help node.
	 */
	public Collection getNapoveda() {
		List<NapovedaKlicVO> napoveda = new ArrayList<NapovedaKlicVO>();
		for (Element e : KatalogData.elements(data.root("help.xml"), "klic")) {
			List<NapovedaHodnotaVO> hodnoty = new ArrayList<NapovedaHodnotaVO>();
			for (Element h : KatalogData.elements(e, "hodnota")) {
				hodnoty.add(new NapovedaHodnotaVO(KatalogData.text(h, "jazyk"), KatalogData.text(h, "nadpis"), h.getText().trim()));
			}
			napoveda.add(new NapovedaKlicVO(KatalogData.longValue(e, "id"), hodnoty));
		}
		return napoveda;
	}

	public void cacheClear() {
		throw new UnsupportedOperationException("LokalizaceService.cacheClear is not served by the stand-in");
	}

	public void cacheLoad() {
		throw new UnsupportedOperationException("LokalizaceService.cacheLoad is not served by the stand-in");
	}

	/**
	 * Languages by code, in the order of the file.
	 */
	private Map<String, JazykVO> jazyky() {
		Map<String, JazykVO> jazyky = new LinkedHashMap<String, JazykVO>();
		for (Element e : KatalogData.elements(data.root(KlientServiceStub.TABLES).element("jazyky"), "jazyk")) {
			JazykVO jazyk = new JazykVO(KatalogData.longValue(e, "id"), null, KatalogData.text(e, "kod"), KatalogData.text(e, "nazev"));
			jazyky.put(jazyk.getKod(), jazyk);
		}
		return jazyky;
	}
}
