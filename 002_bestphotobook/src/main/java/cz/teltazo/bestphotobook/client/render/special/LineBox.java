package cz.teltazo.bestphotobook.client.render.special;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class LineBox extends PositionBox
{
	public LineBox(double px, double py, double pw, double ph,Color color)
	{
		super(px, py, pw, ph);
		this.color=color;
	}

	private Color color;
	

	/**
	 * Fills the box's rectangle rounded to whole pixels, over whatever the parent paint drew. A
	 * width or height that rounds to zero is drawn one pixel wide, so a line given as 0 shows.
	 */
	public void paint(Graphics2D g2, Rectangle2D vnejsi, float pomer)
	{
		super.paint(g2, vnejsi, pomer);
		Rectangle2D r2=getBounds(g2, vnejsi,pomer);
		g2.setColor(color);
		int x=(int)Math.round(r2.getX());
		int y=(int)Math.round(r2.getY());
		int w=(int)Math.round(r2.getWidth());
		int h=(int)Math.round(r2.getHeight());
		g2.fillRect(x, y, w<1?1:w, h<1?1:h);
	}
}
