/*
 * Saves a photobook project to an XML file and loads it back using dom4j, and renders a small JPEG
 * preview of its first page. saveProjekt writes the XML, then the preview, then the user themes.
 * loadFromXML parses the file, passes it through ContentUpgrade, and then rebuilds the project in
 * a fixed order: header (product, format, vazba), spine, plugin data, photos, pages. Photos must
 * come before pages, because pages and backgrounds refer to photos by serial.
 * EditorPrvekText.defaultText is shared state: it is written into every saved file and overwritten
 * by every load that contains a root dekoraceText.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.CreatorMain;
import cz.teltazo.bestphotobook.client.Feedback;
import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.content.ContentUpgrade;
import cz.teltazo.bestphotobook.client.model.operace.DekoraceRamecek;
import cz.teltazo.bestphotobook.client.model.operace.DekoraceText;
import cz.teltazo.bestphotobook.client.model.operace.Orez;
import cz.teltazo.bestphotobook.client.model.operace.TextEfekt;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.render.VykreslovacStrana;
import cz.teltazo.bestphotobook.client.render.special.VykreslovacAnotaceRozsah;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;
import cz.teltazo.bestphotobook.client.ui.editor.EditorPrvekText;
import cz.teltazo.bestphotobook.client.ui.plugin.PluginException;
import cz.teltazo.bestphotobook.client.ui.plugin.ProduktPlugins;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleTyp;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;
import cz.teltazo.utils.image.ImageUtils;
import cz.teltazo.utils.image.TransformaceObject;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import org.apache.commons.codec.binary.Base64;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All members are static, and the only field is the logger, so the save and load methods share no
 * state beyond the objects passed to them and the global singletons they call.
 */
public class ProjektBinder {

	protected static Logger log = LoggerFactory.getLogger(ProjektBinder.class);

	/**
	 * The XML is written before the preview and the user themes, so a failure in the XML step
	 * skips both later steps. Such failures are logged, sent as feedback and shown in a dialog.
	 * Preview errors are caught inside saveNahled and never reach this handler.
	 */
	public static void saveProjekt(Projekt p) {
		try {
			saveToXML(p);
			saveNahled(p);
			ContentManager.instance().saveUzivatelskaTemata();
		} catch (Exception ex) {
			log.error("Error saving file", ex);
			Feedback.sendFeedback("Chyba pri ukladani projektu", ex);
			DialogFactory.exception("", ex);
		}
	}

	/**
	 * The project path is registered with ProjektSelector before parsing starts, so it stays set
	 * even when loading fails. For example, nazev "kniha" becomes "<workspace>/kniha.xml". Any
	 * exception is reported as feedback and then rethrown unchanged.
	 */
	public static Projekt loadFromXML(String nazev) throws ProjektVerzeException, Exception {
		try {
			ProjektSelector.setProjektFile(CreatorMain.getWorkspace().getAbsolutePath() + "/" + nazev + ".xml");
			return loadFromXML(new File(CreatorMain.getWorkspace(), nazev + ".xml"));
		} catch (Exception e) {
			Feedback.sendFeedback("Chyba pri nacitani projektu", e);
			throw e;
		}
	}

