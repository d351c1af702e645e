/*
 * Extends PositionBox: after the inherited painting, it fills its own rectangle with a solid
 * colour.
 */
package cz.teltazo.bestphotobook.client.render.special;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class LineBox1 extends PositionBox 
{
	public LineBox1(double px, double py, double pw, double ph,Color color)
	{
		super(px, py, pw, ph);
		this.color=color;
	}
	
	private Color color;

	public void paint(Graphics2D g2, Rectangle2D vnejsi, float pomer)
	{
		super.paint(g2, vnejsi, pomer);
		Rectangle2D r2=getBounds(g2, vnejsi,pomer);
		g2.setColor(color);
		// Coordinates are truncated, not rounded, so 10.9 becomes 10; a height below 1 is drawn as
		// 1 pixel, while a width below 1 draws nothing.
		int x=(int)r2.getX();
		int y=(int)r2.getY();
		int w=(int)r2.getWidth();
		int h=(int)r2.getHeight();
		g2.fillRect(x, y, w, h<1?1:h);
	}
}
