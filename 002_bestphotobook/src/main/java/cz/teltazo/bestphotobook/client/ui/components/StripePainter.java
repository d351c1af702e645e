/*
 * Fills the area with color2, then lays color1 bands STRIPE pixels high every 2*STRIPE pixels from
 * the top, giving alternating horizontal stripes.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import java.awt.Color;
import java.awt.Graphics2D;

import org.jdesktop.swingx.painter.AbstractPainter;

/**
 * Horizontal stripes of equal height, alternating the two colours from the top.
 */
public class StripePainter extends AbstractPainter<Object>
{
	private static final int STRIPE = 2;

	private Color color1;
	private Color color2;

	public StripePainter(Color color1, Color color2)
	{
		this.color1 = color1;
		this.color2 = color2;
	}

	@Override
	protected void doPaint(Graphics2D g, Object object, int width, int height)
	{
		g.setColor(color2);
		g.fillRect(0, 0, width, height);
		g.setColor(color1);
		// With height 7, color1 covers rows 0-1 and 4-5; rows 2-3 and 6 keep color2.
		for (int y = 0; y < height; y += 2 * STRIPE)
		{
			g.fillRect(0, y, width, STRIPE);
		}
	}
}