	public static Projekt loadFromXML(File file) throws ProjektVerzeException, Exception {
		log.info("loadFromXML '" + file.getName() + "'");

		/* Externi entity se nenacitaji */
		SAXReader reader = new SAXReader();
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		// Turning off external DTD loading, together with the two entity features, means the
		// parser reads only the file's own content.
		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		Document document;
		try (FileInputStream in = new FileInputStream(file)) {
			document = reader.read(in);
		}

		// The upgrade runs on the raw document before any attribute is read, so everything below
		// sees the document only after that step.
		ContentUpgrade.instance().doUpgrade(document);
		Element root = document.getRootElement();

		/* VERZE */
		String verze = root.attributeValue("verze");
		// The value of verze is not compared with anything; only its absence is rejected.
		// saveToXML always writes "2".
		if (verze == null) {
			throw new ProjektVerzeException();
		}

		/* PRODUKT */
		Produkt produkt = ContentManager.instance().getProdukt(Long.parseLong(root.attributeValue("produkt")));
		// The Projekt instance comes from the product's plugin, so its concrete class depends on
		// the product. A missing or non-numeric produkt attribute fails here with a
		// NumberFormatException.
		Projekt projekt = ProduktPlugins.instance().getProject(produkt);

		/* CHARSET INFO */
		Charset charset = Charset.defaultCharset();
		// This charset is used only to turn Base64-decoded text bytes back into strings. A
		// missing, unknown or illegal charset name falls back to the platform default without any
		// message.
		try {
			/* Load charset */
			String charsetString = root.attributeValue("charset");
			if (charsetString != null)
				charset = Charset.forName(charsetString);

		} catch (Exception e) {
		} // If charset is unknown, do rollback to defaultCharset

		/* DEFAULTNI DEKORACE TEXT */
		if (root.element("dekoraceText") != null)
			loadDekoraceText(root.element("dekoraceText"), EditorPrvekText.defaultText, charset);

		/* REMOTE ID */
		if (root.attributeValue("zamek") != null)
			projekt.setRemoteId(Long.parseLong(root.attributeValue("zamek")));

		// The order matters: the format is looked up on the product, and the vazba on that format.
		// The product must therefore be set before format, and format before vazba.
		projekt.setNazev(root.attributeValue("nazev"));
		projekt.setProdukt(produkt);
		projekt.setFormat(projekt.getProdukt().getFormat(Long.parseLong(root.attributeValue("format"))));
		projekt.setVazba(projekt.getFormat().getVazba(Long.parseLong(root.attributeValue("vazba"))));

		// A spine is created only when a hrbet element exists. Otherwise the project keeps
		// whatever spine the plugin's project already had.
		if (root.element("hrbet") != null) {
			Hrbet h = new Hrbet();
			h.setBarvaPozadi(BinderUtils.getColor(root.element("hrbet").element("barvaPozadi")));
			loadDekoraceText(root.element("hrbet").element("dekoraceText"), h.getDekoraceText(), charset);
			projekt.setHrbet(h);
		}

		// The plugin binder reads its own part of the root element. If it fails, the error is
		// logged and core loading continues without the plugin data.
		try {
			ProduktPlugins.instance().getBinder(produkt).loadProjekt(root, projekt);
		} catch (PluginException ex) {
			log.error("", ex);
		}

		/* FOTKY */
		for (Element fotkaElement : root.element("fotky").elements()) {
			String importPath = fotkaElement.attributeValue("importPath");
			int serial = Integer.parseInt(fotkaElement.attributeValue("serial"));

			Integer index = null;
			if (fotkaElement.attributeValue("index") != null)
				index = Integer.parseInt(fotkaElement.attributeValue("index"));
			int x = Integer.parseInt(fotkaElement.attributeValue("rozliseniX"));
			int y = Integer.parseInt(fotkaElement.attributeValue("rozliseniY"));

			Fotka f = new Fotka(importPath, projekt, serial, index, x, y);
			f.setModificationTimestamp(Long.parseLong(fotkaElement.attributeValue("timestamp")));
			projekt.addFotka(f);
		}
		// Sorting happens once, after all photos are added, so their order in the file does not
		// matter.
		projekt.sortFotky(ComparatorFacade.FotkaByIndex);

		/* STRANY */
		for (Element stranaElement : root.element("strany").elements()) {
			AbstractStrana as;
			Integer stranaIndex = Integer.parseInt(stranaElement.attributeValue("index"));

			/* Plain blocky */
			if (stranaElement.attributeValue("typ").equals("unibind")) {
				as = new StranaUnibind();
				as.initialize(projekt.getVazba(), stranaIndex, projekt.getVazba().getSimpleBlock(stranaElement.attributeValue("block")));
			} else
			/* Normalni stranky */
			{
				// "unibind" is handled before this point because it is not a TypStrany value.
				// NORMAL and OBALKA both produce a StranaPlusSablona.
				TypStrany typ = TypStrany.fromString(stranaElement.attributeValue("typ"));
				if (typ.equals(TypStrany.NORMAL) || typ.equals(TypStrany.OBALKA)) {
					Sablona sablona = projekt.getVazba().getSablona(stranaElement.attributeValue("sablona"));

					StranaPlusSablona stranaPlus = new StranaPlusSablona();
					stranaPlus.initialize(projekt.getVazba(), stranaIndex,
							projekt.getVazba().getSimpleBlock(stranaElement.attributeValue("block")));
					// The first initialize sets vazba, index and block, and the second sets the
					// template and page type. When sablona is null, the page keeps only its
					// background and anotace, and any prvek elements are ignored.
					stranaPlus.initialize(sablona, typ);
					// The index and vazba must be set before loadPozadi, which asks the page
					// whether it is a left page. The stored anotace is loaded first, so that
					// loadPozadi can set a default anotace for special backgrounds when none is
					// stored.
					stranaPlus.setAnotace(loadAnotace(stranaElement.element("anotace")));
					stranaPlus.setPozadi(loadPozadi(stranaElement.element("pozadi"), projekt, stranaPlus));

					if (sablona == null)
						as = stranaPlus;
					else {
						for (Element prvekElement : stranaElement.elements("prvek")) {
							// Each prvek is matched to a template field by its index attribute.
							// Indices that the template does not have (getPrvek returns null) are
							// skipped silently.
							Integer idPole = Integer.parseInt(prvekElement.attributeValue("index"));
							Prvek prvek = stranaPlus.getPrvek(idPole);
							if (prvek != null) {
								// Photo fields restore crop, frame, image processing and the photo
								// referenced by serial. Logo fields restore only the photo. Every
								// matched field, whatever its type, also gets its text decoration.
								if (PoleTyp.FOTKA.equals(prvek.getPole().getTyp())) {
									loadTransformaceOrez(prvekElement.element("transformaceOrez"),
											prvek.getTransformaceOrez());
									loadDekoraceRamecek(prvekElement.element("dekoraceRamecek"), prvek.getDekoraceRamecek());
									loadTransforamceProcess(prvekElement.element("transformaceProcess"),
											prvek.getTransformace());
									prvek.setFotka(projekt.getFotka(prvekElement.attributeValue("fotka")));
								}

								if (PoleTyp.LOGO.equals(prvek.getPole().getTyp())) {
									prvek.setFotka(projekt.getFotka(prvekElement.attributeValue("fotka")));
								}

								loadDekoraceText(prvekElement.element("dekoraceText"), prvek.getDekoraceText(), charset);
							}
						}

						as = stranaPlus;
					}

					/* Special pages with backgrounds */
				} else if (stranaElement.attributeValue("typ").equals(TypStrany.SPECIAL.getValue())) {
					// Special pages follow the same order as template pages: anotace before
					// background, so loadPozadi can add a default anotace only when none was
					// stored.
					StranaPlusPozadi stranaPlus = new StranaPlusPozadi();
					stranaPlus.initialize(projekt.getVazba(), stranaIndex, projekt.getVazba().getSimpleBlock(stranaElement.attributeValue("block")));
					stranaPlus.setAnotace(loadAnotace(stranaElement.element("anotace")));
					stranaPlus.setPozadi(loadPozadi(stranaElement.element("pozadi"), projekt, stranaPlus));
					as = stranaPlus;

					/* Prazdne stranky */
				} else if (stranaElement.attributeValue("typ").equals(TypStrany.PRAZDNA.getValue())) {
					as = new StranaPrazdna();
					as.initialize(projekt.getVazba(), stranaIndex, projekt.getVazba().getSimpleBlock(stranaElement.attributeValue("block")));

				} else {
					// A page type other than the ones handled above aborts the whole load, so no
					// partially loaded project is returned.
					throw new UnsupportedOperationException("Unknown page type: " + typ.toString());
				}
			}

			projekt.getStrany().add(as);
			// The project's page listener is attached only after the page is fully built, so the
			// setters called above do not notify it.
			as.addEntitaChangeListener(projekt.getListenerStrana());
		}
		// Runs once, after every page is in the list.
		projekt.precislujStrany();

		if (root.attributeValue("unibind") != null)
			projekt.setUnibind(new ResourceUnibind(root.attributeValue("unibind")));
		return projekt;
	}

