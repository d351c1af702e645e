/*
 * Draws an image stretched over the parent's whole area, after the inherited paint has drawn the
 * background, border and children.
 */
package cz.teltazo.bestphotobook.client.render.special;

import cz.teltazo.utils.RenderQuality;
import cz.teltazo.utils.image.ImageUtils;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

public class ImageBox extends AbstractBox {

	private boolean symetric=false;
	private BufferedImage image;

	public ImageBox(BufferedImage image) {
		this.image=image;
	}
	
	@Override
	public void paint(Graphics2D g2, Rectangle2D vnejsi, float pomer)
	{
		super.paint(g2, vnejsi, pomer);
	
		int x,y,w,h;
		// getBounds on the rectangle returns the enclosing integer rectangle, so fractional edges
		// are widened to whole pixels.
		x=(int)vnejsi.getBounds().x;
		y=(int)vnejsi.getBounds().y;
		w=(int)vnejsi.getBounds().width;
		h=(int)vnejsi.getBounds().height;

		g2.setRenderingHints(RenderQuality.LOW);
		BufferedImage scale=ImageUtils.scale(image, RenderQuality.LOW, true, w,h);
		// Drawn one pixel wider and taller than the scaled size, so it overlaps the right and
		// bottom edges by one pixel.
		g2.drawImage(scale,x,y,w+1,h+1,null);
		// The rendering hints are left at ULTRA after this, whatever they were before.
		g2.setRenderingHints(RenderQuality.ULTRA);
	}	

	@Override
	protected Rectangle2D getBounds(Graphics2D g2, Rectangle2D vnejsi, float pomer)
	{
		return vnejsi;
	}

}
