/*
 * Stand-in of the dock server, for running and testing the client here: products with their formats,
 * bindings, prices and page structures, read from products.xml of the catalogue data folder.
 */
package stubs.dock.catalog;

import cz.teltazo.bestphotobook.dock.model.content.ContentIdentifikatorVO;
import cz.teltazo.bestphotobook.dock.model.produkty.FormatVO;
import cz.teltazo.bestphotobook.dock.model.produkty.ProduktVO;
import cz.teltazo.bestphotobook.dock.model.produkty.TemaVO;
import cz.teltazo.bestphotobook.dock.model.produkty.VazbaFormatProduktVO;
import cz.teltazo.bestphotobook.dock.model.produkty.VazbaVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.BlockVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.CompositeBlockVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.SimpleBlockVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.StrukturaVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;
import cz.teltazo.bestphotobook.dock.services.produkty.ProduktyService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

public class ProduktyServiceStub implements ProduktyService {

	private final KatalogData data;

	public ProduktyServiceStub(File dataDir) {
		this.data = new KatalogData(dataDir);
	}

	public ProduktVO[] getProdukty() {
		List<ProduktVO> produkty = new ArrayList<ProduktVO>();
		for (Element e : KatalogData.elements(data.root("products.xml"), "produkt")) {
			ProduktVO produkt = new ProduktVO();
			produkt.setId(KatalogData.longValue(e, "id"));
			produkt.setNazev(KatalogData.text(e, "nazev"));
			produkt.setNazevLocal(KatalogData.text(e, "nazevLocal"));
			produkt.setVydaniStav(KatalogData.vydani(e));
			produkt.setWeight(KatalogData.intValue(e, "weight"));
			produkt.setDph(KatalogData.floatValue(e, "dph"));
			produkt.setContent(content(e));
			produkt.setTemata(new ArrayList<TemaVO>());
			List<FormatVO> formaty = new ArrayList<FormatVO>();
			for (Element f : KatalogData.elements(e, "format")) {
				formaty.add(format(f));
			}
			produkt.setFormaty(formaty);
			produkty.add(produkt);
		}
		return produkty.toArray(new ProduktVO[0]);
	}

	private static FormatVO format(Element e) {
		FormatVO format = new FormatVO();
		format.setId(KatalogData.longValue(e, "id"));
		format.setNazev(KatalogData.text(e, "nazev"));
		format.setNazevLocal(KatalogData.text(e, "nazevLocal"));
		format.setVydaniStav(KatalogData.vydani(e));
		format.setWeight(KatalogData.intValue(e, "weight"));
		format.setContent(content(e));
		List<VazbaVO> vazby = new ArrayList<VazbaVO>();
		for (Element v : KatalogData.elements(e, "vazba")) {
			vazby.add(vazba(v));
		}
		format.setVazby(vazby);
		return format;
	}

	private static VazbaVO vazba(Element e) {
		VazbaVO vazba = new VazbaVO();
		vazba.setId(KatalogData.longValue(e, "id"));
		vazba.setNazev(KatalogData.text(e, "nazev"));
		vazba.setNazevLocal(KatalogData.text(e, "nazevLocal"));
		vazba.setFormat(KatalogData.text(e, "format"));
		vazba.setVydaniStav(KatalogData.vydani(e));
		vazba.setWeight(KatalogData.intValue(e, "weight"));
		vazba.setContent(content(e));
		vazba.setWidth(KatalogData.intValue(e, "width"));
		vazba.setHeight(KatalogData.intValue(e, "height"));
		vazba.setMinStran(KatalogData.longValue(e, "minStran"));
		vazba.setMaxStran(KatalogData.longValue(e, "maxStran"));
		vazba.setCenaVazby(KatalogData.doubleValue(e, "cenaVazby"));
		vazba.setCenaStrany(KatalogData.doubleValue(e, "cenaStrany"));
		vazba.setCenaVazbyDealer(KatalogData.doubleOrNull(e, "cenaVazbyDealer"));
		vazba.setCenaStranyDealer(KatalogData.doubleOrNull(e, "cenaStranyDealer"));
		vazba.setObalkaSpojena(KatalogData.bool(e, "obalkaSpojena"));
		vazba.setObalkaHrbet(KatalogData.bool(e, "obalkaHrbet"));
		vazba.setObalkaSpadVnitrni(KatalogData.intValue(e, "obalkaSpadVnitrni"));
		vazba.setObalkaSpadVnejsi(KatalogData.intValue(e, "obalkaSpadVnejsi"));
		vazba.setObalkaSpadNahore(KatalogData.intValue(e, "obalkaSpadNahore"));
		vazba.setObalkaSpadDole(KatalogData.intValue(e, "obalkaSpadDole"));
		vazba.setStranaSpadVnitrni(KatalogData.intValue(e, "stranaSpadVnitrni"));
		vazba.setStranaSpadVnejsi(KatalogData.intValue(e, "stranaSpadVnejsi"));
		vazba.setStranaSpadNahore(KatalogData.intValue(e, "stranaSpadNahore"));
		vazba.setStranaSpadDole(KatalogData.intValue(e, "stranaSpadDole"));
		vazba.setSkupinySablonId(KatalogData.ids(KatalogData.text(e, "skupinySablon")));
		Element struktura = e.element("struktura");
		if (struktura != null) {
			StrukturaVO strukturaVO = new StrukturaVO();
			strukturaVO.setBlocks(blocks(struktura));
			vazba.setStruktura(strukturaVO);
		}
		return vazba;
	}