	/**
	 * Nothing is restored when either the element or the target crop is missing. x and y are
	 * required floats. A zoom that is absent or saved as the text "null" fails parseInt and is
	 * restored as null.
	 */
	private static void loadTransformaceOrez(Element element, Orez transformace) {
		if (transformace == null | element == null)
			return;

		transformace.setPosX(Float.parseFloat(element.attributeValue("x")));
		transformace.setPosY(Float.parseFloat(element.attributeValue("y")));

		try {
			transformace.setZoom(Integer.parseInt(element.attributeValue("zoom")));
		} catch (NumberFormatException ex) {
			// Chybejici nebo neplatny zoom
			transformace.setZoom(null);
		}
	}

	/**
	 * brightness, contrast, convolution and rotate are required integers. The flip operations are
	 * called only when the saved flag is "true". Missing boolean attributes parse as false, and
	 * the tint is read from a child element.
	 */
	private static void loadTransforamceProcess(Element e, TransformaceObject transformace) {
		if (e == null)
			return;

		// A missing one of these four attributes makes parseInt throw. Inside loadPozadi that
		// exception is caught and the default background is used instead.
		transformace.setBrightness(Integer.parseInt(e.attributeValue("brightness")));
		transformace.setContrast(Integer.parseInt(e.attributeValue("contrast")));
		transformace.setConvolution(Integer.parseInt(e.attributeValue("convolution")));
		transformace.setRotate(Integer.parseInt(e.attributeValue("rotate")));
		if (Boolean.parseBoolean(e.attributeValue("flipHorizontal")))
			transformace.flipHorizontal();
		if (Boolean.parseBoolean(e.attributeValue("flipVertical")))
			transformace.flipVertical();

		transformace.setPainting(Boolean.parseBoolean(e.attributeValue("painting")));
		transformace.setSobel(Boolean.parseBoolean(e.attributeValue("sobel")));
		transformace.setGrayscale(Boolean.parseBoolean(e.attributeValue("greyscale")));
		transformace.setSepia(Boolean.parseBoolean(e.attributeValue("sepia")));

		transformace.setTint(BinderUtils.getColor(e.element("tint")));
	}

