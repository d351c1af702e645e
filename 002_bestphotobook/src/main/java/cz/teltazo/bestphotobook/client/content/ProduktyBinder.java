/*
 * Reads and writes the product catalogue XML, which nests products, then formaty/format, then
 * vazby/vazba, and each vazba may hold a struktura tree of SimpleBlock and CompositeBlock
 * elements. readFromXML builds ProduktVO, FormatVO and VazbaVO graphs and sorts each level by
 * weight with the ComparatorFacade comparators; block lists are sorted by poradi. writeToXML emits
 * the same element and attribute names. Block trees recurse through loadBlock/loadBlocks on
 * reading and saveBlocks/saveCompositeBlock on writing. Reading swallows every failure and returns
 * null, while writing lets IOException propagate.
 */
package cz.teltazo.bestphotobook.client.content;

import cz.teltazo.bestphotobook.client.model.ComparatorFacade;
import cz.teltazo.bestphotobook.dock.model.content.ContentIdentifikatorVO;
import cz.teltazo.bestphotobook.dock.model.content.VydaniStav;
import cz.teltazo.bestphotobook.dock.model.produkty.FormatVO;
import cz.teltazo.bestphotobook.dock.model.produkty.ProduktVO;
import cz.teltazo.bestphotobook.dock.model.produkty.TemaVO;
import cz.teltazo.bestphotobook.dock.model.produkty.VazbaVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.BlockVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.CompositeBlockVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.SimpleBlockVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.StrukturaVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

public class ProduktyBinder extends ModelBinder {
	
	/**
	 * Created lazily on the first instance() call; every method in this class is static, so the
	 * instance holds no state of its own.
	 */
	private static ProduktyBinder instance;
	
	public static ProduktyBinder instance() {
		if(instance == null) {
			instance = new ProduktyBinder();
		}
		return instance;
	}

