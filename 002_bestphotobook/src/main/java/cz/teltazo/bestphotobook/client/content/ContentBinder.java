/*
 * Converts content catalogue data between value objects and an XML file whose root element holds
 * four groups: pozadi, ramecky, kategories and skupinySablon. Each static reader parses the whole
 * file on its own, walks the children of one group and builds one VO from each child's attributes.
 * Any failure inside a reader is rethrown as ContentInvalidException. writeToXML builds all four
 * groups into one document with the attribute names the readers look up, then writes it
 * pretty-printed in UTF-8.
 */
package cz.teltazo.bestphotobook.client.content;

import cz.teltazo.bestphotobook.client.model.ComparatorFacade;
import cz.teltazo.bestphotobook.dock.model.content.ContentIdentifikatorVO;
import cz.teltazo.bestphotobook.dock.model.content.KategorieVO;
import cz.teltazo.bestphotobook.dock.model.content.PozadiIdentVO;
import cz.teltazo.bestphotobook.dock.model.content.RamecekIdentVO;
import cz.teltazo.bestphotobook.dock.model.content.VydaniStav;
import cz.teltazo.bestphotobook.dock.model.produkty.AlignHorizontal;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleTyp;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleVO;
import cz.teltazo.bestphotobook.dock.model.produkty.SablonaVO;
import cz.teltazo.bestphotobook.dock.model.produkty.SkupinaSablonVO;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

public class ContentBinder {

	/**
	 * Turns each child of the pozadi group into a PozadiIdentVO. The ci attribute becomes a
	 * ContentIdentifikatorVO whose second argument is null. The id, ci and kategorie attributes
	 * are required, because Long.parseLong(null) throws.
	 */
	public static ArrayList<PozadiIdentVO> readPozadiFromXML(String file) throws ContentInvalidException {
		try {
			SAXReader r = new SAXReader();
			// This Xerces feature makes parsing fail on any document that contains a DOCTYPE
			// declaration. The other three readers set it the same way.
			r.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document document;
			// try-with-resources closes the file stream once read returns, and also when it
			// throws.
			try (FileInputStream in = new FileInputStream(file)) {
				document = r.read(in);
			}
			Element root = document.getRootElement();
			ArrayList<PozadiIdentVO> pozadi = new ArrayList<PozadiIdentVO>();
			// If the group is missing, element returns null and the resulting NullPointerException
			// is wrapped below. Children are taken whatever their element name.
			for (Iterator<?> i = root.element("pozadi").elements().iterator(); i.hasNext();) {
				Element e1 = (Element) i.next();
				ContentIdentifikatorVO ci = new ContentIdentifikatorVO(Long.parseLong(e1.attributeValue("ci")), null);
				PozadiIdentVO pozadiIdentVO = new PozadiIdentVO();
				pozadiIdentVO.setId(Long.parseLong(e1.attributeValue("id")));
				// index is optional. index="3" gives setIndex(3); without the attribute, setIndex
				// is not called.
				if (e1.attributeValue("index") != null) {
					pozadiIdentVO.setIndex(Integer.parseInt(e1.attributeValue("index")));
				}
				pozadiIdentVO.setVydaniStav(VydaniStav.fromString(e1.attributeValue("stav")));
				pozadiIdentVO.setKategorie(Long.parseLong(e1.attributeValue("kategorie")));
				pozadiIdentVO.setAlignHorizontal(AlignHorizontal.fromString((e1.attributeValue("alignHorizontal"))));
				pozadiIdentVO.setContent(ci);

				pozadi.add(pozadiIdentVO);
			}
			return pozadi;
		} catch (Throwable ex) {
			throw new ContentInvalidException(ex);
		}
	}

