/*
 * Builds a fixed 120 by 120 preview template for a fill choice: with pole set it holds three photo
 * fields, otherwise one photo field covering the whole area.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.dock.model.produkty.PoleTyp;

import java.awt.Dimension;

public class VyplnitMetoda extends Sablona {
	
	public static final Dimension ROZMERY = new Dimension(100, 100);
	
	public static enum Metoda {SABLONA, POZADI, OBOJI}
	
	private Metoda metoda;
	private boolean pole;
	
	
	public VyplnitMetoda(Metoda metoda, boolean pole) {
		super(new Dimension(120, 120));
		
		this.metoda = metoda;
		this.pole = pole;
		
		if (pole) {
			getPole().add(newPole(0, 15, 10, 40, 50, PoleTyp.FOTKA));
			getPole().add(newPole(1, 65, 10, 40, 50, PoleTyp.FOTKA));
			getPole().add(newPole(2, 35, 70, 50, 40, PoleTyp.FOTKA));
		} else {
			getPole().add(newPole(0, 0, 0, 120, 120, PoleTyp.FOTKA));
		}
	}
	
	/**
	 * Wraps the field built by SablonaTyp.newPole in a Pole; the constructor numbers its fields 0,
	 * 1, 2 in the order they are added.
	 */
	public static Pole newPole(int i, int x, int y, int w, int h, PoleTyp typ) {
		return new Pole(SablonaTyp.newPole(i, x, y, w, h, typ));
	}
	
	
	public Metoda getMetoda() {
		return metoda;
	}
	
	public boolean isPole() {
		return pole;
	}
	
	
	@Override
	protected boolean allowListener() {
		return false;
	}
	
}
