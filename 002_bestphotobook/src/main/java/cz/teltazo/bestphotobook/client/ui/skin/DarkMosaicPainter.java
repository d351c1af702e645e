/*
 * Paints a dark-gray background overlaid with a grid of 7-pixel light-gray squares on a 9-pixel
 * pitch. Each square takes a faint alpha from a shared random table that is filled once at class
 * load, so the pattern stays the same across repaints within one run.
 */
package cz.teltazo.bestphotobook.client.ui.skin;

import cz.teltazo.utils.debug.TeltazoDebug;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import org.jdesktop.swingx.painter.AbstractAreaPainter;
import org.pushingpixels.substance.internal.utils.SubstanceColorUtilities;

public class DarkMosaicPainter extends AbstractAreaPainter {
	public final static int		dimens		= 130;
	public final static int[][]	deltas		= new int[dimens][dimens];
	static {
		for (int i = 0; i < dimens; i++) {
			for (int j = 0; j < dimens; j++) {
				// Each entry is an alpha from 0 to 29, so every square is only faintly visible.
				deltas[i][j] = (int) (30 * Math.random());
			}
		}
	}

	@Override
	protected Shape provideShape(Graphics2D g, Object comp, int width, int height) {
		return new Rectangle2D.Double(0, 0, width, height);
	}

	long	ts	= 0;

	@Override
	protected void doPaint(Graphics2D graphics, Object object, int width, int height) {
		graphics.setColor(Color.darkGray);
		graphics.fillRect(0, 0, width, height);

		// in debug mode only the plain background is painted
		if (TeltazoDebug.instance().isActive()) {
			return;
		}

		int sqDim = 7;
		int sqGap = 2;
		int cellDim = sqDim + sqGap;

		int rows = height / cellDim;
		int columns = width / cellDim;

		// The <= bounds add one partly clipped cell per axis: width 100 gives 11 columns, so cells
		// 0 to 11 are drawn and the last one starts at x=99.
		for (int col = 0; col <= columns; col++) {
			for (int row = 0; row <= rows; row++) {
				// The modulo makes the pattern repeat every 130 cells, which is 1170 pixels.
				int alpha = deltas[row % dimens][col % dimens];
				if (alpha > 255) {
					alpha = 255;
				}
				Color stampColor = null;
				stampColor = SubstanceColorUtilities.getAlphaColor(Color.lightGray, alpha);
				graphics.setColor(stampColor);
				graphics.fillRect(0 + col * cellDim, 0 + row * cellDim, sqDim, sqDim);
			}
		}

	}
}
