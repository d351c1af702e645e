package cz.teltazo.bestphotobook.client.render;

import cz.teltazo.bestphotobook.client.model.Entita;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Vykresli hotovy obrazek, vycentrovany. Has no entity, so a panel paints it immediately.
 */
public class VykreslovacImage extends Vykreslovac<Entita> {

	private final BufferedImage image;

	public VykreslovacImage(BufferedImage image) {
		this.image = image;
	}

	@Override
	public void doPaint(Graphics2D g2, Dimension vnejsiRozmery, ImageQuality quality) {
		paintImage(g2, image, vnejsiRozmery);
	}

}
