/*
 * Takes the parent's whole area, fills it with the given colour and lays out any children in that
 * same area, less padding.
 */
package cz.teltazo.bestphotobook.client.render.special;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class FillBox extends AbstractBox 
{
	
	public FillBox(Color barva)
	{
		this.setBackground(barva);
	}
	
	
	public FillBox(Color barva, AbstractBox child)
	{
		this.setBackground(barva);
		this.add(child);
	}

	@Override
	protected Rectangle2D getBounds(Graphics2D g2, Rectangle2D vnejsi, float pomer) {
		return vnejsi;
	}
	
}
