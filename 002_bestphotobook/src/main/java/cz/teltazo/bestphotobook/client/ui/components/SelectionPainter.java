package cz.teltazo.bestphotobook.client.ui.components;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Stroke;

/**
 * Oznaceni vybrane entity: pruhledny zavoj barvy pres celou plochu a ramecek v barve po jejim
 * okraji (uvnitr obdelniku). Stav grafiky (barva, tah) se po vykresleni vraci.
 */
public class SelectionPainter
{
	private static final int FRAME = 3;
	private static final int OVERLAY_ALPHA = 48;

	private Color color;
	private Color overlay;

	public SelectionPainter(Color color)
	{
		this.color = color;
		this.overlay = new Color(color.getRed(), color.getGreen(), color.getBlue(), OVERLAY_ALPHA);
	}

	public void paint(Graphics2D g2, Dimension vnejsiRozmery)
	{
		paint(g2, new Rectangle(0, 0, vnejsiRozmery.width, vnejsiRozmery.height));
	}

	public void paint(Graphics2D g2, Rectangle vnejsiRozmery)
	{
		Paint prevPaint = g2.getPaint();
		Stroke prevStroke = g2.getStroke();

		g2.setPaint(overlay);
		g2.fill(vnejsiRozmery);

		// tah je centrovany na caru, proto posun o pul sirky dovnitr
		g2.setPaint(color);
		g2.setStroke(new BasicStroke(FRAME));
		int half = FRAME / 2;
		g2.drawRect(vnejsiRozmery.x + half, vnejsiRozmery.y + half,
				vnejsiRozmery.width - FRAME, vnejsiRozmery.height - FRAME);

		g2.setPaint(prevPaint);
		g2.setStroke(prevStroke);
	}
}
