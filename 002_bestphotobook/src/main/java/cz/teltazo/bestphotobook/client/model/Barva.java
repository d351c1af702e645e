/*
 * Wraps an AWT Color as an entity with change listening suspended. It is built from a Color, a
 * BarvaVO or an XML element with r, g, b and alfa attributes, and saveToElement writes it back to
 * those same four attributes.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.dock.model.produkty.BarvaVO;

import java.awt.Color;

import org.dom4j.Element;

public class Barva extends Entita {

	private Color barva;

	public static Barva newInstance(Color barva) {

		return new Barva(barva);
	}

	public static Barva newInstance(BarvaVO barva) {

		return new Barva(barva);
	}

	public static Barva newInstance(Element elm) {

		// A missing or non-numeric attribute throws from parseInt. A component outside 0 to 255
		// makes the Color constructor throw.
		return newInstance(new Color(Integer.parseInt(elm.attributeValue("r")), Integer.parseInt(elm.attributeValue("g")), Integer
			.parseInt(elm.attributeValue("b")), Integer.parseInt(elm.attributeValue("alfa"))));
	}

	private Barva(Color barva) {

		this.barva = barva;
	}

	private Barva(BarvaVO barva) {

		this.barva = new Color(barva.getRed(), barva.getGreen(), barva.getBlue(), barva.getAlfa());
	}

	public Color getBarva() {

		return barva;
	}

	public BarvaVO toBarvaVO() {

		// Alpha is always sent as 255 here, so a translucent colour becomes opaque in the VO,
		// whereas saveToElement writes the real alpha.
		return new BarvaVO(barva.getRed(), barva.getGreen(), barva.getBlue(), 255);
	}

	public void saveToElement(Element elm) {

		elm.addAttribute("r", String.valueOf(barva.getRed()));
		elm.addAttribute("g", String.valueOf(barva.getGreen()));
		elm.addAttribute("b", String.valueOf(barva.getBlue()));
		elm.addAttribute("alfa", String.valueOf(barva.getAlpha()));
	}

	@Override
	protected boolean allowListener() {

		return false;
	}
}
