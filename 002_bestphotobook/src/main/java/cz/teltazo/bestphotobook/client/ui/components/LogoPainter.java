/*
 * Text painter for a logo string: bold Verdana sized to the given height, filled with a vertical
 * gradient from the scheme's light colour to its dark colour, left-aligned and vertically centred,
 * with a soft white glow.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Insets;
import java.awt.Point;

import org.jdesktop.swingx.painter.AbstractLayoutPainter;
import org.jdesktop.swingx.painter.TextPainter;
import org.jdesktop.swingx.painter.effects.AreaEffect;
import org.jdesktop.swingx.painter.effects.ShadowPathEffect;

public class LogoPainter extends TextPainter 
{
	public LogoPainter(String string, int height) 
    {
		// The gradient runs from height/4 to three times that, using integer division: height 40
		// gives y 10 to 30. The cyclic flag repeats it beyond those points.
		super(string, new Font("Verdana",Font.BOLD,height), new GradientPaint(0,height/4,Skin.scheme().getLightColor(),0,height/4*3,Skin.scheme().getDarkColor(), true));

		// Horizontal padding on each side equals the height.
		setInsets(new Insets(0,height,0,height));
		setVerticalAlignment(AbstractLayoutPainter.VerticalAlignment.CENTER);
		setHorizontalAlignment(AbstractLayoutPainter.HorizontalAlignment.LEFT);
		setAntialiasing(true);
		ShadowPathEffect shadow = new ShadowPathEffect();
		shadow.setBrushColor(Color.WHITE);
		shadow.setEffectWidth(5);
		// A zero offset spreads the white shadow evenly around the glyphs, giving a 5-pixel glow.
		shadow.setOffset(new Point(0,0));
		setAreaEffects(new AreaEffect[] {shadow});
	}
}
