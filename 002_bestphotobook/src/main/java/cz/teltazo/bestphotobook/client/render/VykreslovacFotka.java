/*
 * Renders a photo by centring the image cached by its loader, on a dark grey background. Only
 * preview and working quality are accepted. In preview, a selection mark is drawn over selected
 * photos and a 20 px icon over photos that are in use.
 */
package cz.teltazo.bestphotobook.client.render;

import cz.teltazo.bestphotobook.client.CreatorResources;
import cz.teltazo.bestphotobook.client.model.Fotka;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class VykreslovacFotka extends Vykreslovac<Fotka> {

	public VykreslovacFotka() {
		super();
		setBackground(Color.DARK_GRAY);
	}

	@Override
	public void setEntita(Fotka entita) {
		super.setEntita(entita);
		// The photo must not be null, because its loader is read straight away.
		setLoader(entita.getLoader());
	}

	@Override
	public void doPaint(Graphics2D g2, Dimension vnejsiRozmery, ImageQuality quality) {
		if (ImageQuality.NAHLED.equals(quality)) {
			paintImage(g2, getEntita().getLoader().getCached(vnejsiRozmery, quality), vnejsiRozmery);
		} else if (ImageQuality.PRACOVNI.equals(quality)) {
			paintImage(g2, getEntita().getLoader().getCached(vnejsiRozmery, quality), vnejsiRozmery);
		} else {
			// TISK and EXPORT reach this throw; in run() it is logged like any other failure
			// rather than treated as dirty.
			throw new UnsupportedOperationException("Nepodporovana kvalita " + quality);
		}
		g2.dispose();
	}

	@Override
	public void paintExtra(Graphics2D g2, Rectangle rectangle, ImageQuality quality) {
		if (ImageQuality.NAHLED.equals(quality) && getEntita().isSelected()) {
			paintSelection(g2, rectangle);
		}
		if (ImageQuality.NAHLED.equals(quality) && getEntita().getPouzito() > 0) {
			// Places the 20 px icon flush with the bottom-right corner, measured from the
			// rectangle's size rather than its x and y.
			g2.drawImage(CreatorResources.getImage("gtk-about", 20), rectangle.width - 20, rectangle.height - 20, null);
		}
	}

}
