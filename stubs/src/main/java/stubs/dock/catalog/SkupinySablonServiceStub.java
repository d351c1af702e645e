/*
 * Stand-in of the dock server, for running and testing the client here: template groups with their templates
 * and fields, read from content.xml of the catalogue data folder.
 */
package stubs.dock.catalog;

import cz.teltazo.bestphotobook.dock.model.produkty.PoleTyp;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleVO;
import cz.teltazo.bestphotobook.dock.model.produkty.SablonaVO;
import cz.teltazo.bestphotobook.dock.model.produkty.SkupinaSablonVO;
import cz.teltazo.bestphotobook.dock.services.produkty.SkupinySablonService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

public class SkupinySablonServiceStub implements SkupinySablonService {

	private final KatalogData data;

	public SkupinySablonServiceStub(File dataDir) {
		this.data = new KatalogData(dataDir);
	}

	public SkupinaSablonVO[] getSkupinySablon() {
		List<SkupinaSablonVO> skupiny = new ArrayList<SkupinaSablonVO>();
		for (Element e : KatalogData.elements(data.root(ContentServiceStub.CONTENT), "skupinaSablon")) {
			List<SablonaVO> sablony = new ArrayList<SablonaVO>();
			for (Element s : KatalogData.elements(e, "sablona")) {
				List<PoleVO> pole = new ArrayList<PoleVO>();
				for (Element p : KatalogData.elements(s, "pole")) {
					PoleVO poleVO = new PoleVO();
					poleVO.setId(KatalogData.longValue(p, "id"));
					poleVO.setIndex(KatalogData.intValue(p, "index"));
					poleVO.setTyp(PoleTyp.fromString(KatalogData.text(p, "typ")));
					poleVO.setPx(KatalogData.floatValue(p, "px"));
					poleVO.setPy(KatalogData.floatValue(p, "py"));
					poleVO.setPwidth(KatalogData.floatValue(p, "pwidth"));
					poleVO.setPheight(KatalogData.floatValue(p, "pheight"));
					pole.add(poleVO);
				}
				sablony.add(new SablonaVO(KatalogData.longValue(s, "id"), null, KatalogData.text(s, "nazev"), KatalogData.vydani(s),
						KatalogData.integer(s, "index"), pole));
			}
			skupiny.add(new SkupinaSablonVO(KatalogData.longValue(e, "id"), null, KatalogData.text(e, "nazev"),
					KatalogData.floatValue(e, "pomerStran"), sablony));
		}
		return skupiny.toArray(new SkupinaSablonVO[0]);
	}

	public SkupinaSablonVO saveSkupinaSablon(SkupinaSablonVO skupinaSablonVO) {
		throw new UnsupportedOperationException("SkupinySablonService.saveSkupinaSablon is not served by the stand-in");
	}
}
