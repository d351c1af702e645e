/*
 * Compound painter that draws a two-colour gradient and then, on top of it, a pinstripe pattern in
 * the same colours, because CompoundPainter paints in array order.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import java.awt.Color;

import org.jdesktop.swingx.painter.CompoundPainter;
import org.jdesktop.swingx.painter.Painter;

public class PineGradientPainter extends CompoundPainter
{
	public PineGradientPainter(Color color1, Color color2)
	{
		super(new Painter[] {
			new GradientPainter(color1, color2),
			new PinstripeHalfPainter(color1, color2),
		 });
	}
}