	/**
	 * Text is stored as Base64 of the string's bytes in the saved charset. For example, "QUJD"
	 * decodes to "ABC". Decorations are filled in place, so the caller's object, such as
	 * defaultText, is overwritten.
	 */
	public static void loadDekoraceText(Element e, DekoraceText dekorace, Charset charset) {
		if (e == null)
			return;

		dekorace.setFont(BinderUtils.getFont(e.element("font")));
		dekorace.setBarva(BinderUtils.getColor(e.element("color")));
		dekorace.setText(e.element("text") != null ? e.elementText("text") : null);

		// When there is no text element, getText() is null and the call fails. In that case, or on
		// any decoding error, the text stays as it was read.
		try {
			dekorace.setText(new String(Base64.decodeBase64(dekorace.getText().getBytes()), charset));
		} catch (Exception exception) {
			/* Nepodarilo se dekodovat, ponechame text jak byl ulozen */
		}

		dekorace.setZarovnaniHorizontalniString(e.attributeValue("halign"));
		dekorace.setZarovnaniVertikalniString(e.attributeValue("valign"));

		String efekt = e.attributeValue("efekt");
		// When efekt is present it must be an exact TextEfektType constant name, and
		// efektIntenzita is then required. When it is absent, the type is reset to null, so a
		// reused decoration does not keep an earlier effect.
		if (efekt != null) {
			dekorace.getEfekt().setTyp(TextEfekt.TextEfektType.valueOf(efekt));
			dekorace.getEfekt().setIntenzita(Integer.parseInt(e.attributeValue("efektIntenzita")));
			dekorace.getEfekt().setBarva(BinderUtils.getColor(e.element("efektBarva")));
		} else
			dekorace.getEfekt().setTyp(null);
	}

	/**
	 * The frame is changed only when a dekorator attribute is present. sirka is optional, and an
	 * empty dekoraceRamecek element leaves the frame untouched.
	 */
	public static void loadDekoraceRamecek(Element element, DekoraceRamecek dekorace) {
		if (element == null)
			return;

		if (element.attributeValue("dekorator") != null) {

			dekorace.setDekorator(element.attributeValue("dekorator"));
			dekorace.setBarva(BinderUtils.getColor(element.element("color")));

			if (element.attributeValue("sirka") != null)
				dekorace.setSirka(Integer.parseInt(element.attributeValue("sirka")));
		}
	}

