/*
 * Paints a background image fitted to the component and marks the rectangle the page covers on it.
 * Everything outside that rectangle is darkened with 50% black, and the rectangle gets a
 * half-transparent outline. doPaint derives the rectangle from the entity's relative position,
 * zoom and page size, then stores it in lastBounds for callers of getLastBounds. Nothing is drawn
 * when the entity or its inner entity is null, or when the inner entity is neither Fotka nor
 * ResourcePozadi. getBufferedImage fits the entity image to the component size through
 * SmoothScaleUtils.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.model.Fotka;
import cz.teltazo.bestphotobook.client.model.PozadiEntita;
import cz.teltazo.bestphotobook.client.model.ResourcePozadi;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.render.Vykreslovac;
import cz.teltazo.utils.OrezUtils;
import cz.teltazo.utils.TransformacePomeru;
import cz.teltazo.utils.image.SmoothScaleUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

public class PozadiPoziceVykreslovac extends Vykreslovac<PozadiEntita> {

    public PozadiPoziceVykreslovac() {
    }

    public PozadiPoziceVykreslovac(PozadiEntita entita) {
        super(entita);
    }
    private BufferedImage scaledCache;
    private Dimension scaledCacheRozmery;

    public Rectangle getLastBounds() {
        return lastBounds;
    }
    
    /**
     * The static variant takes the entity as a parameter and consults no cached state.
     */
    static BufferedImage getBufferedImage(Dimension rozmeryKomponenta, ImageQuality quality, PozadiEntita entita){
        return SmoothScaleUtils.getFittedImage(
                entita.getImage(quality),                                             
                rozmeryKomponenta.width, 
                rozmeryKomponenta.height);
    }

    /**
     * Returns scaledCache only when it is non-null and the size equals the recorded one. Otherwise
     * it records the new size and scales the image afresh.
     */
    BufferedImage getBufferedImage(Dimension rozmeryKomponenta, ImageQuality quality){
        if (scaledCache != null && rozmeryKomponenta.equals(scaledCacheRozmery))
            return scaledCache;
        else {
            scaledCacheRozmery = rozmeryKomponenta;
            return SmoothScaleUtils.getFittedImage(
                getEntita().getImage(quality),
                rozmeryKomponenta.width,
                rozmeryKomponenta.height);
        }
    }

    private Rectangle lastBounds;

    @Override
    public void doPaint(Graphics2D g2, Dimension rozmeryKomponenta, ImageQuality quality) {
        // An early return leaves lastBounds unchanged, which is null before the first complete
        // paint.
        if (getEntita() == null || getEntita().getEntita() == null)
            return;
        
        if (getEntita().getEntita() instanceof Fotka || getEntita().getEntita() instanceof ResourcePozadi){    
            BufferedImage original = getEntita().getImage(quality != null ? quality : getQuality());
            // jednotka relates the entity's print width to the pixel width of the loaded image, so
            // the zoom stays consistent whatever quality was loaded.
            float jednotka = OrezUtils.getZoomJednotka(
                    getEntita().getRozmery(ImageQuality.TISK).width, 
                    original.getWidth());
            BufferedImage image = getBufferedImage((Dimension)rozmeryKomponenta, quality != null ? quality : getQuality());
            // This is the ratio of the fitted width to the original width: a 2000-px original
            // fitted to 400 px gives 0.2.
            TransformacePomeru pomerObrazku = new TransformacePomeru((float)image.getWidth() / (float)original.getWidth());
            g2.drawImage(image, 0, 0, null);

            float zoom = getEntita().getRealZoom()*jednotka;

            // posX and posY are fractions of the fitted image: posX 0.25 on a 400-px-wide image
            // gives rx 100.
            int rx = Math.round(getEntita().getPosX().floatValue() * image.getWidth());
            int ry = Math.round(getEntita().getPosY().floatValue() * image.getHeight());
            // The width is doubled when isDvoustrana() is true; the height is not.
            int rw = Math.round(zoom * pomerObrazku.transformuj((float) getEntita().getRozmery(quality).width * (getEntita().isDvoustrana() ? 2 : 1)));
            int rh = Math.round(zoom * pomerObrazku.transformuj((float) getEntita().getRozmery(quality).height));

            float shade = 0.5f;

            // darken everything outside the visible area
            Area area = new Area(new Rectangle2D.Float(0,0,rozmeryKomponenta.width,rozmeryKomponenta.height));
            area.subtract(new Area(new Rectangle2D.Float(rx,ry,rw,rh)));

            g2.setColor(new Color(0, 0, 0, shade));
            g2.fill(area);

            // The integer literals widen to float, so this calls Color(float,float,float,float)
            // and gives white at 50% alpha.
            g2.setColor(new Color(1, 1, 1, shade));
            // drawRect covers w+1 pixels, so rw-1 keeps the outline inside the rw-wide area.
            g2.drawRect(rx, ry, rw-1, rh-1);

            lastBounds = new Rectangle(rx,ry,rw,rh);
        }

    }
}