	/**
	 * Reads the ramecky group. Every child becomes a RamecekIdentVO with required id, sirka and
	 * kategorie attributes.
	 */
	@SuppressWarnings("unchecked")
	public static ArrayList<RamecekIdentVO> readRameckyFromXML(String file) throws ContentInvalidException {
		try {
			SAXReader r = new SAXReader();
			r.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document document;
			try (FileInputStream in = new FileInputStream(file)) {
				document = r.read(in);
			}
			Element root = document.getRootElement();
			ArrayList<RamecekIdentVO> ramecky = new ArrayList<RamecekIdentVO>();
			for (Iterator<Element> i = root.element("ramecky").elements().iterator(); i.hasNext();) {
				Element e1 = i.next();
				// ci is optional here, unlike for pozadi. Without it the frame's content is null,
				// which matches the writer leaving ci out.
				ContentIdentifikatorVO ci = e1.attributeValue("ci") == null ? null : new ContentIdentifikatorVO(Long.parseLong(e1.attributeValue("ci")), null);
				ramecky.add(new RamecekIdentVO(Long.parseLong(e1.attributeValue("id")), null, Long.parseLong(e1.attributeValue("sirka")),
						VydaniStav.fromString(e1.attributeValue("stav")), Long.parseLong(e1.attributeValue("kategorie")), ci));
			}
			return ramecky;
		} catch (Throwable ex) {
			throw new ContentInvalidException(ex);
		}
	}

	/**
	 * Reads the kategories group. Category state comes from the vydani attribute, not from stav.
	 * nazevLocal is passed through as is, so it becomes null when absent.
	 */
	@SuppressWarnings("unchecked")
	public static List<KategorieVO> readKategorieFromXML(String file) throws ContentInvalidException {
		try {
			SAXReader r = new SAXReader();
			r.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document document;
			try (FileInputStream in = new FileInputStream(file)) {
				document = r.read(in);
			}
			Element root = document.getRootElement();
			ArrayList<KategorieVO> kategorie = new ArrayList<KategorieVO>();
			for (Iterator<Element> i = root.element("kategories").elements().iterator(); i.hasNext();) {
				Element e1 = i.next();
				KategorieVO k = new KategorieVO();
				k.setId(Long.valueOf(e1.attributeValue("id")));
				if (e1.attributeValue("index") != null) {
					k.setIndex(Integer.valueOf(e1.attributeValue("index")));
				}
				k.setVydaniStav(VydaniStav.fromString(e1.attributeValue("vydani")));
				k.setNazevLocal(e1.attributeValue("nazevLocal"));
				kategorie.add(k);
			}
			return kategorie;
		} catch (Throwable ex) {
			throw new ContentInvalidException(ex);
		}
	}

