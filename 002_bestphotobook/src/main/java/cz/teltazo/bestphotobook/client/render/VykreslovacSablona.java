/*
 * Draws a thumbnail of a template (Sablona). It scales the template's dimensions into the outer
 * box, paints the page white and draws each field as a grey backdrop with a cropped fill image for
 * its type. A selection overlay follows, then, for templates with a value object and an index, a
 * coloured corner triangle carrying the index. In debug mode it adds a strip with name, index and
 * id. One TransformacePomeru per paint maps template units to pixels for both the page and the
 * fields.
 */
package cz.teltazo.bestphotobook.client.render;

import cz.teltazo.bestphotobook.client.model.Pole;
import cz.teltazo.bestphotobook.client.model.Sablona;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleTyp;
import cz.teltazo.utils.TransformacePomeru;
import cz.teltazo.utils.debug.TeltazoDebug;
import cz.teltazo.utils.image.SmoothScaleUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class VykreslovacSablona<T extends Sablona> extends Vykreslovac<T> {

    /**
     * Picks the triangle colour from a count. Photo templates count only FOTKA fields; others use
     * getPolePocet. Counts 0 to 5 map to fixed colours: for example, 2 gives (97,147,207). Any
     * larger count gives (179,146,93).
     */
    protected Color getColor() {
        int pocet = 0;
        if (getEntita().isFotka()) {
            for (Pole p : getEntita().getPole()) {
                if (PoleTyp.FOTKA.equals(p.getTyp())) {
                    pocet++;
                }
            }
        } else {
            pocet = getEntita().getPolePocet();
        }
        switch (pocet) {
            case 0:
                return new Color(255, 146, 93);
            case 1:
                return new Color(230, 134, 130);
            case 2:
                return new Color(97, 147, 207);
            case 3:
                return new Color(0, 204, 136);
            case 4:
                return new Color(193, 115, 176);
            case 5:
                return new Color(255, 242, 153);
            default:
                return new Color(179, 146, 93);
        }
    }

    @Override
    public void doPaint(Graphics2D g2, Dimension vnejsiRozmery, ImageQuality quality) {
        g2.setColor(new Color(0, 0, 0, 0));
        g2.fillRect(0, 0, vnejsiRozmery.width, vnejsiRozmery.height);

        TransformacePomeru t = new TransformacePomeru();
        // Sets the largest ratio that fits the template size into the outer size; the same ratio
        // drives the page and the field rectangles.
        t.setMaxPomer(getEntita().getRozmery(), vnejsiRozmery);
        
        g2.setColor(Color.WHITE);
        // Only the scaled page area is painted white, so the remaining outer area keeps whatever
        // is underneath.
        g2.fillRect(0, 0, t.transformuj(getEntita().getRozmery().width), t.transformuj(getEntita().getRozmery().height));
        
        for (Pole pole : getEntita().getPole()) {
            Rectangle dest = t.transformuj(new Rectangle(pole.getPosX(), pole.getPosY(), pole.getWidth(), pole.getHeight()));
            doPaintPole(g2, pole, dest);
        }

        if (getEntita().isSelected()) {
            paintSelection(g2, vnejsiRozmery);
        }

        // Both sides of & are evaluated; the index block is drawn only when both are non-null.
        if (getEntita().getVo() != null & getIndex() != null) {
            // trojuhelnik
            g2.setColor(getColor());
            // Triangle with its corners at (0,0), (26,0) and (0,14) in the top-left corner, behind
            // the index text.
            g2.fillPolygon(new int[] {
                    0, 26, 0
            }, new int[] {
                    0, 0, 14
            }, 3);
            // indexova ikona
            g2.setColor(Color.BLACK);
            g2.setFont(new Font("dialog", Font.PLAIN, 9));
            // The index is shown as is, without the +1 used by the resource renderer.
            g2.drawString(String.valueOf(getIndex()), 1, 8);
            if (TeltazoDebug.instance().isActive()) {
                g2.setColor(new Color(128, 128, 255, 192));
                g2.fillRect(0, vnejsiRozmery.height - 13, vnejsiRozmery.width, 13);
                debugPrepare(g2);
                g2.drawString(getEntita().getVo().getNazev(), 20, 8);
                g2.drawString("ix:" + getEntita().getVo().getIndex(), 1, vnejsiRozmery.height - 3);
                g2.drawString("id:" + getEntita().getVo().getId(), ((int) vnejsiRozmery.width / 2) + 1,
                        vnejsiRozmery.height - 3);
            }
        }
        // Leaves the graphics colour white for whatever paints next.
        g2.setColor(Color.WHITE);
    }

    /**
     * The grey backdrop is painted before cropping, so it remains if cropping or drawing fails.
     * The failure is logged without the exception.
     */
    protected void doPaintPole(Graphics2D g2, Pole pole, Rectangle dest) {
        BufferedImage img = VykreslovacPoleTyp.getFillImage(pole.getTyp());
        Dimension size = new Dimension(img.getWidth(), img.getHeight());
        paintBackground(g2, Color.LIGHT_GRAY, 128, dest);
        try {
            img = SmoothScaleUtils.getCroppedImage(img, dest.width, dest.height);
            g2.drawImage(img, dest.x, dest.y, null);
        } catch (Exception ex) {
            log.error("Chyba vykreslovace sablony");
        }
    }

}
