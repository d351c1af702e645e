/*
 * Defines the built-in template kinds. Each one is a 100×100 template with preset fields and its
 * own predicate. Each instance is also a Commons Collections Predicate, because evaluate passes
 * straight to the predicate it was built with. The constants are created once, when the class
 * loads, and their names are looked up through the localisation at that moment.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.dock.model.produkty.Align;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleTyp;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleVO;

import java.awt.Dimension;

import org.apache.commons.collections.Predicate;

public class SablonaTyp extends Sablona implements Predicate {

	/**
	 * Builds a field value object from its index, bounds and type, and always sets centre
	 * alignment. Every built-in constant passes index 0, so all their fields share that index.
	 */
	public static PoleVO newPole(int i, int x, int y, int w, int h, PoleTyp typ) {

		PoleVO p = new PoleVO();

		p.setIndex(i);

		p.setX(x);
		p.setY(y);
		p.setWidth(w);
		p.setHeight(h);
		p.setTyp(typ);

		p.setAlign(Align.CENTER);

		return p;
	}

	public static final Dimension ROZMERY = new Dimension(100, 100);

	public static final SablonaTyp TYP_PRAZDNA = new SablonaTyp(Lokalizace.get("template.type.empty"), null);

	/**
	 * Coordinates use the 100×100 space of ROZMERY, so this photo field spans x 10 to 90 and y 20
	 * to 80.
	 */
	public static final SablonaTyp TYP_FOTKA = new SablonaTyp(Lokalizace.get("template.type.photo"), new SablonaPredicate.Exact(PoleTyp.FOTKA), newPole(0, 10, 20, 80, 60, PoleTyp.FOTKA));

	public static final SablonaTyp TYP_FOTKATEXT = new SablonaTyp(Lokalizace.get("template.type.both"), new SablonaPredicate.Exact(PoleTyp.FOTKA, PoleTyp.TEXT), newPole(0, 10, 5, 80, 60, PoleTyp.FOTKA), newPole(0, 10, 75, 80, 20, PoleTyp.TEXT));

	public static final SablonaTyp TYP_FOTKALOGO = new SablonaTyp(Lokalizace.get("template.type.logo"), new SablonaPredicate.Require(PoleTyp.LOGO), newPole(0, 10, 5, 80, 60, PoleTyp.FOTKA), newPole(0, 10, 75, 80, 20, PoleTyp.LOGO));

	public static final SablonaTyp TYP_TEXT = new SablonaTyp(Lokalizace.get("template.type.text"), new SablonaPredicate.Exact(PoleTyp.TEXT), newPole(0, 10, 10, 80, 80, PoleTyp.TEXT));

	private String nazev;

	private Predicate predicate;

	private SablonaTyp(String nazev, Predicate predicate, PoleVO... pole) {

		super(ROZMERY);

		this.nazev = nazev;
		this.predicate = predicate;

		// Each value object is wrapped in a Pole and appended, so the field order follows the
		// argument order.
		for (PoleVO p : pole) {
			getPole().add(new Pole(p));
		}
	}

	@Override
	public String getNazev() {
		return nazev;
	}

	@Override
	protected boolean allowListener() {
		return false;
	}

	@Override
	public boolean evaluate(Object object) {
		return predicate.evaluate(object);
	}
}