	/**
	 * Builds three levels: skupinaSablon, then sablona, then pole. Only children with the element
	 * names skupinaSablon and sablona are read, but every child of a sablona is parsed as a field.
	 */
	@SuppressWarnings("unchecked")
	public static List<SkupinaSablonVO> readSkupinySablonFromXML(String file) throws ContentInvalidException {
		try {
			SAXReader r = new SAXReader();
			r.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document document;
			try (FileInputStream in = new FileInputStream(file)) {
				document = r.read(in);
			}
			Element root = document.getRootElement();

			ArrayList<SkupinaSablonVO> skupiny = new ArrayList<SkupinaSablonVO>();
			for (Iterator<Element> is = root.element("skupinySablon").elements("skupinaSablon").iterator(); is.hasNext();) {
				Element skupinaSablonElm = is.next();
				SkupinaSablonVO skupina = new SkupinaSablonVO();
				skupina.setId(Long.parseLong(skupinaSablonElm.attributeValue("id")));
				skupina.setNazev(skupinaSablonElm.attributeValue("nazev"));
				// pomer is the group's aspect ratio as a float, e.g. "1.5" gives 1.5f.
				skupina.setPomerStran(Float.parseFloat(skupinaSablonElm.attributeValue("pomer")));
				skupina.setSablony(new ArrayList<SablonaVO>());

				for (Iterator<Element> is2 = skupinaSablonElm.elements("sablona").iterator(); is2.hasNext();) {
					Element sablonaElm = is2.next();
					ArrayList<PoleVO> poleVOs = new ArrayList<PoleVO>();
					// Every field attribute (id, index, px, py, pwidth, pheight, typ) is required.
					// A missing numeric attribute throws and aborts the whole read.
					for (Iterator<Element> eSeblony2 = sablonaElm.elements().iterator(); eSeblony2.hasNext();) {
						Element poleElm = eSeblony2.next();
						PoleVO p = new PoleVO();
						p.setId(Long.parseLong(poleElm.attributeValue("id")));
						p.setIndex(Integer.parseInt(poleElm.attributeValue("index")));
						p.setPx(Float.parseFloat(poleElm.attributeValue("px")));
						p.setPy(Float.parseFloat(poleElm.attributeValue("py")));
						p.setPwidth(Float.parseFloat(poleElm.attributeValue("pwidth")));
						p.setPheight(Float.parseFloat(poleElm.attributeValue("pheight")));
						p.setTyp(PoleTyp.fromString(poleElm.attributeValue("typ")));

						poleVOs.add(p);

					}
					// The template is assembled after its fields are collected, so it receives the
					// complete list. Its index is optional, as for pozadi.
					SablonaVO sablonaVO = new SablonaVO();
					sablonaVO.setId(new Long((String) sablonaElm.attributeValue("id")));
					if (sablonaElm.attributeValue("index") != null)
						sablonaVO.setIndex(Integer.parseInt((String) sablonaElm.attributeValue("index")));
					sablonaVO.setVydaniStav(VydaniStav.fromString(sablonaElm.attributeValue("vydani")));
					sablonaVO.setNazev((String) sablonaElm.attributeValue("nazev"));
					sablonaVO.setPole(poleVOs);
					skupina.getSablony().add(sablonaVO);
				}
				skupiny.add(skupina);
			}
			return skupiny;
		} catch (Throwable ex) {
			throw new ContentInvalidException(ex);
		}
	}

