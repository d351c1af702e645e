/*
 * Paints a book spine (Hrbet). It fills the given rectangle with the entity's background colour,
 * then renders the decoration text into a padded transparent image. That image is scaled into a
 * box about 71% of the spine's size, placed by horizontal alignment and drawn, rotated left when
 * the renderer is vertical. Layout uses normalized axes in which the text always runs along the
 * width, so one calculation serves both orientations. The Graphics2D passed in is disposed on
 * every path, including early returns and after a logged failure, so callers must not use it
 * afterwards.
 */
package cz.teltazo.bestphotobook.client.render;

import cz.teltazo.bestphotobook.client.model.Hrbet;
import cz.teltazo.bestphotobook.client.model.operace.DekoraceText;
import cz.teltazo.utils.image.ImageUtils;
import cz.teltazo.utils.image.SmoothScaleUtils;
import cz.teltazo.utils.image.TransformUtils;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

public class VykreslovacHrbet extends Vykreslovac<Hrbet> {

    /**
     * When true, x/y and width/height are swapped for layout, and the text image is rotated left
     * before drawing.
     */
    private boolean vertical = false;
    private boolean onBlack = false;

    public VykreslovacHrbet(boolean vertical) {
        this.vertical = vertical;
    }

    public void setOnBlack(boolean onBlack) {
        this.onBlack = onBlack;
    }

    @Override
    public void doPaint(Graphics2D g2, Dimension vnejsiRozmery, ImageQuality quality) {
        // Treats the dimension as a rectangle anchored at the origin.
        doPaint(g2, new Rectangle(new Point(0, 0), vnejsiRozmery), quality);
    }

    public void doPaint(Graphics2D graphics, Rectangle vnejsiRozmery, ImageQuality quality) {
        graphics.setColor(getEntita().getBarvaPozadi());
        graphics.fillRect(vnejsiRozmery.x, vnejsiRozmery.y, vnejsiRozmery.width, vnejsiRozmery.height);

        // Normalize so the text runs along norW. Example: a vertical 40x600 rectangle at (5,10)
        // gives norX 10, norY 5, norW 600 (601 after the increment) and norH 40.
        int norX = vertical ? vnejsiRozmery.y : vnejsiRozmery.x;
        int norY = vertical ? vnejsiRozmery.x : vnejsiRozmery.y;
        int norW = vertical ? vnejsiRozmery.height : vnejsiRozmery.width;
        int norH = vertical ? vnejsiRozmery.width : vnejsiRozmery.height;
        norW++;

        String text = getEntita().getDekoraceText().getText();
        // Blank text or an empty area draws nothing more; the background is already filled.
        if (text == null || text.trim().isEmpty() || vnejsiRozmery.width < 1 || vnejsiRozmery.height < 1) {
            graphics.dispose();
            return;
        }
        try {
            // Text is laid out at a fixed large size, 300 for TISK and 80 otherwise, and only
            // later scaled to the spine.
            Font font = getEntita().getDekoraceText().getFont()
                    .deriveFont(ImageQuality.TISK.equals(quality) ? 300f : 80f); // TODO dle velikosti fotoknihy
            TextLayout layout = new TextLayout(getEntita().getDekoraceText().getText(), font,
                    graphics.getFontRenderContext());
            Rectangle2D size = layout.getBounds();
            // The glyph bounds are shifted so they start 4 px in, and 12 px is added to each
            // dimension, leaving a 4 px margin top-left and an 8 px margin bottom-right.
            int tmpX = 4;
            int tmpY = tmpX;
            int tmpW = (int) size.getWidth() + 3 * tmpX;
            int tmpH = (int) size.getHeight() + 3 * tmpY;
            BufferedImage tmpImage = ImageUtils.image(tmpW, tmpH, true);
            Graphics2D tmpGraphics = tmpImage.createGraphics();
            tmpGraphics.setPaint(getEntita().getDekoraceText().getBarva());
            layout.draw(tmpGraphics, (int) (-1 * size.getX()) + tmpX, (int) (-1 * size.getY()) + tmpY);
            tmpGraphics.dispose();
            // Worked example: norW 601 and norH 40 give gap 60, tarW 429, tarH 28 and tarY 6.
            int gap = norW / 10;
            int tarW = (int) (norW / 1.4f);
            int tarH = (int) (norH / 1.4f);
            int tarY = (int) (norH * 0.15f);
            // A norH or norW of 1 or less gives a zero target, and nothing is drawn.
            if (tarW == 0 | tarH == 0) {
                graphics.dispose();
                return;
            }
            tmpImage = SmoothScaleUtils.getFittedImage(tmpImage, tarW, tarH);

            int tarX;
            // LEFT puts the image gap px before the far end of norW, RIGHT puts it gap px from the
            // start, and any other value centres it.
            if (DekoraceText.ZarovnaniHorizontalni.LEFT.equals(getEntita().getDekoraceText()
                    .getZarovnaniHorizontalni())) {
                tarX = norW - tmpImage.getWidth() - gap;
            } else if (DekoraceText.ZarovnaniHorizontalni.RIGHT.equals(getEntita().getDekoraceText()
                    .getZarovnaniHorizontalni())) {
                tarX = gap;
            } else {
                tarX = (norW - tmpImage.getWidth()) / 2;
            }
            // After rotation the normalized offsets swap back, so tarY becomes the device x offset
            // and tarX the device y offset. A null rotation result draws nothing.
            if (vertical) {
                tmpImage = TransformUtils.rotateLeft(tmpImage);
                if (tmpImage != null) {
                    graphics.drawImage(tmpImage, norY + tarY, norX + tarX, null);
                }
            } else {
                graphics.drawImage(tmpImage, norX + tarX, norY + tarY, null);
            }
        } catch (Exception ex) {
            log.error("Error VykreslovacHrbet render text", ex);
        }
        graphics.dispose();
    }

}
