package cz.teltazo.bestphotobook.client.render.special;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class PositionBox extends AbstractBox
{
	protected double px;
	protected double py;
	protected double pw;
	protected double ph;

	// x, y, width, height jsou relativni vzhledem k [px, py, pw, ph]!
	public PositionBox(double px, double py, double pw, double ph)
	{
		this.px = px;
		this.py = py;
		this.pw = pw;
		this.ph = ph;
	}
	@Override
	protected Rectangle2D getBounds(Graphics2D g2, Rectangle2D vnejsi, float pomer)
	{
		// All four values are percentages of the outer rectangle. The y offset is also taken from
		// the width, so with an outer box of 200x100 and py 10 the box starts 20 down, not 10.
		double rx = vnejsi.getX() + vnejsi.getWidth() / 100 * px;
		double ry = vnejsi.getY() + vnejsi.getWidth() / 100 * py; // posun y se pocita ze sirky
		double rw = vnejsi.getWidth() / 100d * pw;
		double rh = vnejsi.getHeight() / 100d * ph;
		return new Rectangle2D.Double(rx, ry, rw, rh);
	}
}