	/** if src == null is not saved */
	public static void writeToXML(PozadiIdentVO[] pozadi, RamecekIdentVO[] ramecky, KategorieVO[] kategorie,
			SkupinaSablonVO[] skupinySablon, String file) throws Exception {
		// Output has the same group layout as the readers expect. A null input array leaves its
		// group empty, which the matching reader returns as an empty list.
		OutputFormat format = OutputFormat.createPrettyPrint();
		format.setEncoding("UTF-8");
		Document document = DocumentHelper.createDocument();
		Element root = document.addElement("content");
		{ // pozadiArray
			// The group element is always added, even for a null array. This way a reader finds an
			// empty group instead of failing on a missing one.
			Element pozadiGroupElement = root.addElement("pozadi");
			if (pozadi != null) {
				for (PozadiIdentVO pozadiVO : pozadi) {
					Element elementPozadi = pozadiGroupElement.addElement("pozadi");
					elementPozadi.addAttribute("id", String.valueOf(pozadiVO.getId()));
					elementPozadi.addAttribute("ci", String.valueOf(pozadiVO.getContent().getId()));
					if (pozadiVO.getIndex() != null)
						elementPozadi.addAttribute("index", String.valueOf(pozadiVO.getIndex()));
					// A pozadi with no state and no alignment is written with the PRODUKCE and
					// WEST constants. Reading it back then yields those values instead of nulls.
					String stav = pozadiVO.getVydaniStav() == null ? VydaniStav.PRODUKCE.toString() : pozadiVO.getVydaniStav().toString();
					elementPozadi.addAttribute("stav", stav);
					elementPozadi.addAttribute("alignHorizontal",
							pozadiVO.getAlignHorizontal() == null ? AlignHorizontal.WEST.toString() : pozadiVO.getAlignHorizontal()
									.toString());
					elementPozadi.addAttribute("kategorie", String.valueOf(pozadiVO.getKategorie()));
				}
			}
		}
		{ // ramecekArray
			Element rameckyGroupElement = root.addElement("ramecky");
			if (ramecky != null) {
				for (RamecekIdentVO ramecekVO : ramecky) {
					String stav = ramecekVO.getVydaniStav() == null ? VydaniStav.PRODUKCE.toString() : ramecekVO.getVydaniStav().toString();
					Element r = rameckyGroupElement.addElement("ramecek").addAttribute("id", String.valueOf(ramecekVO.getId()))
							.addAttribute("sirka", String.valueOf(ramecekVO.getSirka())).addAttribute("stav", stav)
							.addAttribute("kategorie", String.valueOf(ramecekVO.getKategorie()));
					// ci is written only when content exists, mirroring the optional ci in
					// readRameckyFromXML.
					if (ramecekVO.getContent() != null) r.addAttribute("ci", String.valueOf(ramecekVO.getContent().getId()));
				}
			}
		}

		{ // kategories
			Element kategorieGroupElement = root.addElement("kategories");
			if (kategorie != null) {
				for (KategorieVO k : kategorie) {
					Element kategorieElm = kategorieGroupElement.addElement("kateogrie");
					kategorieElm.addAttribute("id", String.valueOf(k.getId()));
					if (k.getIndex() != null) kategorieElm.addAttribute("index", String.valueOf(k.getIndex()));
					// Categories and templates get no default state, so their VydaniStav must be
					// set before writing.
					kategorieElm.addAttribute("vydani", k.getVydaniStav().getValue());
					kategorieElm.addAttribute("nazevLocal", k.getNazevLocal());
				}
			}
		}

		{ // skupinySablon
			Element skupinySablonElm = root.addElement("skupinySablon");
			if (skupinySablon != null) {
				// Arrays.sort reorders the caller's array in place. The nested lists below are
				// copied before sorting, so the VOs' own lists keep their order.
				Arrays.sort(skupinySablon, ComparatorFacade.DefaultVO);
				for (SkupinaSablonVO skupinaSablonVO : skupinySablon) {
					Element skupinaElm = skupinySablonElm.addElement("skupinaSablon");
					skupinaElm.addAttribute("id", String.valueOf(skupinaSablonVO.getId())).addAttribute("nazev",
							skupinaSablonVO.getNazev()).addAttribute("pomer", String.valueOf(skupinaSablonVO.getPomerStran()));
					List<SablonaVO> sablonyList = new ArrayList<SablonaVO>(skupinaSablonVO.getSablony());
					Collections.sort(sablonyList, ComparatorFacade.DefaultVO);

					for (SablonaVO sablonaVO : sablonyList) {
						Element sablonaElement = skupinaElm.addElement("sablona");
						sablonaElement.addAttribute("id", String.valueOf(sablonaVO.getId())); // id
						if (sablonaVO.getIndex() != null) sablonaElement.addAttribute("index", String.valueOf(sablonaVO.getIndex()));
						sablonaElement.addAttribute("vydani", sablonaVO.getVydaniStav().toString());
						sablonaElement.addAttribute("nazev", sablonaVO.getNazev());
						List<PoleVO> poleList = new ArrayList<PoleVO>(sablonaVO.getPole());
						Collections.sort(poleList, ComparatorFacade.DefaultVO);

						for (PoleVO pole : poleList) {
							Element poleElement = sablonaElement.addElement("pole");
							poleElement.addAttribute("id", String.valueOf(pole.getId()));
							poleElement.addAttribute("index", String.valueOf(pole.getIndex()));
							poleElement.addAttribute("px", String.valueOf(pole.getPx()));
							poleElement.addAttribute("py", String.valueOf(pole.getPy()));
							poleElement.addAttribute("pwidth", String.valueOf(pole.getPwidth()));
							poleElement.addAttribute("pheight", String.valueOf(pole.getPheight()));
							poleElement.addAttribute("typ", pole.getTyp().getValue());
						}
					}
				}
			}
		}
		// FileOutputStream replaces any existing file. Closing in finally flushes the
		// pretty-printed output and releases the file even if write throws.
		XMLWriter writer = new XMLWriter(new FileOutputStream(file), format);
		try {
			writer.write(document);
		} finally {
			writer.close();
		}

	}
}
