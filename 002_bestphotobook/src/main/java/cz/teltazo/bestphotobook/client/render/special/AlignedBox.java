/*
 * Sizes a box as a percentage of its parent's area and places it there according to an Alignment.
 */
package cz.teltazo.bestphotobook.client.render.special;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class AlignedBox extends AbstractBox {
	
	/**
	 * Must be set before painting, because getBounds calls it directly.
	 */
	private Alignment alignment=null;
	
	private double pw=0;
	private double ph=0;

	public AlignedBox(Alignment alignment,double pw,double ph)
	{
		this.alignment=alignment;
		this.pw=pw;
		this.ph=ph;	
	}
	
	public AlignedBox(Color background,Alignment alignment,double pw,double ph)
	{
		this.alignment=alignment;
		this.pw=pw;
		this.ph=ph;	
		this.setBackground(background);
	}
	
	@Override
	protected Rectangle2D getBounds(Graphics2D g2, Rectangle2D vnejsi, float pomer) {
		double rw=vnejsi.getWidth()/100*pw;
		double rh=vnejsi.getHeight()/100*ph;
		// For an outer rectangle 200x100 at the origin with pw=50, ph=20 and CENTER: rw=100,
		// rh=20, rx=(200-100)/2=50 and ry=(100-20)/2=40.
		double rx=vnejsi.getX()+alignment.getX(rw, vnejsi.getWidth());
		double ry=vnejsi.getY()+alignment.getY(rh, vnejsi.getHeight());
		return new Rectangle2D.Double(rx, ry, rw, rh);
	}

}
