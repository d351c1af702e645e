package cz.teltazo.bestphotobook.client.ui.skin;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.pushingpixels.substance.api.SubstanceSkin;
import org.pushingpixels.substance.api.watermark.SubstanceWatermark;

/**
 * Watermark of the graphite skin: the dark mosaic of DarkMosaicPainter, painted once over the
 * whole (virtual) screen. Each component shows the part under its screen position, so the mosaic
 * runs on without seams across neighbouring components.
 */
public class DarkMosaicWatermark implements SubstanceWatermark {

	private BufferedImage watermarkImage;
	/**
	 * Screen position of the image's top-left corner (negative with a monitor left of or above the
	 * primary one).
	 */
	private Point origin = new Point();

	public void drawWatermarkImage(Graphics graphics, Component c, int x, int y, int width, int height) {
		if (!c.isShowing() || watermarkImage == null) {
			return;
		}
		Point screen = c.getLocationOnScreen();
		int dx = screen.x - origin.x;
		int dy = screen.y - origin.y;
		graphics.drawImage(watermarkImage, x, y, x + width, y + height, x + dx, y + dy, x + dx + width,
				y + dy + height, null);
	}

	public boolean updateWatermarkImage(SubstanceSkin skin) {
		Rectangle virtualBounds = null;
		for (GraphicsDevice gd : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()) {
			Rectangle bounds = gd.getDefaultConfiguration().getBounds();
			virtualBounds = virtualBounds == null ? bounds : virtualBounds.union(bounds);
		}
		if (virtualBounds == null || virtualBounds.isEmpty()) {
			return false;
		}
		origin = virtualBounds.getLocation();
		watermarkImage = new BufferedImage(virtualBounds.width, virtualBounds.height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = watermarkImage.createGraphics();
		paintMosaic(graphics, virtualBounds.width, virtualBounds.height);
		graphics.dispose();
		return true;
	}

	public void previewWatermark(Graphics g, SubstanceSkin skin, int x, int y, int width, int height) {
		Graphics2D graphics = (Graphics2D) g.create();
		graphics.translate(x, y);
		graphics.clipRect(0, 0, width, height);
		paintMosaic(graphics, width, height);
		graphics.dispose();
	}

	private void paintMosaic(Graphics2D graphics, int width, int height) {
		new DarkMosaicPainter().paint(graphics, null, width, height);
	}

	public void dispose() {
		watermarkImage = null;
	}

	public String getDisplayName() {
		return "Dark Mosaic";
	}
}
