/*
 * Draws one-pixel outlines of shapes or sizes onto a wrapped Graphics2D. Each paint call replaces
 * the graphics' stroke and colour and leaves them changed.
 */
package cz.teltazo.bestphotobook.client.render;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;

@Deprecated
public class DebugGraphics {

	private Graphics2D g;

	public DebugGraphics(Graphics2D g) {
		super();
		this.g = g;
	}

	public void paint(Color c, Dimension r) {
		// A size is drawn as a rectangle anchored at the origin.
		paint(c, new Rectangle(0, 0, r.width, r.height));
	}

	public void paint(Color c, Shape r) {
		Stroke s = new BasicStroke(1, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER);
		g.setStroke(s);
		g.setColor(c);
		g.draw(r);
	}

}
