/*
 * Clips an image to a rounded rectangle, which can start lower by a pad taken from the
 * TransformacePomeru. When skodaLogo is set, the code cuts a hole using mask.png and places
 * skoda.png behind the photo. paint builds the mask first, then draws the image with SRC_IN, then
 * adds the logo underneath. getImage loads and caches both resources.
 */
package cz.teltazo.bestphotobook.common;

import cz.teltazo.utils.TransformacePomeru;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.HashMap;

import javax.imageio.ImageIO;

public class DekoratorRound {

    public DekoratorRound(boolean skodaPad, boolean skodaLogo) {
        this.skodaPad = skodaPad;
        this.skodaLogo = skodaLogo;
    }

    private boolean skodaLogo = false;
    private boolean skodaPad = false;

    public static final String PATH = "/cz/teltazo/bestphotobook/resources/";

    public BufferedImage paint(BufferedImage img, TransformacePomeru tp, float width) {

        int pad = (int) ((skodaPad) ? tp.transformuj(2.5f) : 0);
        // The division is on integers: an 880 px wide image gives block 20 and center 700. The
        // hole then starts at x 640 and is 120 by 78, and the logo starts at x 660 and is 80 by
        // 80.
        int block = Math.round(img.getWidth() / 44);
        int center = img.getWidth() - 9 * block;

        Shape shape = new RoundRectangle2D.Float(0, pad, img.getWidth(), img.getHeight() - pad, width, width);

        BufferedImage ret = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_ARGB);

        Graphics2D g = (Graphics2D) ret.getGraphics();

        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        g.setStroke(new BasicStroke(1f));
        g.setColor(new Color(1f, 1f, 1f, 1.f));
        // On the empty ARGB image this gives an opaque mask; only its alpha matters for the SRC_IN
        // draw that follows.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.DST_OVER));
        g.fill(shape);

        if (skodaLogo) {
            // DST_OUT erases mask alpha wherever mask.png is opaque, so the photo is not drawn
            // inside that area.
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.DST_OUT));

            BufferedImage logo = getImage("mask.png");

            int w = Math.round(block * 0.8f);

            g.drawImage(logo, center - 3 * block, pad, 6 * block, (int) (3.9f * block), null);
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_IN));
        }

        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_IN));
        g.drawImage(img, 0, 0, null);

        if (skodaLogo) {
            // DST_OVER puts the logo beneath the clipped photo, so it shows only through the hole
            // and in transparent areas.
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.DST_OVER));

            BufferedImage logo = getImage("skoda.png");

            int w = Math.round(block * 0.8f);

            g.drawImage(logo, center - 2 * block, (int) (pad - block * 0.57f), 4 * block, 4 * block, null);
        }

        g.dispose();

        return ret;
    }

    /**
     * Static and shared by all instances; each resource is read at most once.
     */
    private static HashMap<String, BufferedImage> imageCache = new HashMap<String, BufferedImage>();

    private static BufferedImage getImage(String key) {
        // A failed load is stored as null. Because the test is containsKey rather than a null
        // check, later calls do not retry and simply return null.
        if (!imageCache.containsKey(key)) {
            try {
                URL url = DekoratorRound.class.getResource(PATH + key);
                if (url == null) {
                    throw new Exception("Obrazek " + key + " nenalezen v resources");
                }

                imageCache.put(key, ImageIO.read(url));

            }
            catch (Exception ex) {
                ex.printStackTrace();
                imageCache.put(key, null);
            }
        }

        return imageCache.get(key);
    }

}
