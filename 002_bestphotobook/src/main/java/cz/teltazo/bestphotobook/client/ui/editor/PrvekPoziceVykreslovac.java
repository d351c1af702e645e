/*
 * Paints a Prvek's image fitted to the component and overlays the crop from getTransformaceOrez.
 * The area outside the crop is darkened at 50% alpha and the crop is outlined, with its rectangle
 * kept in lastBounds for getLastBounds. The scheme matches the background renderer, but the zoom
 * unit comes from Orez.getZoomJednotka, the size from getRealWidth/getRealHeight, and the entity
 * type is not checked.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.model.Prvek;
import cz.teltazo.bestphotobook.client.model.operace.Orez;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.render.Vykreslovac;
import cz.teltazo.utils.TransformacePomeru;
import cz.teltazo.utils.image.SmoothScaleUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

public class PrvekPoziceVykreslovac extends Vykreslovac<Prvek> {

    public PrvekPoziceVykreslovac() {
    }

    public PrvekPoziceVykreslovac(Prvek entita) {
        super(entita);
    }
    private BufferedImage scaledCache;
    private Dimension scaledCacheRozmery;

    public Rectangle getLastBounds() {
        return lastBounds;
    }

    /**
     * The static variant scales getPrvekAsBufferedImage of the given entity and uses no cached
     * state.
     */
    static BufferedImage getBufferedImage(Dimension rozmeryKomponenta, ImageQuality quality, Prvek entita){
        BufferedImage original = entita.getPrvekAsBufferedImage(quality);
        return SmoothScaleUtils.getFittedImage(
                original,
                rozmeryKomponenta.width,
                rozmeryKomponenta.height);
    }

    BufferedImage getBufferedImage(Dimension rozmeryKomponenta, ImageQuality quality){
        if (scaledCache != null && rozmeryKomponenta.equals(scaledCacheRozmery))
            return scaledCache;
        else {
            scaledCacheRozmery = rozmeryKomponenta;
            return SmoothScaleUtils.getFittedImage(
                getEntita().getPrvekAsBufferedImage(quality),
                rozmeryKomponenta.width,
                rozmeryKomponenta.height);
        }
    }




    private Rectangle lastBounds;

    @Override
    public void doPaint(Graphics2D g2, Dimension rozmeryKomponenta, ImageQuality quality) {
        // Only a null entity stops painting; a null crop from getTransformaceOrez would throw
        // further down.
        if (getEntita() == null)
            return;
        BufferedImage original = getEntita().getPrvekAsBufferedImage(quality != null ? quality : getQuality());
        // The zoom unit is derived from the entity and the image loaded at the chosen quality, so
        // the crop size works for any quality.
        float jednotka = Orez.getZoomJednotka(
                getEntita(),
                original);
        BufferedImage image = getBufferedImage((Dimension)rozmeryKomponenta, quality != null ? quality : getQuality());
        // For example, a 1500-px original fitted to 300 px gives a ratio of 0.2 for mapping real
        // sizes onto the fitted image.
        TransformacePomeru pomerObrazku = new TransformacePomeru((float)image.getWidth() / (float)original.getWidth());
        g2.drawImage(image, 0, 0, null);

        Orez orez = getEntita().getTransformaceOrez();

        float zoom = orez.getRealZoom()*jednotka;

        // Crop positions are fractions: posY 0.5 on a 300-px-high fitted image gives ry 150.
        int rx = Math.round(orez.getPosX().floatValue() * image.getWidth());
        int ry = Math.round(orez.getPosY().floatValue() * image.getHeight());
        // The crop size is the real element size times the effective zoom, mapped onto fitted
        // pixels by the ratio.
        int rw = Math.round(zoom * pomerObrazku.transformuj((float) getEntita().getRealWidth()));
        int rh = Math.round(zoom * pomerObrazku.transformuj((float) getEntita().getRealHeight()));

        float shade = 0.5f;

        // darken everything outside the crop area
        Area area = new Area(new Rectangle2D.Float(0,0,rozmeryKomponenta.width,rozmeryKomponenta.height));
        area.subtract(new Area(new Rectangle2D.Float(rx,ry,rw,rh)));

        g2.setColor(new Color(0, 0, 0, shade));
        g2.fill(area);

        // The int literals widen to float, so this is white at 50% alpha.
        g2.setColor(new Color(1, 1, 1, shade));
        // drawRect covers w+1 pixels, so rw-1 keeps the outline inside the rw-wide area.
        g2.drawRect(rx, ry, rw-1, rh-1);

        lastBounds = new Rectangle(rx,ry,rw,rh);
    }
}
