/*
 * Paints an import source image. The entity's cached image is drawn scaled to the outer size on a
 * dark grey background, and a selection overlay is added only in NAHLED quality.
 */
package cz.teltazo.bestphotobook.client.render;

import cz.teltazo.bestphotobook.client.ui.importer.SourceImage;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class VykreslovacSourceImage extends Vykreslovac<SourceImage> {
	
	public VykreslovacSourceImage() {
		setBackground(Color.DARK_GRAY);
	}

    @Override
    public void setEntita(SourceImage entita) {
        super.setEntita(entita);
        // Uses the entity's loader, so a null entity cannot be set.
        setLoader(entita.getLoader());
    }	

    @Override
    public void doPaint(Graphics2D g2, Dimension vnejsiRozmery, ImageQuality quality) {
        if (ImageQuality.NAHLED.equals(quality))
            paintImage(g2, getEntita().getLoader().getCached(vnejsiRozmery, quality), vnejsiRozmery);
        else
            paintImage(g2, getEntita().getLoader().getCached(vnejsiRozmery, quality), vnejsiRozmery);
        // The passed Graphics2D is disposed here, so callers must not draw on it afterwards.
        g2.dispose();
    }	
    
    @Override
    public void paintExtra(Graphics2D g2, Rectangle rectangle, ImageQuality quality) {
        // Selection is drawn only for NAHLED quality and only when the entity is selected.
        if (ImageQuality.NAHLED.equals(quality) && getEntita().isSelected()) {
            paintSelection(g2, rectangle);
        }   
    }
    
}