	/**
	 * The plugin binder writes into the root first; a PluginException is logged and the core save
	 * continues. The writer is closed at the end, so it cannot be reused after this call.
	 */
	public static void saveToXML(Projekt projekt, XMLWriter writer) throws FileNotFoundException, IOException {
		Document document = DocumentHelper.createDocument();

		Element root = document.addElement("content");

		try {
			ProduktPlugins.instance().getBinder(projekt.getProdukt()).saveProjekt(projekt, root);
		} catch (PluginException ex) {
			log.error("", ex);
		}

		root.addAttribute("verze", "2");
		// The platform default charset is recorded because saveDekoraceText encodes text with
		// getBytes(), which uses that same charset. The loader can then decode with the matching
		// one.
		root.addAttribute("charset", Charset.defaultCharset().name());
		saveDekoraceText(EditorPrvekText.defaultText, root);

		/* HLAVICKA */
		root.addAttribute("nazev", projekt.getNazev());
		if (projekt.getRemoteId() != null)
			root.addAttribute("zamek", String.valueOf(projekt.getRemoteId()));
		// Product, format and vazba are saved as the ids of their value objects. These are the
		// same ids the loader resolves in that order.
		root.addAttribute("produkt", String.valueOf(projekt.getProdukt().getVo().getId()));
		root.addAttribute("format", String.valueOf(projekt.getFormat().getVo().getId()));
		root.addAttribute("vazba", String.valueOf(projekt.getVazba().getVo().getId()));

		if (projekt.getUnibind() != null)
			root.addAttribute("unibind", projekt.getUnibind().toString());

		if (projekt.getHrbet() != null) {
			Element hrbet = root.addElement("hrbet");
			BinderUtils.colorToElement(projekt.getHrbet().getBarvaPozadi(), hrbet.addElement("barvaPozadi"));
			saveDekoraceText(projekt.getHrbet().getDekoraceText(), hrbet);
		}

		/* FOTKY */
		Element fotky = root.addElement("fotky");
		for (Fotka f : projekt.getFotky()) {
			Element fotka = fotky.addElement("fotka");
			fotka.addAttribute("serial", f.getSerial().toString());
			if (f.getIndex() != null)
				fotka.addAttribute("index", f.getIndex().toString());
			fotka.addAttribute("importPath", f.getImportPath());
			fotka.addAttribute("rozliseniX", String.valueOf(f.getRozliseniX()));
			fotka.addAttribute("rozliseniY", String.valueOf(f.getRozliseniY()));
			fotka.addAttribute("timestamp", String.valueOf(f.getModificationTimestamp()));
		}

		/* STRANY */
		Element strany = root.addElement("strany");
		// Each page records its index and block id. Its typ is "unibind" for StranaUnibind and the
		// TypStrany value for every other page.
		for (AbstractStrana as : projekt.getStrany()) {
			Element strana = strany.addElement("strana");
			strana.addAttribute("index", as.getIndex().toString());
			strana.addAttribute("block", as.getBlockVO().getId().toString());

			if (as instanceof StranaUnibind)
				strana.addAttribute("typ", "unibind");
			else
				strana.addAttribute("typ", as.getTypStrany().getValue());

			/* Normalni strany s prvkama */
			if (as instanceof StranaPlusSablona) {
				StranaPlusSablona s = (StranaPlusSablona) as;

				// An exception here is only logged. The page element keeps whatever was written
				// before the failure, and the save goes on with the next page.
				try {

					savePozadi(s.getPozadi(), strana.addElement("pozadi"), as);
					if (s.hasAnotace())
						saveAnotace(s.getAnotace(), strana.addElement("anotace"));

					if (s.getSablona() != null) {
						strana.addAttribute("sablona", s.getSablona().getVo().getId().toString());

						/* Uložení prvků */
						for (Prvek p : s.getPrvky()) {
							Element prvek = strana.addElement("prvek");
							prvek.addAttribute("index", p.getIndex().toString());
							// A field without a photo is written with an empty fotka attribute,
							// not with the attribute left out.
							prvek.addAttribute("fotka", p.getFotka() == null ? "" : p.getFotka().getSerial().toString());
							saveTransformaceOrez(p.getTransformaceOrez(), prvek);
							saveTransformaceProcess(p.getTransformace(), prvek);
							saveDekoraceText(p.getDekoraceText(), prvek);
							saveDekoraceRamecek(p.getDekoraceRamecek(), prvek);
						}
					}

				} catch (Exception e) {
					log.error("prvek", e);
				}

				/* Nenapovinná obrázková stránka a plain stránka */
			} else if (as instanceof StranaPlusPozadi) {
				StranaPlusPozadi ss = (StranaPlusPozadi) as;
				savePozadi(ss.getPozadi(), strana.addElement("pozadi"), as);

				if (ss.hasAnotace())
					saveAnotace(ss.getAnotace(), strana.addElement("anotace"));
			}

		}

		writer.write(document);
		writer.close();
	}

