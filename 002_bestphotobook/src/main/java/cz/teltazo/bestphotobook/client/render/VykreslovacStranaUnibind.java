/*
 * Binds a StranaUnibind through the superclass constructor; its doPaint computes a page-to-target
 * scale into a local variable and makes no drawing calls.
 */
package cz.teltazo.bestphotobook.client.render;

import cz.teltazo.bestphotobook.client.model.StranaUnibind;
import cz.teltazo.utils.TransformacePomeru;

import java.awt.Dimension;
import java.awt.Graphics2D;

public class VykreslovacStranaUnibind extends Vykreslovac<StranaUnibind> {

	public VykreslovacStranaUnibind(StranaUnibind entita) {
		super(entita);
	}

	@Override
	public void doPaint(Graphics2D g2, Dimension vnejsiRozmery, ImageQuality quality) {
		TransformacePomeru tpStrany = new TransformacePomeru();
		tpStrany.setMaxPomer(getEntita().getRozmery(), vnejsiRozmery);
	}




}
