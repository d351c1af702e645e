/*
 * Paints the normal page through the parent class, then draws a pink ellipse outline over it.
 */
package cz.teltazo.bestphotobook.client.render.special;

import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.render.VykreslovacStrana;
import cz.teltazo.utils.TransformacePomeru;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

public class VykreslovacStranaUnibind extends VykreslovacStrana {

	@Override
	public void doPaint(Graphics2D g2, Dimension vnejsiRozmery, ImageQuality quality) {		
		super.doPaint(g2, vnejsiRozmery, quality);
		
		TransformacePomeru tp = new TransformacePomeru();
		// The scale maps page units to output pixels. The ellipse at x 70, y 100, width 50 and
		// height 30 in page units is then scaled to the output size, so it keeps its place at any
		// size.
		tp.setMaxPomer(this.getRozmery(), vnejsiRozmery);
		
		g2.setPaint(Color.PINK);
		g2.draw(new Ellipse2D.Float((float) tp.transformuj(100-30), (float) tp.transformuj(200/2), (float) tp.transformuj(50), (float) tp.transformuj(30)));
	}

}
