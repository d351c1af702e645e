/*
 * Paints a resource thumbnail. The entity loader's cached image goes over a white background, with
 * a 1-based index in the top-left corner and a selection overlay when selected. In debug mode a
 * background resource also shows its index and id, plus a 9 px corner square coloured by release
 * state.
 */
package cz.teltazo.bestphotobook.client.render;

import cz.teltazo.bestphotobook.client.model.Resource;
import cz.teltazo.bestphotobook.client.model.ResourcePozadi;
import cz.teltazo.bestphotobook.dock.model.content.VydaniStav;
import cz.teltazo.utils.debug.TeltazoDebug;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class VykreslovacResource extends Vykreslovac<Resource> {

    @Override
    public void setEntita(Resource entita) {
        super.setEntita(entita);
        // The renderer uses the entity's own loader, so the entity must be non-null here.
        setLoader(entita.getLoader());
    }

    @Override
    public void doPaint(Graphics2D g2, Dimension vnejsiRozmery, ImageQuality quality) {
        BufferedImage image = getEntita().getLoader().getCached(vnejsiRozmery, quality);
        paintBackground(g2, Color.WHITE, null, vnejsiRozmery);
        paintImage(g2, image, vnejsiRozmery);
        if (getEntita() != null) {
            g2.setColor(Color.BLACK);
            g2.setFont(new Font("dialog", Font.PLAIN, 9)); // TODO "dialog" ???
            // getIndex is zero-based, so one is added for display.
            g2.drawString(String.valueOf(getIndex() + 1), 1, 8);
            if (TeltazoDebug.instance().isActive()) {
                debugPrepare(g2);
                if (getEntita() instanceof ResourcePozadi) {
                    ResourcePozadi pozadi = (ResourcePozadi) getEntita();
                    g2.drawString("ix:" + pozadi.getVo().getIndex() + "   id:" + pozadi.getVo().getId(), 1,
                            vnejsiRozmery.height - 3);
                    // TEST turns the square red and PRODUKCE green; any other state keeps the
                    // current colour.
                    if (VydaniStav.TEST.equals(pozadi.getVo().getVydaniStav())) {
                        g2.setColor(Color.RED);
                    }
                    if (VydaniStav.PRODUKCE.equals(pozadi.getVo().getVydaniStav())) {
                        g2.setColor(Color.GREEN);
                    }
                    g2.fillRect(vnejsiRozmery.width - 9, 0, 9, 9);
                }
            }
        }
        if (getEntita().isSelected()) {
            paintSelection(g2, vnejsiRozmery);
        }
    }
}
