/*
 * Converts a photobook project to and from an XML template. Loading parses a classpath resource,
 * applies the default text decoration and the spine, then walks the strany element and builds one
 * page per child by its typ. Each page gets its background and its elements from the global
 * project's binding. Saving writes the same element and attribute names (dekoraceText,
 * dekoraceRamecek, transformaceProcess, pozadi), so a change on one side needs the matching change
 * on the other. Both directions touch the shared EditorPrvekText.defaultText: loading overwrites
 * it and saving writes it out.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.CreatorMain;
import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.model.operace.DekoraceRamecek;
import cz.teltazo.bestphotobook.client.model.operace.DekoraceText;
import cz.teltazo.bestphotobook.client.model.operace.TextEfekt;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.client.ui.editor.EditorPrvekText;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleTyp;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;
import cz.teltazo.utils.image.TransformaceObject;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VzorBinder {

	protected static Logger log = LoggerFactory.getLogger(VzorBinder.class);

	/**
	 * Reads "/cz/teltazo/bestphotobook/resources/vzor" + nazev + ".xml". For example, nazev "A4"
	 * gives ".../vzorA4.xml". Pages are appended to the project from ProjektManager.getGlobal(),
	 * and no new project is created, so loading twice adds a second set of pages.
	 */
	public static Projekt loadFromXML(String nazev) throws ProjektVerzeException, Exception {

		String path = "/cz/teltazo/bestphotobook/resources/vzor" + nazev + ".xml";
		log.info("loadFromXML '" + path + "'");

		SAXReader reader = new SAXReader();
		Document document;
		// The stream is closed as soon as parsing ends, because the document is then held fully in
		// memory.
		try (InputStream stream = VzorBinder.class.getResourceAsStream(path)) {
			document = reader.read(stream);
		}

		Element root = document.getRootElement();

		// The only version check is that verze is present; any value is accepted.
		String verze = root.attributeValue("verze");
		if (verze == null)
			throw new ProjektVerzeException();

		// The global project must already have its binding (getVazba), because every page below
		// looks up its block and template there.
		Projekt projekt = ProjektManager.getGlobal();
		
		// An unknown or malformed charset name is swallowed and the platform default stays in
		// effect; the charset is only handed on to loadDekoraceText.
		Charset charset = Charset.defaultCharset();
		
		try {
			String charsetString = root.attributeValue("charset");
			if (charsetString != null)
				charset = Charset.forName(charsetString);
		} catch (Exception e) {
			// ignore
		}
		
		// defaultni nastaveni textu
		if (root.element("dekoraceText") != null)
			loadDekoraceText(root.element("dekoraceText"), EditorPrvekText.defaultText, charset);
		
		// hrbet
		if (root.element("hrbet") != null) {
			// The spine always gets a fresh DekoraceText before loading; if the hrbet element has
			// no dekoraceText child, loadDekoraceText returns early and the new decoration keeps
			// its defaults.
			Hrbet h = new Hrbet();
			h.setBarvaPozadi(BinderUtils.getColor(root.element("hrbet").element("barvaPozadi")));
			h.setDekoraceText(new DekoraceText());
			loadDekoraceText(root.element("hrbet").element("dekoraceText"), h.getDekoraceText(), charset);
			projekt.setHrbet(h);
		}
		
		// strany
		for (Element stranaElement : root.element("strany").elements()) {

			// A missing or non-numeric index throws NumberFormatException out of loadFromXML, and
			// pages appended so far stay in the global project.
			Integer stranaIndex = Integer.parseInt(stranaElement.attributeValue("index"));

			AbstractStrana abstractStrana;

			// unibind
			if (stranaElement.attributeValue("typ").equals("unibind")) {
				// The literal "unibind" is matched before TypStrany.fromString is consulted; such
				// a page gets only its binding, index and block, with no background or elements.
				abstractStrana = new StranaUnibind();
				abstractStrana.initialize(projekt.getVazba(), stranaIndex, projekt.getVazba().getSimpleBlock(stranaElement.attributeValue("block")));

			// ostatni typy stran
			} else {
				
				// The NORMAL and OBALKA test uses the parsed typ, while the SPECIAL and PRAZDNA
				// branches compare the raw attribute with getValue().
				TypStrany typ = TypStrany.fromString(stranaElement.attributeValue("typ"));
				if (typ.equals(TypStrany.NORMAL) || typ.equals(TypStrany.OBALKA)) {

					// A null template is tolerated: the page is still built and gets a background,
					// but the prvek loop below is skipped.
					Sablona sablona = projekt.getVazba().getSablona(stranaElement.attributeValue("sablona"));
					StranaPlusSablona strana = new StranaPlusSablona();
					// The first initialize binds the page to its binding, index and block, and the
					// second attaches the template and page type.
					strana.initialize(projekt.getVazba(), stranaIndex, projekt.getVazba().getSimpleBlock(stranaElement.attributeValue("block")));
					strana.initialize(sablona, typ);

					// pozadi
					AbstractPozadi pozadi = loadPozadi(stranaElement.element("pozadi"), projekt, strana);
					// For a shared two-page background, loadPozadi has already set the same object
					// on this page, so setting it again changes nothing.
					strana.setPozadi(pozadi);
					abstractStrana = strana;

					// jednotlive prvky
					if (sablona != null) {
						for (Element prvekElement : stranaElement.elements("prvek")) {

							// The index matches what saveToXML writes from Prvek.getIndex; an
							// element whose index finds no prvek on this page is skipped silently.
							Integer idPole = Integer.parseInt(prvekElement.attributeValue("index"));
							Prvek prvek = strana.getPrvek(idPole);
							if (prvek != null) {
								// The frame and the image transformation are read only for photo
								// fields, while text decoration is read for every field.
								if (PoleTyp.FOTKA.equals(prvek.getPole().getTyp())) {
									// decoration
									loadDekoraceRamecek(prvekElement.element("dekoraceRamecek"), prvek.getDekoraceRamecek());
									loadTransforamceProcess(prvekElement.element("transformaceProcess"), prvek.getTransformace());
								}
								
								// After this, each text field's text is replaced by a fixed
								// placeholder, so any text stored in the template is discarded.
								loadDekoraceText(prvekElement.element("dekoraceText"), prvek.getDekoraceText(), charset);

								// smazat vychozi texty z prescanu
								if (PoleTyp.TEXT.equals(prvek.getPole().getTyp()))
									prvek.getDekoraceText().setText("Vložte text...");
							}
						}
					}

					// specialni strana
				} else if (stranaElement.attributeValue("typ").equals(TypStrany.SPECIAL.getValue())) {
					// A special page carries only its binding data and a background.
					StranaPlusPozadi strana = new StranaPlusPozadi();
					strana.initialize(projekt.getVazba(), stranaIndex, projekt.getVazba().getSimpleBlock(stranaElement.attributeValue("block")));
					AbstractPozadi pozadi = loadPozadi(stranaElement.element("pozadi"), projekt, strana);
					strana.setPozadi(pozadi);
					abstractStrana = strana;

					// prazdna strana
				} else if (stranaElement.attributeValue("typ").equals(TypStrany.PRAZDNA.getValue())) {
					abstractStrana = new StranaPrazdna();
					abstractStrana.initialize(projekt.getVazba(), stranaIndex, projekt.getVazba().getSimpleBlock(stranaElement.attributeValue("block")));

				} else {
					// Any other TypStrany value stops loading, and pages already appended remain
					// in the global project.
					throw new UnsupportedOperationException("Unknown page type: " + typ.toString());
				}
			}

			// The page is appended first and then registered, so later edits on it notify the
			// project's page listener.
			projekt.getStrany().add(abstractStrana);
			abstractStrana.addEntitaChangeListener(projekt.getListenerStrana());
		}

		// Runs once, after every page is appended.
		projekt.precislujStrany();
		return projekt;
	}

	/**
	 * Every numeric attribute must be present and parse as an int, or NumberFormatException
	 * escapes; missing boolean attributes read as false. The flips are applied only by calling
	 * flipHorizontal or flipVertical when the attribute is true; nothing is called for false.
	 */
	private static void loadTransforamceProcess(Element e, TransformaceObject transformace) {
		if (e == null)
			return;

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
	 * A null element leaves the decoration untouched. When efekt is present, it must name an enum
	 * constant and efektIntenzita must parse as an int. When efekt is absent, the effect type is
	 * cleared to null, so a loaded decoration never keeps an earlier effect.
	 */
	public static void loadDekoraceText(Element e, DekoraceText dekorace, Charset charset) {
		if (e == null)
			return;

		dekorace.setFont(BinderUtils.getFont(e.element("font")));
		dekorace.setBarva(BinderUtils.getColor(e.element("color")));

		dekorace.setZarovnaniHorizontalniString(e.attributeValue("halign"));
		dekorace.setZarovnaniVertikalniString(e.attributeValue("valign"));

		String efekt = e.attributeValue("efekt");
		if (efekt != null) {
			dekorace.getEfekt().setTyp(TextEfekt.TextEfektType.valueOf(efekt));
			dekorace.getEfekt().setIntenzita(Integer.parseInt(e.attributeValue("efektIntenzita")));
			dekorace.getEfekt().setBarva(BinderUtils.getColor(e.element("efektBarva")));
		} else {
			dekorace.getEfekt().setTyp(null);
		}
	}
	
	/**
	 * The decoration changes only when a dekorator attribute exists; sirka is optional and keeps
	 * its previous value when absent.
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

	public static void saveToXML(Projekt projekt) throws FileNotFoundException, IOException {
		log.info("saveToXML '" + projekt.getNazev() + "'");
		// The file goes into the temp directory under the project name; for example, a project
		// named "Leto" is written to "<temp>/Leto.xml".
		String path = CreatorMain.getTemp() + "/" + projekt.getNazev() + ".xml";

		OutputFormat format = OutputFormat.createPrettyPrint();
		format.setEncoding("UTF-8");
		try (FileOutputStream out = new FileOutputStream(path)) {
			XMLWriter writer = new XMLWriter(out, format);
			// The overload below closes the writer itself, and the try block then closes the
			// stream.
			saveToXML(projekt, writer);
		}
	}

	public static void saveToXML(Projekt projekt, XMLWriter writer) throws FileNotFoundException, IOException {
		Document document = DocumentHelper.createDocument();
		// verze "1" is written because loadFromXML rejects a root without that attribute.
		Element root = document.addElement("template");
		root.addAttribute("verze", "1");

		// defaultni nastaveni textu
		saveDekoraceText(EditorPrvekText.defaultText, root);
		
		root.addAttribute("nazev", projekt.getNazev());
		root.addAttribute("produkt", String.valueOf(projekt.getProdukt().getVo().getId()));
		// "ls" marks a landscape paper and "pl" any other.
		root.addAttribute("format", projekt.getVazba().isPaperLandscape() ? "ls" : "pl");

		if (projekt.getHrbet() != null) {
			Element hrbet = root.addElement("hrbet");
			BinderUtils.colorToElement(projekt.getHrbet().getBarvaPozadi(), hrbet.addElement("barvaPozadi"));
			
			saveDekoraceText(projekt.getHrbet().getDekoraceText(), hrbet);			
		}
		
		Element strany = root.addElement("strany");
		for (AbstractStrana as : projekt.getStrany()) {
			Element strana = strany.addElement("strana");

			strana.addAttribute("index", as.getIndex().toString());
			strana.addAttribute("block", as.getBlockVO().getId().toString());

			// The check is by instanceof and uses the same "unibind" literal that loadFromXML
			// matches.
			if (as instanceof StranaUnibind) {
				strana.addAttribute("typ", "unibind");
			} else {
				strana.addAttribute("typ", as.getTypStrany().getValue());
			}

			// StranaPlusSablona is tested before StranaPlusPozadi because it is also accepted
			// where a StranaPlusPozadi is expected (loadPozadi takes one), so swapping the
			// branches would drop the template and its elements.
			if (as instanceof StranaPlusSablona) {
				StranaPlusSablona s = (StranaPlusSablona) as;

				// Any failure here is logged, and the page element keeps whatever was added before
				// the failure; saving goes on with the next page.
				try {
					savePozadi(s.getPozadi(), strana.addElement("pozadi"), as);

					if (s.getSablona() != null) {
						strana.addAttribute("sablona", s.getSablona().getVo().getId().toString());
						for (Prvek p : s.getPrvky()) {
							Element prvekElement = strana.addElement("prvek");
							prvekElement.addAttribute("index", p.getIndex().toString());
							// The photo is stored only as an empty marker, and loadFromXML never
							// reads it back.
							prvekElement.addAttribute("fotka", "");

							saveTransformaceProcess(p.getTransformace(), prvekElement);
							saveDekoraceText(p.getDekoraceText(), prvekElement);
							saveDekoraceRamecek(p.getDekoraceRamecek(), prvekElement);
						}
					}
				} catch (Exception e) {
					log.error("prvek", e);
				}
							
			} else if (as instanceof StranaPlusPozadi) {
				
				StranaPlusPozadi ss = (StranaPlusPozadi) as;
				savePozadi(ss.getPozadi(), strana.addElement("pozadi"), as);
			}
		}

		// The writer is closed here, so a writer passed in cannot be written to again afterwards.
		writer.write(document);
		writer.close();
	}

	/**
	 * Writes the background into pozadiElement. The element stays empty if the background is
	 * neither a PozadiEntita nor a PozadiSpecial; loadPozadi then fails on the missing typ and
	 * falls back to its default.
	 */
	private static void savePozadi(AbstractPozadi pozadi, Element pozadiElement, AbstractStrana strana) {

		if (pozadi instanceof PozadiEntita) {
			PozadiEntita pe = (PozadiEntita) pozadi;

			pozadiElement.addAttribute("typ", "PozadiEntita");

			// The right page of a shared two-page background stores only this flag. On load, the
			// page takes the background object of the page whose index is one less; for example,
			// page 3 reuses page 2's.
			if (pe.isDvoustrana() && !strana.isLeva()) {
				pozadiElement.addAttribute("dvoustrana", "true");
				return;

			} else {

				pozadiElement.addAttribute("spadOffsetX", String.valueOf(pe.getSpadOffsetX()));
				pozadiElement.addAttribute("spadOffsetY", String.valueOf(pe.getSpadOffsetY()));

				// Position and zoom are written only for ResourcePozadi. For the other kinds,
				// loadPozadi finds no x, and its catch sets position 0,0 and resets zoom.
				if (pe.getEntita() != null) {

					saveTransformaceProcess(pe.getTransformace(), pozadiElement);

					if (pe.getEntita() instanceof ResourcePozadi) {
						pozadiElement.addAttribute("x", String.valueOf(pe.getPosX()));
						pozadiElement.addAttribute("y", String.valueOf(pe.getPosY()));
						pozadiElement.addAttribute("zoom", String.valueOf(pe.getZoom()));
						pozadiElement.addAttribute("ResourcePozadi", ((ResourcePozadi) pe.getEntita()).getVo().getId().toString());
					}

					if (pe.getEntita() instanceof Fotka) {
						pozadiElement.addAttribute("Fotka", "");
					}

					if (pe.getEntita() instanceof Barva) {
						((Barva) pe.getEntita()).saveToElement(pozadiElement.addElement("barva"));
					}
				}
			}
		}

		if (pozadi instanceof PozadiSpecial) {
			pozadiElement.addAttribute("typ", "PozadiSpecial");
			pozadiElement.addAttribute("vykreslovacClassName", ((PozadiSpecial) pozadi).getVykreslovacClassName());
		}
	}

	/**
	 * Builds the background for a page. It returns a fresh default PozadiEntita when the element
	 * is null or anything in the parse throws. Any typ other than "PozadiEntita", including a
	 * missing one handled by the catch, leads to a PozadiSpecial or to the default.
	 */
	private static AbstractPozadi loadPozadi(Element element, Projekt projekt, StranaPlusPozadi strana) {

		PozadiEntita vychozi = new PozadiEntita();

		if (element == null)
			return vychozi;

		try {
			if (element.attributeValue("typ").equals("PozadiEntita")) {
				if (element.attributeValue("dvoustrana") != null && element.attributeValue("dvoustrana").equals("true")) {

					// This needs the previous page to be loaded already, so pages must come in
					// ascending index order. If that page is not a StranaPlusPozadi, or its
					// background is not a PozadiEntita, the ClassCastException is caught and the
					// default is returned.
					PozadiEntita p = (PozadiEntita) ((StranaPlusPozadi) projekt.getStrana(strana.getIndex() - 1)).getPozadi();
					if (element.attributeValue("spadOffsetX") != null)
						p.setSpadOffsetX(Float.valueOf(element.attributeValue("spadOffsetX")));
					if (element.attributeValue("spadOffsetY") != null)
						p.setSpadOffsetY(Float.valueOf(element.attributeValue("spadOffsetY")));
					p.setDvoustrana(true);
					strana.setPozadi(p);
					return p;

				} else {
					PozadiEntita pe = new PozadiEntita();
					
					if (element.attributeValue("spadOffsetX") != null)
						pe.setSpadOffsetX(Float.valueOf(element.attributeValue("spadOffsetX")));
					if (element.attributeValue("spadOffsetY") != null)
						pe.setSpadOffsetY(Float.valueOf(element.attributeValue("spadOffsetY")));

					if (element.attributeValue("ResourcePozadi") != null) {
						pe.setEntita(ContentManager.instance().getPozadi(element.attributeValue("ResourcePozadi")));
					}

					if (element.attributeValue("Fotka") != null) {
						// fotka se ze vzoru nenacita
					}

					// Because barva is checked after ResourcePozadi, a barva child wins when both
					// are present.
					if (element.element("barva") != null) {
						pe.setEntita(Barva.newInstance(element.element("barva")));
					}

					loadTransforamceProcess(element.element("transformaceProcess"), pe.getTransformace());

					// A missing x, y or zoom makes valueOf throw, and all three then fall back
					// together.
					try {
						pe.setPosX(Float.valueOf(element.attributeValue("x")));
						pe.setPosY(Float.valueOf(element.attributeValue("y")));
						pe.setZoom(Integer.valueOf(element.attributeValue("zoom")));
					} catch (Exception ex) {
						pe.setPosX(0f);
						pe.setPosY(0f);
						pe.resetZoom();
					}

					return pe;
				}
			}

			PozadiSpecial ps = new PozadiSpecial(element.attributeValue("vykreslovacClassName"));
			return ps;

		} catch (Exception ex) {
			return vychozi;
		}
	}

	/**
	 * A null transformation writes nothing, which matches the early return in
	 * loadTransforamceProcess when the element is missing.
	 */
	private static void saveTransformaceProcess(TransformaceObject transformace, Element e) {
		if (transformace != null) {
			
			Element process = e.addElement("transformaceProcess");
			process.addAttribute("brightness", String.valueOf(transformace.getBrightness()));
			process.addAttribute("contrast", String.valueOf(transformace.getContrast()));
			process.addAttribute("convolution", String.valueOf(transformace.getConvolution()));
			process.addAttribute("rotate", String.valueOf(transformace.getRotate()));
			process.addAttribute("flipHorizontal", String.valueOf(transformace.isFlipHorizontal()));
			process.addAttribute("flipVertical", String.valueOf(transformace.isFlipVertical()));
			process.addAttribute("painting", String.valueOf(transformace.isPainting()));
			process.addAttribute("sobel", String.valueOf(transformace.isSobel()));
			process.addAttribute("greyscale", String.valueOf(transformace.isGrayscale()));
			process.addAttribute("sepia", String.valueOf(transformace.isSepia()));
			BinderUtils.colorToElement(transformace.getTint(), process.addElement("tint"));
		}
	}

	/**
	 * The dekoraceRamecek element is always added, but it gets attributes only when the dekorator
	 * is a String. An empty element then leaves the frame unchanged on load.
	 */
	private static void saveDekoraceRamecek(DekoraceRamecek dekorace, Element e) {

		Element ramec = e.addElement("dekoraceRamecek");

		if (dekorace.getDekorator() != null && dekorace.getDekorator() instanceof String) {
			ramec.addAttribute("dekorator", String.valueOf(dekorace.getDekorator()));			
			ramec.addAttribute("sirka", String.valueOf(dekorace.getSirka()));
			BinderUtils.colorToElement(dekorace.getBarva(), ramec.addElement("color"));
		}
	}
	
	/**
	 * The effect attributes are written only when the effect type is not null, which matches
	 * loadDekoraceText clearing the type when efekt is absent.
	 */
	private static void saveDekoraceText(DekoraceText dekorace, Element e) {

		Element text = e.addElement("dekoraceText");
		BinderUtils.colorToElement(dekorace.getBarva(), text.addElement("color"));
		BinderUtils.fontToElement(dekorace.getFont(), text.addElement("font"));

		text.addAttribute("valign", dekorace.getZarovnaniVertikalniString());
		text.addAttribute("halign", dekorace.getZarovnaniHorizontalniString());

		// dekoration - text effect
		if (dekorace.getEfekt().getTyp() != null) {
			text.addAttribute("efekt", dekorace.getEfekt().getTyp().toString());
			text.addAttribute("efektIntenzita", String.valueOf(dekorace.getEfekt().getIntenzita()));
			BinderUtils.colorToElement(dekorace.getEfekt().getBarva(), text.addElement("efektBarva"));
		}

	}
}
