/*
 * Static helpers that move Color and Font values to and from dom4j element attributes, and convert
 * between Color and BarvaVO. Colours here use the attribute names red, green, blue and alfa, not
 * the r, g and b used by Barva.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.dock.model.produkty.BarvaVO;

import java.awt.Color;
import java.awt.Font;

import org.dom4j.Element;

public abstract class BinderUtils {

	public static Color getColor(Element elm) {

		if (elm == null) {
			return null;
		}
		// A null element, a missing or non-numeric attribute, or a component outside 0 to 255 all
		// yield null instead of an exception.
		try {
			Color c = new Color(Integer.parseInt(elm.attributeValue("red")), Integer.parseInt(elm.attributeValue("green")), Integer.parseInt(elm
				.attributeValue("blue")), Integer.parseInt(elm.attributeValue("alfa")));
			return c;
		} catch (Exception ex) {
			return null;
		}
	}

	public static void colorToElement(Color c, Element e) {

		// Any exception, such as from a null colour, is swallowed, leaving only the attributes
		// added before the failure.
		try {
			e.addAttribute("red", String.valueOf(c.getRed()));
			e.addAttribute("green", String.valueOf(c.getGreen()));
			e.addAttribute("blue", String.valueOf(c.getBlue()));
			e.addAttribute("alfa", String.valueOf(c.getAlpha()));
		} catch (Exception ex) {
		}
	}

	public static void fontToElement(Font f, Element e) {

		e.addAttribute("name", f.getName());
		e.addAttribute("style", String.valueOf(f.getStyle()));
		e.addAttribute("size", String.valueOf(f.getSize()));
	}

	public static Font getFont(Element elm) {

		// Unlike getColor, nothing is caught here: a missing style or size attribute throws
		// NumberFormatException from parseInt.
		return new Font(elm.attributeValue("name"), Integer.parseInt(elm.attributeValue("style")), Integer.parseInt(elm.attributeValue("size")));
	}

	public static BarvaVO toBarvaVO(Color c) {

		BarvaVO obj = new BarvaVO(c.getRed(), c.getGreen(), c.getBlue(), c.getAlpha());
		return obj;
	}

	public static Color barvaVOToColor(BarvaVO b) {

		return new Color(b.getRed(), b.getGreen(), b.getBlue(), b.getAlfa());
	}
}