	/**
	 * The SimpleBlock and CompositeBlock children of an element.
	 */
	private static List<BlockVO> blocks(Element parent) {
		List<BlockVO> blocks = new ArrayList<BlockVO>();
		for (Object o : parent.elements()) {
			Element e = (Element) o;
			BlockVO block;
			if ("SimpleBlock".equals(e.getName())) {
				SimpleBlockVO simple = new SimpleBlockVO();
				simple.setTypStrany(TypStrany.fromString(KatalogData.text(e, "typStrany")));
				simple.setVykreslovacClassName(e.attributeValue("vykreslovacClassName"));
				simple.setSablonaVychozi(e.attributeValue("sablonaVychozi"));
				simple.setSablonaRestrikce(e.attributeValue("sablonaRestrikce"));
				block = simple;
			} else if ("CompositeBlock".equals(e.getName())) {
				CompositeBlockVO composite = new CompositeBlockVO();
				composite.setBlocks(blocks(e));
				block = composite;
			} else {
				throw new IllegalStateException("products.xml: unknown block <" + e.getName() + "> (" + e.getUniquePath() + ")");
			}
			block.setId(KatalogData.longValue(e, "id"));
			block.setPoradi(KatalogData.intValue(e, "poradi"));
			block.setMinCount(KatalogData.intValue(e, "minCount"));
			block.setMaxCount(KatalogData.intValue(e, "maxCount"));
			block.setDynamicCount(e.attributeValue("dynamicCount"));
			block.setUzivatelsky(KatalogData.bool(e, "uzivatelsky"));
			block.setNazevLocal(e.attributeValue("nazevLocal"));
			blocks.add(block);
		}
		return blocks;
	}

	private static ContentIdentifikatorVO content(Element e) {
		return e.attributeValue("ci") == null ? null : new ContentIdentifikatorVO(KatalogData.longValue(e, "ci"), null);
	}

	public ProduktVO saveProdukt(ProduktVO produktVO) {
		throw new UnsupportedOperationException("ProduktyService.saveProdukt is not served by the stand-in");
	}

	public StrukturaVO saveStruktura(StrukturaVO strukturaVO) {
		throw new UnsupportedOperationException("ProduktyService.saveStruktura is not served by the stand-in");
	}

	public StrukturaVO[] getStruktury() {
		throw new UnsupportedOperationException("ProduktyService.getStruktury is not served by the stand-in");
	}

	public VazbaFormatProduktVO[] getProduktyVazby() {
		throw new UnsupportedOperationException("ProduktyService.getProduktyVazby is not served by the stand-in");
	}

	public VazbaFormatProduktVO getProduktVazba(long id) {
		throw new UnsupportedOperationException("ProduktyService.getProduktVazba is not served by the stand-in");
	}

	public void cacheClear() {
		throw new UnsupportedOperationException("ProduktyService.cacheClear is not served by the stand-in");
	}

	public void cacheLoad() {
		throw new UnsupportedOperationException("ProduktyService.cacheLoad is not served by the stand-in");
	}
}
