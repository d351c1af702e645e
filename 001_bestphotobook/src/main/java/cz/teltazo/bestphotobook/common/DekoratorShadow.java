/*
 * Draws a drop shadow of a rectangle using the SwingX ShadowPathEffect. Width 8 gives an offset of
 * 2 px right and down and an effect width of 4.
 */
package cz.teltazo.bestphotobook.common;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;

import org.jdesktop.swingx.painter.effects.ShadowPathEffect;

public class DekoratorShadow {

    public DekoratorShadow(Color c) {
        this.c = c;
    }

    private Color c;

    public void paint(Graphics2D g2, Rectangle area, float width) {
        ShadowPathEffect e = new ShadowPathEffect();
        e.setBrushColor(c);
        e.setOffset(new Point2D.Float(width / 4, width / 4));
        e.setEffectWidth((int) (width / 2));
        e.apply(g2, area, 0, 0);
    }
}