	/**
	 * Creates the workspace directory if needed and writes pretty-printed UTF-8 to the project
	 * file. The try-with-resources block closes the stream even when writing throws.
	 */
	private static void saveToXML(final Projekt projekt) throws FileNotFoundException, IOException {
		new File(projekt.getWorkSpace()).mkdirs();
		log.info("saveToXML '" + projekt.getNazev() + "'");

		OutputFormat format = OutputFormat.createPrettyPrint();
		format.setEncoding("UTF-8");

		try (FileOutputStream out = new FileOutputStream(projekt.getFilePath())) {
			XMLWriter writer = new XMLWriter(out, format);
			saveToXML(projekt, writer);
		}
	}

	/**
	 * The range is saved by its toString value, and each key becomes a value child element whose
	 * text is the stored string.
	 */
	private static void saveAnotace(Anotace anotace, Element anotaceElement) {
		anotaceElement.addAttribute("rozsah", anotace.getRozsah().toString());
		for (String key : anotace.keys()) {
			Element valueElement = anotaceElement.addElement("value");
			valueElement.addAttribute("key", key);
			valueElement.setText(anotace.get(key));
		}
	}

	/**
	 * The range must be an exact VykreslovacAnotaceRozsah constant name. Every child element is
	 * read as a key/value pair, whatever its tag name.
	 */
	private static Anotace loadAnotace(Element anotaceElement) {
		if (anotaceElement == null)
			return null;

		Anotace anotace = new Anotace(VykreslovacAnotaceRozsah.valueOf(anotaceElement.attributeValue("rozsah")));
		for (Element element : anotaceElement.elements()) {
			String key = element.attributeValue("key");
			String value = element.getText();
			anotace.put(key, value);
		}

		return anotace;
	}

	/**
	 * A PozadiEntita without an entity writes nothing, so the loader falls back to a default
	 * background. A colour writes only its barva child, with no position or zoom.
	 */
	private static void savePozadi(AbstractPozadi pozadi, Element pozadiElement, AbstractStrana strana) {
		if (pozadi instanceof PozadiEntita) {
			PozadiEntita pe = (PozadiEntita) pozadi;

			if (pe.getEntita() == null)
				return;

			pozadiElement.addAttribute("typ", "PozadiEntita");

			if (pe.getEntita() instanceof Barva) {
				((Barva) pe.getEntita()).saveToElement(pozadiElement.addElement("barva"));
				return;
			}

			// For a double spread, the right page stores only the dvoustrana flag. The left page
			// stores the offsets, position, zoom, processing and source, and the right page reuses
			// them on load.
			if (pe.isDvoustrana()) {
				pozadiElement.addAttribute("dvoustrana", "true");

				if (!strana.isLeva())
					return;

				pozadiElement.addAttribute("spadOffsetX", String.valueOf(pe.getSpadOffsetX()));
				pozadiElement.addAttribute("spadOffsetY", String.valueOf(pe.getSpadOffsetY()));
			}
			pozadiElement.addAttribute("x", String.valueOf(pe.getPosX()));
			pozadiElement.addAttribute("y", String.valueOf(pe.getPosY()));
			pozadiElement.addAttribute("zoom", String.valueOf(pe.getZoom()));

			// Transformace
			saveTransformaceProcess(pe.getTransformace(), pozadiElement);

			if (pe.getEntita() instanceof ResourcePozadi)
				pozadiElement.addAttribute("ResourcePozadi", ((ResourcePozadi) pe.getEntita()).getVo().getId().toString());

			if (pe.getEntita() instanceof Fotka)
				pozadiElement.addAttribute("Fotka", ((Fotka) pe.getEntita()).getSerial().toString());
		}

		if (pozadi instanceof PozadiSpecial) {
			pozadiElement.addAttribute("typ", "PozadiSpecial");
			pozadiElement.addAttribute("vykreslovacClassName", ((PozadiSpecial) pozadi).getVykreslovacClassName());
		}
	}

