/*
 * Returns a copy of the image whose edges fade out to transparent. A rounded-rectangle alpha mask
 * is built from many faint strokes and one solid fill. The image is then drawn into that mask with
 * SRC_IN, so it keeps its own colours but takes the mask's alpha.
 */
package cz.teltazo.bestphotobook.common;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;

public class DekoratorDissolve {

    public BufferedImage paint(BufferedImage img, float width) {
        // Width 10 gives density 5: the shape is inset 5 px with arc 5, and the loop strokes
        // widths 10 down to 2 at alpha 0.1 up to 0.5.
        int density = Math.round(width / 2);

        Shape shape = new RoundRectangle2D.Float(density, density, img.getWidth() - 2 * density, img.getHeight()
            - 2 * density, density, density);

        BufferedImage ret = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_ARGB);

        Graphics2D g = (Graphics2D) ret.getGraphics();

        // DST_OVER puts each new stroke beneath the earlier ones, so the faint wide strokes add up
        // toward the edge.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.DST_OVER));

        for (float i = density * 2; i > 1.f; i = i - 1.f) {
            float f = 1.f / i;
            Color c = new Color(0.f, 0.f, 1.f, f);
            g.setColor(c);
            g.setStroke(new BasicStroke(i, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));

            g.draw(shape);
        }

        g.setColor(new Color(0.f, 0.f, 1.f, 1.f));
        g.setStroke(new BasicStroke(1f));
        g.fill(shape);

        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_IN));
        g.drawImage(img, 0, 0, null);

        g.dispose();

        return ret;
    }
}
