/*
 * Stand-in of the dock server, for running and testing the client here: categories, backgrounds and frames
 * (content.xml of the catalogue data folder) and their images (images/<content id>-pracovni.* and -nahled.*).
 */
package stubs.dock.catalog;

import cz.teltazo.bestphotobook.dock.model.content.ContentIdentifikatorVO;
import cz.teltazo.bestphotobook.dock.model.content.ContentNahledVO;
import cz.teltazo.bestphotobook.dock.model.content.ContentPracovniVO;
import cz.teltazo.bestphotobook.dock.model.content.KategorieVO;
import cz.teltazo.bestphotobook.dock.model.content.PozadiIdentVO;
import cz.teltazo.bestphotobook.dock.model.content.RamecekIdentVO;
import cz.teltazo.bestphotobook.dock.model.produkty.AlignHorizontal;
import cz.teltazo.bestphotobook.dock.services.content.ContentService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

public class ContentServiceStub implements ContentService {

	static final String CONTENT = "content.xml";

	private final KatalogData data;

	public ContentServiceStub(File dataDir) {
		this.data = new KatalogData(dataDir);
	}

	public PozadiIdentVO[] getPozadi() {
		List<PozadiIdentVO> pozadi = new ArrayList<PozadiIdentVO>();
		for (Element e : KatalogData.elements(data.root(CONTENT), "pozadi")) {
			pozadi.add(new PozadiIdentVO(KatalogData.longValue(e, "id"), null, KatalogData.vydani(e), KatalogData.longValue(e, "kategorie"),
					AlignHorizontal.fromString(KatalogData.text(e, "alignHorizontal")), KatalogData.integer(e, "index"), content(e)));
		}
		return pozadi.toArray(new PozadiIdentVO[0]);
	}

	public RamecekIdentVO[] getRamecky() {
		List<RamecekIdentVO> ramecky = new ArrayList<RamecekIdentVO>();
		for (Element e : KatalogData.elements(data.root(CONTENT), "ramecek")) {
			ramecky.add(new RamecekIdentVO(KatalogData.longValue(e, "id"), null, KatalogData.longValue(e, "sirka"), KatalogData.vydani(e),
					KatalogData.longValue(e, "kategorie"), content(e)));
		}
		return ramecky.toArray(new RamecekIdentVO[0]);
	}

	public KategorieVO[] getKategorie() {
		List<KategorieVO> kategorie = new ArrayList<KategorieVO>();
		for (Element e : KatalogData.elements(data.root(CONTENT), "kategorie")) {
			kategorie.add(new KategorieVO(KatalogData.longValue(e, "id"), null, KatalogData.text(e, "nazevLocal"), KatalogData.text(e, "nazev"),
					KatalogData.integer(e, "index"), KatalogData.vydani(e)));
		}
		return kategorie.toArray(new KategorieVO[0]);
	}

	/**
	 * The working image of a content id; IllegalArgumentException (the client's "entity not found") when the
	 * folder has none.
	 */
	public ContentPracovniVO downloadPracovni(long contentReference) {
		return new ContentPracovniVO(contentReference, null, image(contentReference, "pracovni"));
	}

	public ContentNahledVO downloadNahled(long contentReference) {
		return new ContentNahledVO(contentReference, null, image(contentReference, "nahled"), null, null);
	}

	private byte[] image(long contentReference, String kind) {
		byte[] image = data.image(contentReference, kind);
		if (image == null) {
			throw new IllegalArgumentException("No " + kind + " image of content " + contentReference);
		}
		return image;
	}

	private static ContentIdentifikatorVO content(Element e) {
		return new ContentIdentifikatorVO(KatalogData.longValue(e, "ci"), null);
	}
}