	/**
	 * Returns a fresh default PozadiEntita when the element or its typ is missing, when no source
	 * resolves, or on any exception. Any typ other than "PozadiEntita" is treated as a special
	 * background.
	 */
	private static AbstractPozadi loadPozadi(Element element, Projekt projekt, StranaPlusPozadi strana) {
		PozadiEntita vychozi = new PozadiEntita();

		if (element == null || element.attributeValue("typ") == null)
			return vychozi;

		try {
			/* Edinary pozadi */
			if (element.attributeValue("typ").equals("PozadiEntita")) {
				boolean dvoustrana = element.attributeValue("dvoustrana") != null
						&& element.attributeValue("dvoustrana").equals("true");

				// The right half of a double spread returns the same object as its left page, so
				// both pages share one background. For this reason the left page must already be
				// loaded, and it must hold a PozadiEntita.
				if (dvoustrana && !strana.isLeva()) {
					StranaPlusPozadi levaStrana = (StranaPlusPozadi) projekt.getLevaStrana(strana);
					PozadiEntita pozadiEntita = (PozadiEntita) levaStrana.getPozadi();
					// zajisti ze z lave strany bude i dvoustrana
					if (!pozadiEntita.isDvoustrana()) {
						pozadiEntita.setDvoustrana(true);
					}
					return pozadiEntita;
				}

				// When several sources are present, the later one wins: a barva child overrides
				// Fotka, and Fotka overrides ResourcePozadi.
				PozadiEntita pozadiEntita = new PozadiEntita();
				if (element.attributeValue("ResourcePozadi") != null)
					pozadiEntita.setEntita(ContentManager.instance().getPozadi(element.attributeValue("ResourcePozadi")));

				if (element.attributeValue("Fotka") != null)
					pozadiEntita.setEntita(projekt.getFotka(element.attributeValue("Fotka")));

				/* Load barva type */
				if (element.element("barva") != null)
					pozadiEntita.setEntita(Barva.newInstance(element.element("barva")));

				if (pozadiEntita.getEntita() == null) // neznam podpuruju barvy a obrazky pokud je neznamy tak chyba
					return vychozi;

				if (dvoustrana) {
					if (element.attributeValue("spadOffsetX") != null && element.attributeValue("spadOffsetY") != null) {
						pozadiEntita.setSpadOffsetX(Float.valueOf(element.attributeValue("spadOffsetX")));
						pozadiEntita.setSpadOffsetY(Float.valueOf(element.attributeValue("spadOffsetY")));
					}
					pozadiEntita.setDvoustrana(true);
				}
				loadTransforamceProcess(element.element("transformaceProcess"), pozadiEntita.getTransformace());

				// A colour background is saved without x, y and zoom, so Float.valueOf(null)
				// throws here. That case is logged, and the position is then reset to 0,0 with the
				// default zoom.
				try {
					pozadiEntita.setPosX(Float.valueOf(element.attributeValue("x")));
					pozadiEntita.setPosY(Float.valueOf(element.attributeValue("y")));
					pozadiEntita.setZoom(Integer.valueOf(element.attributeValue("zoom")));
				} catch (Exception ex) {
					/* Chybejici nebo neplatne parametry, pozice se vynuluje */
					log.error("Strange block: " + strana.toString());
					pozadiEntita.setPosX(0f);
					pozadiEntita.setPosY(0f);
					pozadiEntita.resetZoom();
				}
				return pozadiEntita;
			}

			/* Special pozadi s vykreslovačem */
			PozadiSpecial pozadiSpecial = new PozadiSpecial(element.attributeValue("vykreslovacClassName"));

			/* V prípadě zálohování s nastavenou anotací pro vykreslovač nastavíme rozsah jako v pozadí */
			if (pozadiSpecial.hasVykreslovacAnotace() && !strana.hasAnotace())
				strana.setAnotace(new Anotace(pozadiSpecial.getVykreslovacAnotaceRozsah()));
			return pozadiSpecial;

		} catch (Exception ex) {
			log.error("Chyba nacitani pozazdi", ex);
			return vychozi;
		}
	}

