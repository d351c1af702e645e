/*
 * Stand-in of the dock server, for running and testing the client here: currencies, countries and branches,
 * read from tables.xml of the catalogue data folder.
 */
package stubs.dock.catalog;

import cz.teltazo.bestphotobook.dock.model.klient.AdresaVO;
import cz.teltazo.bestphotobook.dock.model.klient.MenaKod;
import cz.teltazo.bestphotobook.dock.model.klient.MenaVO;
import cz.teltazo.bestphotobook.dock.model.klient.PobockaVO;
import cz.teltazo.bestphotobook.dock.model.klient.StatVO;
import cz.teltazo.bestphotobook.dock.services.klient.KlientService;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;

public class KlientServiceStub implements KlientService {

	static final String TABLES = "tables.xml";

	private final KatalogData data;

	public KlientServiceStub(File dataDir) {
		this.data = new KatalogData(dataDir);
	}

	public MenaVO[] getMeny() {
		return meny(data.root(TABLES)).values().toArray(new MenaVO[0]);
	}

	public StatVO[] getStaty() {
		Element root = data.root(TABLES);
		return staty(root, meny(root)).values().toArray(new StatVO[0]);
	}

	public PobockaVO[] getPobocky() {
		Element root = data.root(TABLES);
		Map<String, StatVO> staty = staty(root, meny(root));
		List<PobockaVO> pobocky = new ArrayList<PobockaVO>();
		for (Element e : KatalogData.elements(root.element("pobocky"), "pobocka")) {
			AdresaVO adresa = new AdresaVO(null, null, KatalogData.text(e, "ulice"), KatalogData.text(e, "cp"),
					KatalogData.text(e, "mesto"), KatalogData.text(e, "psc"), stat(staty, KatalogData.text(e, "stat")));
			pobocky.add(new PobockaVO(KatalogData.longValue(e, "id"), null, KatalogData.text(e, "nazev"), true, adresa));
		}
		return pobocky.toArray(new PobockaVO[0]);
	}

	/**
	 * Currencies by code, in the order of the file.
	 */
	private static Map<String, MenaVO> meny(Element root) {
		Map<String, MenaVO> meny = new LinkedHashMap<String, MenaVO>();
		for (Element e : KatalogData.elements(root.element("meny"), "mena")) {
			MenaVO mena = new MenaVO(KatalogData.longValue(e, "id"), null, MenaKod.fromString(KatalogData.text(e, "kod")),
					KatalogData.text(e, "symbol"), KatalogData.doubleValue(e, "kurz"), KatalogData.intValue(e, "zaokrZaklad", 0),
					KatalogData.intValue(e, "zaokrPolozka", 0), KatalogData.intValue(e, "zaokrSuma", 0));
			meny.put(mena.getKod().getValue(), mena);
		}
		return meny;
	}

	/**
	 * Countries by code, in the order of the file; each with its currency.
	 */
	private static Map<String, StatVO> staty(Element root, Map<String, MenaVO> meny) {
		Map<String, StatVO> staty = new LinkedHashMap<String, StatVO>();
		for (Element e : KatalogData.elements(root.element("staty"), "stat")) {
			String kodMeny = KatalogData.text(e, "mena");
			MenaVO mena = meny.get(kodMeny);
			if (mena == null) {
				throw new IllegalStateException(TABLES + ": country " + KatalogData.text(e, "kod") + " has the unknown currency " + kodMeny);
			}
			StatVO stat = new StatVO(KatalogData.longValue(e, "id"), null, KatalogData.text(e, "kod"), KatalogData.text(e, "nazev"),
					KatalogData.bool(e, "eu"), KatalogData.floatValue(e, "balne"), KatalogData.floatValue(e, "doprava"),
					KatalogData.floatValue(e, "dph"), mena);
			staty.put(stat.getKod(), stat);
		}
		return staty;
	}

	private static StatVO stat(Map<String, StatVO> staty, String kod) {
		StatVO stat = staty.get(kod);
		if (stat == null) {
			throw new IllegalStateException(TABLES + ": unknown country " + kod);
		}
		return stat;
	}
}