	/** 
	 * načte produkty z XML souboru
	 */
	public static ArrayList<ProduktVO> readFromXML(String file) {
		// načtení produktů
		try {
			// External general and parameter entities are switched off on the parser before any
			// document is read.
			SAXReader reader = new SAXReader();
			// externí entity se nenačítají
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document document;
			// try-with-resources closes the file stream as soon as the tree is parsed, whether or
			// not parsing succeeds.
			try (FileInputStream in = new FileInputStream(file)) {
				document = reader.read(in);
			}

			Element root = document.getRootElement();
			ArrayList<ProduktVO> produkty = new ArrayList<ProduktVO>();

			// Every direct child of the root is treated as a product, whatever its element name.
			for (Iterator<Element> i = root.elements().iterator(); i.hasNext();) {
				Element e1 = (Element) i.next();
				
				ArrayList<FormatVO> formatVOs = new ArrayList<FormatVO>();
				// Each product needs a formaty child and each format needs a vazby child;
				// otherwise element() returns null, the call throws, and the catch below makes the
				// whole read return null.
				for (Iterator<Element> j = e1.element("formaty").elements().iterator(); j
						.hasNext();) {
					Element e2 = (Element) j.next();

					// přidání vazeb
					ArrayList<VazbaVO> vazbaVOs = new ArrayList<VazbaVO>();
					for (Iterator<Element> k = e2.element("vazby").elements()
							.iterator(); k.hasNext();) {
						Element e3 = (Element) k.next();

						VazbaVO v = new VazbaVO();
						// 1. Content
						if (e3.attributeValue("ci") != null) {
							v.setContent(new ContentIdentifikatorVO(Long
									.parseLong(e3.attributeValue("ci")), null));
						}
						v.setId(Long.parseLong(e3.attributeValue("id")));
						v.setVydaniStav(VydaniStav.fromString(e3.attributeValue("vydani")));
						v.setNazev(e3.attributeValue("nazev"));
						v.setFormat(e3.attributeValue("format"));
						v.setWeight(Integer.parseInt(e3.attributeValue("weight")));
						// 2. VazbaVO
						v.setMinStran(Long.valueOf(e3.attributeValue("minStran")));
						v.setMaxStran(Long.valueOf(e3.attributeValue("maxStran")));
						v.setNazevLocal(e3.attributeValue("nazevLocal"));
						// cenaStrany is read only when cenaVazby exists, and then it must exist
						// too; writeToXML writes the two together under the same condition. The
						// dealer pair below follows the same rule.
						if (e3.attributeValue("cenaVazby") != null) {
							v.setCenaVazby(Double.parseDouble(e3.attributeValue("cenaVazby")));
							v.setCenaStrany(Double.parseDouble(e3.attributeValue("cenaStrany")));
						}
						if (e3.attributeValue("cenaVazbyDealer") != null) {
							v.setCenaVazbyDealer(Double.parseDouble(e3.attributeValue("cenaVazbyDealer")));
							v.setCenaStranyDealer(Double.parseDouble(e3.attributeValue("cenaStranyDealer")));
						}
						v.setObalkaSpadVnitrni(Integer.parseInt(e3.attributeValue("obalkaSpadVnitrni")));
						v.setObalkaSpadVnejsi(Integer.parseInt(e3.attributeValue("obalkaSpadVnejsi")));
						v.setObalkaSpadNahore(Integer.parseInt(e3.attributeValue("obalkaSpadNahore")));
						v.setObalkaSpadDole(Integer.parseInt(e3.attributeValue("obalkaSpadDole")));
						v.setStranaSpadDole(Integer.parseInt(e3.attributeValue("stranaSpadDole")));
						v.setStranaSpadNahore(Integer.parseInt(e3.attributeValue("stranaSpadNahore")));
						v.setStranaSpadVnejsi(Integer.parseInt(e3.attributeValue("stranaSpadVnejsi")));
						v.setStranaSpadVnitrni(Integer.parseInt(e3.attributeValue("stranaSpadVnitrni")));
						// Boolean.parseBoolean gives false for a missing attribute or any text
						// other than "true" in any letter case.
						v.setObalkaSpojena(Boolean.parseBoolean(e3.attributeValue("obalkaSpojena")));
						v.setObalkaHrbet(Boolean.parseBoolean(e3.attributeValue("obalkaHrbet")));
						// struktura is optional; loadStructure returns null when the child is
						// absent.
						v.setStruktura(loadStructure(e3.element("struktura")));
						v.setHeight(Integer.parseInt(e3.attributeValue("height")));
						v.setWidth(Integer.parseInt(e3.attributeValue("width")));
						// The array is sized by the number of skupinaSablon children. For example,
						// children with text "5" and " 7 " give {5, 7}, because getTextTrim strips
						// the surrounding whitespace.
						long ids[] = new long[e3.elements("skupinaSablon").size()];
						int i3 = 0;
						for (Iterator<Element> l = e3.elements("skupinaSablon").iterator(); l.hasNext();) {
							Element e = (Element) l.next();
							ids[i3++] = Long.parseLong(e.getTextTrim());
						}
						v.setSkupinySablonId(ids);
						vazbaVOs.add(v);
					}

					// přidání formatu
					FormatVO formatVO = new FormatVO();
					// 1. Content
					if (e2.attributeValue("ci") != null) {
						formatVO.setContent(new ContentIdentifikatorVO(Long
								.parseLong(e2.attributeValue("ci")), null));
					}
					formatVO.setId(Long.parseLong(e2.attributeValue("id")));
					formatVO.setVydaniStav(VydaniStav.fromString(e2.attributeValue("vydani")));
					formatVO.setNazev(e2.attributeValue("nazev"));
					formatVO.setWeight(Integer.parseInt(e2.attributeValue("weight")));
					// 2. FormatVO
					formatVO.setNazevLocal(e2.attributeValue("nazevLocal"));

					// vazby setřídit podle váhy
					Collections.sort(vazbaVOs, ComparatorFacade.VazbaVoWeight);
					formatVO.setVazby(vazbaVOs);
					formatVOs.add(formatVO);
				}

				// přidání produktu
				ArrayList<TemaVO> temata = new ArrayList<TemaVO>();

				// 1. Content
				ContentIdentifikatorVO ci = null;
				if (e1.attributeValue("ci") != null) {
					ci = new ContentIdentifikatorVO(Long.parseLong(e1.attributeValue("ci")), null);
				}
				
				ProduktVO produktVO = new ProduktVO();
				// 2. ProduktVO
				produktVO.setId(Long.parseLong(e1.attributeValue("id")));
				produktVO.setVydaniStav(VydaniStav.fromString(e1.attributeValue("vydani")));
				produktVO.setNazev(e1.attributeValue("nazev"));
				produktVO.setWeight(Integer.parseInt(e1.attributeValue("weight")));
				produktVO.setNazevLocal(e1.attributeValue("nazevLocal"));
				produktVO.setDph(Float.valueOf(e1.attributeValue("dph")));
				// Themes are not stored in this XML, so every product read here gets an empty,
				// modifiable list.
				produktVO.setTemata(temata);
				produktVO.setContent(ci);

				// formaty setřídit podle váhy
				Collections.sort(formatVOs, ComparatorFacade.FormatVoWeight);
				produktVO.setFormaty(formatVOs);
				produkty.add(produktVO);
			}
			
			// produkty setřídit podle váhy
			Collections.sort(produkty, ComparatorFacade.ProduktVoWeight);
			
			return produkty;
		} catch (Throwable ex) {
			// Throwable covers I/O errors, malformed XML, missing attributes and number-format
			// errors alike. All of them are printed and end in a null return, which callers must
			// handle.
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * The composite's own attributes and its children go onto the same element, so nested blocks
	 * become child elements of it.
	 */
	private static void saveCompositeBlock(CompositeBlockVO block, Element elm) {
		saveBlock(block, elm);
		saveBlocks(block.getBlocks(), elm);
	}

	private static void saveBlocks(Collection<BlockVO> blocks, Element elm) {
		Element blockElm;
		for (BlockVO blockVO : blocks) {
			// Any block that is not a CompositeBlockVO is cast to SimpleBlockVO, so another
			// BlockVO subtype would throw ClassCastException.
			if (blockVO instanceof CompositeBlockVO) {
				blockElm = elm.addElement("CompositeBlock");
				saveCompositeBlock((CompositeBlockVO) blockVO, blockElm);
			} else {
				blockElm = elm.addElement("SimpleBlock");
				saveSimpleBlock((SimpleBlockVO) blockVO, blockElm);
			}
		}
	}

	private static void saveBlock(BlockVO block, Element elm) {
		// The id must be non-null because toString is called on it; dynamicCount is the only
		// optional common attribute.
		elm.addAttribute("id", block.getId().toString());
		elm.addAttribute("maxCount", String.valueOf(block.getMaxCount()));
		elm.addAttribute("minCount", String.valueOf(block.getMinCount()));
		if (block.getDynamicCount() != null) {
			elm.addAttribute("dynamicCount", block.getDynamicCount().toString());
		}
		elm.addAttribute("poradi", String.valueOf(block.getPoradi()));
		elm.addAttribute("uzivatelsky", String.valueOf(block.isUzivatelsky()));
	}

	private static void saveSimpleBlock(SimpleBlockVO block, Element elm) {
		saveBlock(block, elm);
		// typStrany must be non-null, since its getValue text is what TypStrany.fromString reads
		// back.
		elm.addAttribute("typStrany", block.getTypStrany().getValue());
		elm.addAttribute("vykreslovacClassName", block.getVykreslovacClassName());
		if (block.getSablonaVychozi() != null) {
			elm.addAttribute("sablonaVychozi", String.valueOf(block.getSablonaVychozi()));
		}
		if (block.getSablonaRestrikce() != null) {
			elm.addAttribute("sablonaRestrikce", String.valueOf(block.getSablonaRestrikce()));
		}
	}

	private static void saveStructure(StrukturaVO s, Element vazbaElement) {
		if (s != null) {
			Element strukturaElement = vazbaElement.addElement("struktura");
			saveBlocks(s.getBlocks(), strukturaElement);
		}
	}

	private static BlockVO loadBlock(Element e) {
		BlockVO block;
		// Only the name "SimpleBlock" selects a simple block; any other element name is loaded as
		// a composite.
		if (e.getName().equals("SimpleBlock")) {
			block = new SimpleBlockVO();
			((SimpleBlockVO) block).setTypStrany(TypStrany.fromString(e.attributeValue("typStrany")));
			((SimpleBlockVO) block).setVykreslovacClassName(e.attributeValue("vykreslovacClassName"));
			if (e.attributeValue("sablonaVychozi") != null) {
				((SimpleBlockVO) block).setSablonaVychozi(e.attributeValue("sablonaVychozi"));
			}
			if (e.attributeValue("sablonaRestrikce") != null) {
				((SimpleBlockVO) block).setSablonaRestrikce(e.attributeValue("sablonaRestrikce"));
			}
		} else {
			block = new CompositeBlockVO();
			((CompositeBlockVO) block).setBlocks(new ArrayList<BlockVO>());
			// The list just set is passed back in, so the recursive call fills it in place with
			// every child element.
			loadBlocks((List<BlockVO>) ((CompositeBlockVO) block).getBlocks(), e.elements());
		}
		// The common attributes are read after the subtype-specific ones, and id, maxCount,
		// minCount and poradi are mandatory numbers.
		block.setId(Long.parseLong(e.attributeValue("id")));
		block.setMaxCount(Integer.parseInt(e.attributeValue("maxCount")));
		block.setMinCount(Integer.parseInt(e.attributeValue("minCount")));
		if (e.attributeValue("dynamicCount") != null) {
			block.setDynamicCount(e.attributeValue("dynamicCount"));
		}

		block.setPoradi(Integer.parseInt(e.attributeValue("poradi")));
		block.setUzivatelsky(Boolean.parseBoolean(e.attributeValue("uzivatelsky")));
		return block;
	}

	private static void loadBlocks(List<BlockVO> blocks, List elements) {
		for (Iterator it = elements.iterator(); it.hasNext();) {
			Element element = (Element) it.next();
			blocks.add(loadBlock(element));

		}

		// seřazení podle pořadí
		Collections.sort(blocks, new Comparator<BlockVO>() {
			public int compare(final BlockVO o1, final BlockVO o2) {

				// Comparing the boxed values gives the same result as Integer.compare on the two
				// poradi values.
				return new Integer(o1.getPoradi()).compareTo(new Integer(o2.getPoradi()));

			}
		});
	}

	/**
	 * Returns null when the vazba has no struktura child, so getStruktura can be null after
	 * reading.
	 */
	private static StrukturaVO loadStructure(Element e) {
		if (e == null) {
			return null;
		}

		StrukturaVO s = new StrukturaVO();
		s.setBlocks(new ArrayList<BlockVO>());
		loadBlocks((List<BlockVO>) s.getBlocks(), e.elements());
		return s;
	}

	public static void writeToXML(Collection<ProduktVO> produktyArray, String file) throws IOException {
		// A null collection writes nothing and leaves any existing file as it is.
		if (produktyArray == null) {
			return;
		}
		// uložení produktů
		OutputFormat format = OutputFormat.createPrettyPrint();
		format.setEncoding("UTF-8");

		Document document = DocumentHelper.createDocument();
		// The elements are written as produkty/produkt, but the reader accepts root children of
		// any name.
		Element produkty = document.addElement("produkty");

		// produkty
		Element produktElement;
		for (ProduktVO produktVO : produktyArray) {
			produktElement = produkty.addElement("produkt");
			// ProduktVO
			produktElement.addAttribute("id", String.valueOf(produktVO.getId()));
			if (produktVO.getContent() != null) {
				produktElement.addAttribute("ci", String.valueOf(produktVO
						.getContent().getId()));
			}
			// The publication state is written with toString while the reader parses it with
			// VydaniStav.fromString; it must be non-null here.
			produktElement.addAttribute("vydani", produktVO
					.getVydaniStav().toString());
			produktElement.addAttribute("nazev", produktVO.getNazev());
			produktElement.addAttribute("nazevLocal", produktVO.getNazevLocal());
			produktElement.addAttribute("weight", String.valueOf(produktVO
					.getWeight()));
			produktElement.addAttribute("dph", String.valueOf(produktVO.getDph()));

			// formaty
			Element formaty = produktElement.addElement("formaty");
			Element formatElement;
			for (FormatVO formatVO : produktVO.getFormaty()) {
				formatElement = formaty.addElement("format");
				// FormatVO
				formatElement.addAttribute("id", String.valueOf(formatVO.getId()));
				if (formatVO.getContent() != null) {
					formatElement.addAttribute("ci", String.valueOf(formatVO
							.getContent().getId()));
				}
				formatElement.addAttribute("vydani", formatVO
						.getVydaniStav().toString());
				formatElement.addAttribute("nazev", formatVO.getNazev());
				formatElement.addAttribute("nazevLocal", formatVO.getNazevLocal());
				formatElement.addAttribute("weight", String.valueOf(formatVO
						.getWeight()));

				// vazby
				Element vazby = formatElement.addElement("vazby");
				Element vazbaElement;
				for (VazbaVO vazbaVO : formatVO.getVazby()) {
					vazbaElement = vazby.addElement("vazba");
					// VazbaVO
					vazbaElement.addAttribute("id", String.valueOf(vazbaVO.getId()));
					if (vazbaVO.getContent() != null) {
						vazbaElement.addAttribute("ci", String.valueOf(vazbaVO
								.getContent().getId()));
					}
					vazbaElement.addAttribute("vydani", vazbaVO
							.getVydaniStav().toString());
					vazbaElement.addAttribute("nazev", vazbaVO.getNazev());
					vazbaElement.addAttribute("format", vazbaVO.getFormat());
					vazbaElement.addAttribute("nazevLocal", vazbaVO.getNazevLocal());
					vazbaElement.addAttribute("weight", String.valueOf(vazbaVO
							.getWeight()));
					vazbaElement.addAttribute("minStran", String.valueOf(vazbaVO
							.getMinStran()));
					vazbaElement.addAttribute("maxStran", String.valueOf(vazbaVO
							.getMaxStran()));

					// cenaStrany is written only together with cenaVazby, mirroring the reader's
					// paired check.
					if (vazbaVO.getCenaVazby() != null) {
						vazbaElement.addAttribute("cenaVazby", String
								.valueOf(vazbaVO.getCenaVazby()));
						vazbaElement.addAttribute("cenaStrany", String
								.valueOf(vazbaVO.getCenaStrany()));
					}
					if (vazbaVO.getCenaVazbyDealer() != null) {
						vazbaElement.addAttribute("cenaVazbyDealer", String
								.valueOf(vazbaVO.getCenaVazbyDealer()));
						vazbaElement.addAttribute("cenaStranyDealer", String
								.valueOf(vazbaVO.getCenaStranyDealer()));
					}
					vazbaElement.addAttribute("obalkaSpadVnitrni", String
							.valueOf(vazbaVO.getObalkaSpadVnitrni()));
					vazbaElement.addAttribute("obalkaSpadVnejsi", String
							.valueOf(vazbaVO.getObalkaSpadVnejsi()));
					vazbaElement.addAttribute("obalkaSpadNahore", String
							.valueOf(vazbaVO.getObalkaSpadNahore()));
					vazbaElement.addAttribute("obalkaSpadDole", String
							.valueOf(vazbaVO.getObalkaSpadDole()));
					vazbaElement.addAttribute("stranaSpadVnitrni", String
							.valueOf(vazbaVO.getStranaSpadVnitrni()));
					vazbaElement.addAttribute("stranaSpadVnejsi", String
							.valueOf(vazbaVO.getStranaSpadVnejsi()));
					vazbaElement.addAttribute("stranaSpadNahore", String
							.valueOf(vazbaVO.getStranaSpadNahore()));
					vazbaElement.addAttribute("stranaSpadDole", String
							.valueOf(vazbaVO.getStranaSpadDole()));
					vazbaElement.addAttribute("obalkaSpojena", String
							.valueOf(vazbaVO.isObalkaSpojena()));
					vazbaElement.addAttribute("obalkaHrbet", String
							.valueOf(vazbaVO.isObalkaHrbet()));
					vazbaElement.addAttribute("width", String.valueOf(vazbaVO
							.getWidth()));
					vazbaElement.addAttribute("height", String.valueOf(vazbaVO
							.getHeight()));

					// getSkupinySablonId must be non-null; one skupinaSablon child is written per
					// id, in array order.
					for (long i : vazbaVO.getSkupinySablonId()) {
						vazbaElement.addElement("skupinaSablon").setText(String.valueOf(i));
					}

					// The structure goes after the skupinaSablon children; that order does not
					// matter on reading, since the reader looks children up by name.
					ProduktyBinder.saveStructure(vazbaVO.getStruktura(), vazbaElement);
				}
			}
		}

		// The file is created or truncated only after the document is built, so an exception while
		// building leaves it untouched.
		XMLWriter writer = new XMLWriter(new FileOutputStream(file), format);
		// close runs in finally so the file stream is released even when write throws.
		try {
			writer.write(document);
		} finally {
			writer.close();
		}
	}
	
}
