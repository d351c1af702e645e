/*
 * Renders a template type as the parent template thumbnail without selection highlighting, then
 * writes the type's name in white below the scaled page.
 */
package cz.teltazo.bestphotobook.client.render;

import cz.teltazo.bestphotobook.client.model.SablonaTyp;
import cz.teltazo.utils.TransformacePomeru;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;

public class VykreslovacSablonaTyp extends VykreslovacSablona<SablonaTyp> {

    public VykreslovacSablonaTyp() {
        setPaintSelection(false);
    }

    @Override
    public void doPaint(Graphics2D g2, Dimension vnejsiRozmery, ImageQuality quality) {
        super.doPaint(g2, vnejsiRozmery, quality);

        TransformacePomeru t = new TransformacePomeru();
        t.setMaxPomer(getEntita().getRozmery(), vnejsiRozmery);
        int d = 5;
        g2.setColor(Color.WHITE);
        g2.setFont(new Font("dialog", Font.PLAIN, 13));
        // The baseline sits 13 + 5 px below the scaled page height; for example, a page scaled to
        // 120 px puts it at 138.
        g2.drawString(getEntita().getNazev(), t.transformuj(d), t.transformuj(getEntita().getRozmery().height) + 13 + d);
    }

}
