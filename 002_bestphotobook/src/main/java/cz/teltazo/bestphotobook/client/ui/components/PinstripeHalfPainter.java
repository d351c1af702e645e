package cz.teltazo.bestphotobook.client.ui.components;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;

import org.jdesktop.swingx.painter.AbstractPainter;

/**
 * Diagonal pinstripes at half opacity, drawn over a gradient of the same two colours: the stripe
 * colour runs the other way (second colour at the top, first at the bottom), so the stripes stay
 * visible over the whole gradient.
 */
public class PinstripeHalfPainter extends AbstractPainter<Object>
{
	private static final int SPACING = 6;

	private Color color1;
	private Color color2;

	public PinstripeHalfPainter(Color color1, Color color2)
	{
		this.color1 = half(color1);
		this.color2 = half(color2);
		setAntialiasing(true);
	}

	private static Color half(Color c)
	{
		return new Color(c.getRed(), c.getGreen(), c.getBlue(), c.getAlpha() / 2);
	}

	@Override
	protected void doPaint(Graphics2D g, Object object, int width, int height)
	{
		g.setPaint(new GradientPaint(0f, 0f, color2, 0f, Math.max(height, 1), color1));
		// kazda prouzka jde zleva dole doprava nahoru, prvni zacina vlevo za okrajem
		for (int x = -height; x < width; x += SPACING)
		{
			g.drawLine(x, height, x + height, 0);
		}
	}
}
