/*
 * Converts colour, font, text-decoration and frame-decoration value objects to and from dom4j XML
 * elements, as static helpers for subclasses. The load methods read attributes and named child
 * elements. The decoration loaders delegate their nested colour and font children to loadBarva and
 * loadFont. The save methods write the same attribute and child names onto an element the caller
 * supplies, so each save pairs with its load.
 */
package cz.teltazo.bestphotobook.client.content;

import cz.teltazo.bestphotobook.dock.model.produkty.BarvaVO;
import cz.teltazo.bestphotobook.dock.model.produkty.DekoraceRamecekVO;
import cz.teltazo.bestphotobook.dock.model.produkty.DekoraceTextEfekt;
import cz.teltazo.bestphotobook.dock.model.produkty.DekoraceTextHalign;
import cz.teltazo.bestphotobook.dock.model.produkty.DekoraceTextVO;
import cz.teltazo.bestphotobook.dock.model.produkty.DekoraceTextValign;
import cz.teltazo.bestphotobook.dock.model.produkty.FontVO;

import org.dom4j.Element;

public class ModelBinder {

	/**
	 * načtení barvy
	 */
	protected static BarvaVO loadBarva(Element e) {
		// A missing element yields null, so an absent optional colour child such as barvaEfektu
		// becomes a null colour instead of an error.
		if (e == null) {
			return null;
		}

		BarvaVO b = new BarvaVO();
		// Every channel attribute must be present and numeric: attributeValue returns null for a
		// missing attribute, and Integer.parseInt then throws NumberFormatException.
		b.setAlfa(Integer.parseInt(e.attributeValue("alfa")));
		b.setRed(Integer.parseInt(e.attributeValue("red")));
		b.setGreen(Integer.parseInt(e.attributeValue("green")));
		b.setBlue(Integer.parseInt(e.attributeValue("blue")));
		return b;
	}

	/**
	 * načtení dekorace TEXT
	 */
	protected static DekoraceTextVO loadDekoraceText(Element e) {
		if (e == null) {
			return null;
		}

		DekoraceTextVO d = new DekoraceTextVO();
		d.setBarvaEfektu(loadBarva(e.element("barvaEfektu")));
		d.setBarvaTextu(loadBarva(e.element("barvaTextu")));
		d.setEfekt(DekoraceTextEfekt.fromString(e.attributeValue("efekt")));
		d.setEfektIntenzita(Integer.parseInt(e.attributeValue("efektIntenzita")));
		// A text decoration needs a font child, because loadFont has no null check, unlike the
		// other loaders.
		d.setFont(loadFont(e.element("font")));
		d.setHalign(DekoraceTextHalign.fromString(e.attributeValue("halign")));
		d.setValign(DekoraceTextValign.fromString(e.attributeValue("valign")));

		return d;
	}

	/**
	 * načtení dekorace RAMECEK
	 */
	protected static DekoraceRamecekVO loadDekoraceRamecek(Element e) {
		if (e == null) {
			return null;
		}

		DekoraceRamecekVO d = new DekoraceRamecekVO();
		d.setDekorator(e.attributeValue("dekorator"));
		d.setSirka(Integer.parseInt(e.attributeValue("sirka")));
		d.setBarva(loadBarva(e.element("barva")));

		return d;
	}

	/**
	 * načtení fontu z xml
	 */
	protected static FontVO loadFont(Element e) {
		// The caller must pass an existing element; a null argument fails on the first
		// attributeValue call.
		FontVO f = new FontVO();
		f.setName(e.attributeValue("nazev"));
		f.setSize(Integer.parseInt(e.attributeValue("size")));
		f.setStyle(Integer.parseInt(e.attributeValue("style")));
		return f;
	}

	/**
	 * zapíše atributy BARVA do dom elementu pro zápis do xml
	 */
	protected static void saveBarva(BarvaVO barva, Element barvaElm) {
		barvaElm.addAttribute("red", String.valueOf(barva.getRed()));
		barvaElm.addAttribute("green", String.valueOf(barva.getGreen()));
		barvaElm.addAttribute("blue", String.valueOf(barva.getBlue()));
		barvaElm.addAttribute("alfa", String.valueOf(barva.getAlfa()));
	}

	/**
	 * vygeneruje DEKORACE DEKORACETEXT
	 */
	protected static void saveDekoraceText(DekoraceTextVO d, Element e) {
		// The font goes in as a child element. The colours are written only when set, which
		// matches loadBarva turning an absent child back into null. Efekt, halign and valign must
		// be non-null because getValue is called on them.
		saveFontVO(d.getFont(), e);
		if (d.getBarvaEfektu() != null) {
			saveBarva(d.getBarvaEfektu(), e.addElement("barvaEfektu"));
		}
		if (d.getBarvaTextu() != null) {
			saveBarva(d.getBarvaTextu(), e.addElement("barvaTextu"));
		}
		e.addAttribute("efekt", d.getEfekt().getValue());
		e.addAttribute("efektIntenzita", String.valueOf(d.getEfektIntenzita()));
		e.addAttribute("halign", d.getHalign().getValue());
		e.addAttribute("valign", d.getValign().getValue());
	}

	/**
	 * vygeneruje DEKORACE DEKORACERAMECEK
	 */
	protected static void saveDekoraceRamecek(DekoraceRamecekVO d, Element e) {
		if (d.getBarva() != null) {
			saveBarva(d.getBarva(), e.addElement("barva"));
		}
		e.addAttribute("dekorator", d.getDekorator());
		e.addAttribute("sirka", String.valueOf(d.getSirka()));
	}

	/**
	 * vygeneruje font element s atributy
	 */
	protected static void saveFontVO(FontVO f, Element e) {
		// Each call adds a new font child, so calling it twice on one element leaves two, and
		// dom4j's element("font") on load returns only the first.
		Element fontElement = e.addElement("font");
		fontElement.addAttribute("nazev", f.getName());
		fontElement.addAttribute("style", String.valueOf(f.getStyle()));
		fontElement.addAttribute("size", String.valueOf(f.getSize()));
	}
}
