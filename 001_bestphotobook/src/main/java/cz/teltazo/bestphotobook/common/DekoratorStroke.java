/*
 * Draws a solid border inside a rectangle as nested 1 px outlines, each inset one pixel more.
 * Width 9 gives three outlines; width 10 gives density 3.33 and four outlines.
 */
package cz.teltazo.bestphotobook.common;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class DekoratorStroke {

    public DekoratorStroke(Color c) {
        this.c = c;
    }

    private Color c;

    public void paint(Graphics2D g2, Rectangle area, float width) {

        float density = width / 3;

        g2.setStroke(new BasicStroke(1.f));

        float x = area.x;
        float y = area.y;
        float w = area.width;
        float h = area.height;

        g2.setColor(c);
        for (int i = 0; i < density; ++i) {
            // getBounds returns a new Rectangle, so growing it leaves the caller's area unchanged.
            Rectangle r = area.getBounds();
            r.grow(-i, -i);

            g2.draw(r);
        }
    }
}
