/*
 * Paints a resource image stretched over a white background. When the entity is marked as cut, it
 * passes a fixed cut rectangle, (20,30) sized 60x40, to the entity's image lookup.
 */
package cz.teltazo.bestphotobook.client.render;

import cz.teltazo.bestphotobook.client.model.ResourceUnibind;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class VykreslovacResourceUnibind extends Vykreslovac<ResourceUnibind> {

    @Override
    public void doPaint(Graphics2D g2, Dimension vnejsiRozmery, ImageQuality quality) {

        g2.setPaint(Color.WHITE);
        g2.fillRect(0, 0, vnejsiRozmery.width, vnejsiRozmery.height);

        Rectangle cut = null;
        if (getEntita().isCut()) {
            cut = new Rectangle(20, 30, 60, 40);
        }
        BufferedImage image = getEntita().getImage(vnejsiRozmery, cut);

        // The returned image is scaled to the full outer size, ignoring its aspect ratio.
        g2.drawImage(image, 0, 0, vnejsiRozmery.width, vnejsiRozmery.height, null);
    }

}