	/**
	 * A null crop writes no element, and loadTransformaceOrez then leaves the field's crop
	 * unchanged.
	 */
	private static void saveTransformaceOrez(Orez transformace, Element element) {
		if (transformace != null) {
			Element e = element.addElement("transformaceOrez");
			e.addAttribute("x", String.valueOf(transformace.getPosX()));
			e.addAttribute("y", String.valueOf(transformace.getPosY()));
			e.addAttribute("zoom", String.valueOf(transformace.getZoom()));
		}
	}

	/**
	 * The tint child is always written, and loadTransforamceProcess reads it back through
	 * BinderUtils.getColor.
	 */
	private static void saveTransformaceProcess(TransformaceObject transformace, Element element) {
		if (transformace != null) {
			Element e = element.addElement("transformaceProcess");
			e.addAttribute("brightness", String.valueOf(transformace.getBrightness()));
			e.addAttribute("contrast", String.valueOf(transformace.getContrast()));
			e.addAttribute("convolution", String.valueOf(transformace.getConvolution()));
			e.addAttribute("rotate", String.valueOf(transformace.getRotate()));
			e.addAttribute("flipHorizontal", String.valueOf(transformace.isFlipHorizontal()));
			e.addAttribute("flipVertical", String.valueOf(transformace.isFlipVertical()));
			e.addAttribute("painting", String.valueOf(transformace.isPainting()));
			e.addAttribute("sobel", String.valueOf(transformace.isSobel()));
			e.addAttribute("greyscale", String.valueOf(transformace.isGrayscale()));
			e.addAttribute("sepia", String.valueOf(transformace.isSepia()));

			BinderUtils.colorToElement(transformace.getTint(), e.addElement("tint"));
		}
	}

	/**
	 * The dekoraceRamecek element is always added, even when empty. Only a String decorator is
	 * saved with its width and colour; otherwise the loader finds no dekorator attribute and
	 * changes nothing.
	 */
	private static void saveDekoraceRamecek(DekoraceRamecek dekorace, Element element) {
		Element e = element.addElement("dekoraceRamecek");

		if ((dekorace.getDekorator() != null) && (dekorace.getDekorator() instanceof String)) {
			e.addAttribute("dekorator", String.valueOf(dekorace.getDekorator()));
			e.addAttribute("sirka", String.valueOf(dekorace.getSirka()));

			BinderUtils.colorToElement(dekorace.getBarva(), e.addElement("color"));
		}
	}

	/**
	 * Text is written as Base64 of getBytes() in the platform default charset, which saveToXML
	 * records in the root's charset attribute.
	 */
	private static void saveDekoraceText(DekoraceText dekorace, Element element) {
		Element e = element.addElement("dekoraceText");
		BinderUtils.colorToElement(dekorace.getBarva(), e.addElement("color"));

		e.addElement("text").setText(new String(Base64.encodeBase64(dekorace.getText().getBytes())));
		BinderUtils.fontToElement(dekorace.getFont(), e.addElement("font"));
		e.addAttribute("valign", dekorace.getZarovnaniVertikalniString());
		e.addAttribute("halign", dekorace.getZarovnaniHorizontalniString());

		if (dekorace.getEfekt().getTyp() != null) {
			e.addAttribute("efekt", dekorace.getEfekt().getTyp().toString());
			e.addAttribute("efektIntenzita", String.valueOf(dekorace.getEfekt().getIntenzita()));
			BinderUtils.colorToElement(dekorace.getEfekt().getBarva(), e.addElement("efektBarva"));
		}
	}

	/**
	 * Paints page 1 centred, without selection marks, at preview quality onto a white 100×100 RGB
	 * image. The result is written as nahled.jpg in the workspace. Any failure is only logged as a
	 * warning and does not stop the project save.
	 */
	static private void saveNahled(Projekt p) {
		try {
			BufferedImage img = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
			Graphics2D g2 = img.createGraphics();
			g2.setColor(Color.WHITE);
			g2.fillRect(0, 0, 100, 100);

			VykreslovacStrana vs = new VykreslovacStrana();
			vs.setPaintSelection(false);
			vs.setAlignCenter(true);
			vs.setEntita(p.getStrana(1));
			vs.doPaint(g2, new Dimension(100, 100), ImageQuality.NAHLED);
			g2.dispose();
			ImageUtils.encode(img, new File(p.getWorkSpace() + "/nahled.jpg"), "jpeg");
		} catch (Exception ex) {
			log.warn("Nelze ulozit nahled", ex);
		}
	}
}
