/*
 * Draws a preview of a fill method on a white background, leaving field painting to the template
 * superclass through doPaintPole. Field content is painted for OBOJI, for POZADI on a non-field
 * preview and for SABLONA on a field preview. Field previews additionally outline each field
 * rectangle in grey.
 */
package cz.teltazo.bestphotobook.client.render;

import cz.teltazo.bestphotobook.client.model.Pole;
import cz.teltazo.bestphotobook.client.model.VyplnitMetoda;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class VykreslovacVyplnit extends VykreslovacSablona<VyplnitMetoda> {

	public VykreslovacVyplnit(VyplnitMetoda.Metoda metoda, boolean pole) {
		setEntita(new VyplnitMetoda(metoda, pole));
	}

	@Override
	public void doPaint(Graphics2D g2, Dimension vnejsiRozmery, ImageQuality quality) {
		// White is painted first so the template is drawn over it.
		paintBackground(g2, Color.WHITE, 255, vnejsiRozmery);
		super.doPaint(g2, vnejsiRozmery, quality);
	}

	@Override
	protected void doPaintPole(Graphics2D g2, Pole pole, Rectangle dest) {
		if (VyplnitMetoda.Metoda.OBOJI.equals(getEntita().getMetoda())) {
			super.doPaintPole(g2, pole, dest);
		}
		if (VyplnitMetoda.Metoda.POZADI.equals(getEntita().getMetoda()) && !getEntita().isPole()) {
			super.doPaintPole(g2, pole, dest);
		}
		if (VyplnitMetoda.Metoda.SABLONA.equals(getEntita().getMetoda()) && getEntita().isPole()) {
			super.doPaintPole(g2, pole, dest);
		}
		if (getEntita().isPole()) {
			g2.setColor(Color.GRAY);
			g2.draw(dest);
		}
	}

}
