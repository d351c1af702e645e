/*
 * Renders one page element (Prvek). Its pixel area comes from the field's coordinates scaled by
 * transformacePomeru, shifted right by offsetX. The base image is chosen three ways: a photo is
 * cropped or centred, the element's own image is used as is, or an empty placeholder is drawn.
 * Frame margins, text, the scaled image, decorations, the border and a debug label are then
 * layered in that fixed order. setEntita also installs a PrvekLoader for the entity, and compareTo
 * orders renderers by field index.
 */
package cz.teltazo.bestphotobook.client.render;

import cz.teltazo.bestphotobook.client.CreatorMain;
import cz.teltazo.bestphotobook.client.loading.PrvekLoader;
import cz.teltazo.bestphotobook.client.model.Prvek;
import cz.teltazo.bestphotobook.client.model.operace.DirtyException;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleTyp;
import cz.teltazo.utils.TransformacePomeru;
import cz.teltazo.utils.debug.TeltazoDebug;
import cz.teltazo.utils.image.ImageUtils;
import cz.teltazo.utils.image.SmoothScaleUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;

public class VykreslovacPrvek extends Vykreslovac<Prvek> implements Comparable<VykreslovacPrvek> {

    private TransformacePomeru transformacePomeru;
    private int offsetX = 0;
    /**
     * Passed to the crop transform to choose its interpolation.
     */
    boolean bilinear = false;

    @Override
    public void setEntita(Prvek entita) {
        super.setEntita(entita);
        setLoader(new PrvekLoader(entita));
    }

    public boolean isBilinear() {
        return bilinear;
    }

    public void setBilinear(boolean bilinear) {
        this.bilinear = bilinear;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetx) {
        this.offsetX = offsetx;
    }

    public TransformacePomeru getTransformacePomeru() {
        return transformacePomeru;
    }

    public void setTransformacePomeru(TransformacePomeru transformacePomeru) {
        this.transformacePomeru = transformacePomeru;
    }

    /**
     * Hit test, inclusive on all four edges, against the field's posX/posY/width/height scaled
     * through transformacePomeru.
     */
    public boolean inArea(Point p, TransformacePomeru tp) {
        int x1 = transformacePomeru.transformuj(getEntita().getPole().getPosX());
        int y1 = transformacePomeru.transformuj(getEntita().getPole().getPosY());
        int x2 = x1 + transformacePomeru.transformuj(getEntita().getPole().getWidth());
        int y2 = y1 + transformacePomeru.transformuj(getEntita().getPole().getHeight());
        return x1 <= p.getX() & y1 <= p.getY() & x2 >= p.getX() & y2 >= p.getY();
    }

    public boolean inArea(Point p) {
        return inArea(p, transformacePomeru);
    }

    @Override
    public void doPaint(Graphics2D g2, Dimension vnejsiRozmery, ImageQuality quality) {
        // With no entity, nothing is painted at all.
        if (getEntita() == null) {
            return;
        }
        int x = (int) (getOffsetX() + transformacePomeru.transformuj(getEntita().getPole().getX()));
        int y = (int) transformacePomeru.transformuj(getEntita().getPole().getY());
        int w = (int) transformacePomeru.transformuj(getEntita().getPole().getW());
        int h = (int) transformacePomeru.transformuj(getEntita().getPole().getH());
        Rectangle area = new Rectangle(x, y, w, h);
        BufferedImage img = null;
        try {
            if (getEntita().getFotka() != null) {
                getEntita().validateZoom(); // TODO udelat nekdy nekde jinde
                // prvek ma fotku a transformaci orize
                if (getEntita().getTransformaceOrez() != null) {
                    img = getEntita().getTransformaceOrez().transformOrez(getEntita().getPrvekAsBufferedImage(quality),
                            new Dimension(w, h), bilinear, quality);
                } else {
                    // je to image, pouze soft transform - nevypada dobre
                    BufferedImage vsad = ImageUtils.scale(getEntita().getPrvekAsBufferedImage(quality),
                            quality.getRenderQuality(), true, w, h);
                    // Centres the scaled image in a transparent w x h canvas. Example: w 200, h
                    // 100 and a 150x100 scaled image give cx 25, ch 0.
                    img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
                    int cx = (w - vsad.getWidth()) / 2;
                    int ch = (h - vsad.getHeight()) / 2;
                    Graphics2D gImg = img.createGraphics();
                    gImg.drawImage(vsad, cx, ch, null);
                    gImg.dispose();
                }
            } else if (getEntita().getImage() != null) {
                // prvek ma imgace (dekorace, text...)
                img = getEntita().getPrvekAsBufferedImage(quality);
            } else {
                // prvek nema imagace (fotka, pole, nahled...)
                img = new BufferedImage(w, h, quality.getRenderQuality().getTypeAlpha());
                // Java groups this as (NAHLED or PRACOVNI) and isEmpty, so the backdrop appears
                // only for empty elements in those two qualities.
                if (ImageQuality.NAHLED.equals(quality) | ImageQuality.PRACOVNI.equals(quality)
                        && getEntita().isEmpty()) {
                    paintBackground(g2, Color.LIGHT_GRAY, 96, area);
                }
                if (ImageQuality.PRACOVNI.equals(quality) && getEntita().isEmpty()) {
                    // If a global default theme image exists, it is cropped to the area instead of
                    // showing the field type icon.
                    if (ProjektManager.getGlobal().temaDefault != null) {
                        BufferedImage croppedImage = SmoothScaleUtils.getCroppedImage(
                                ProjektManager.getGlobal().temaDefault, area.width, area.height);
                        paintImage(g2, croppedImage, area);
                    } else {
                        BufferedImage ikona = VykreslovacPoleTyp.getIkona(area.getSize(), getEntita().getPole()
                                .getTyp());
                        if (ikona != null) {
                            Graphics2D gIkona = img.createGraphics();
                            // The icon is painted into the element-sized canvas at its own origin,
                            // not at area.x/area.y.
                            paintImage(gIkona, ikona, area.getSize());
                            gIkona.dispose();
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // Any failure while building the image leaves img as it was and marks the area with a
            // red backdrop.
            th.printStackTrace();
            paintBackground(g2, Color.RED, 96, area);
        }
        if (TeltazoDebug.instance().isActive()) {
            ImageUtils.encode(img, new File(CreatorMain.getTemp(), "prvek.jpg"), "jpg");
        }
        // Starts from the frame's margin. Elements at posX 0 are then inset: by the scaled 10
        // units at the top when posY is also 0, and by the scaled 2 units on the left and bottom.
        // Example: if those scale to 5 and 1, (0,0,100,80) becomes (1,5,99,74).
        Rectangle marginRame = getEntita().getDekoraceRamecek().margin(area, transformacePomeru);
        try {
            int padAny = 2; // TODO velikost dle orientace jednotlivych ramecku
            int padTop = 10;
            if (getEntita().getPole().getPosX() == 0) {
                if (getEntita().getPole().getPosY() == 0) {
                    int top = transformacePomeru.transformuj(padTop);
                    marginRame = new Rectangle(marginRame.x, marginRame.y + top, marginRame.width, marginRame.height
                            - top);
                }
                int any = transformacePomeru.transformuj(padAny);
                marginRame = new Rectangle(marginRame.x + any, marginRame.y, marginRame.width - any, marginRame.height
                        - any);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Text margins must be set before the text is painted further down.
        getEntita().getDekoraceText().margin(marginRame, getEntita().getPole(), transformacePomeru, quality);
        if (getEntita().notEmpty()) {
            // Non-empty elements get the first decoration pass, which returns the image that
            // replaces img.
            img = getEntita().getDekoraceRamecek().paintDekorace1(transformacePomeru, img, quality);
        }
        if (img != null) { // tohle by byt vzdycky melo... ale optimalizace
            // The image is stretched to exactly the area, whatever its own size.
            g2.drawImage(img, x, y, w, h, null);
        }
        try {
            getEntita().getDekoraceText().paint(g2, transformacePomeru, quality);
        } catch (DirtyException ex) {
            // A DirtyException propagates only for PRACOVNI; other qualities render without the
            // text.
            if (ImageQuality.PRACOVNI.equals(quality)) {
                throw ex;
            }
        }
        if (getEntita().notEmpty()) {
            // The second decoration pass draws over both the image and the text.
            getEntita().getDekoraceRamecek().paintDekorace2(transformacePomeru, area, g2);
        }
        // Java groups this as (TEXT-in-PRACOVNI | LOGO-in-PRACOVNI | isEmpty) && (NAHLED |
        // PRACOVNI). The border is drawn in PRACOVNI for text, logo or empty elements, and in
        // NAHLED only for empty ones.
        if ((getEntita().getPole().getTyp().equals(PoleTyp.TEXT) && ImageQuality.PRACOVNI.equals(quality))
                | (getEntita().getPole().getTyp().equals(PoleTyp.LOGO) && ImageQuality.PRACOVNI.equals(quality))
                | getEntita().isEmpty() && ImageQuality.NAHLED.equals(quality)
                | ImageQuality.PRACOVNI.equals(quality)) {
            paintBorder(g2, area);
        }
        if (TeltazoDebug.instance().isActive() & ImageQuality.PRACOVNI.equals(quality)) {
            debugPrepare(g2);
            g2.drawString("prvek" + getEntita().getIndex() + ": " + getEntita().getPole().getPosX() + "x"
                    + getEntita().getPole().getPosY() + "+" + getEntita().getPole().getWidth() + "+"
                    + getEntita().getPole().getHeight(), x + 1, y + 10);
        }
    }

    @Override
    public int compareTo(VykreslovacPrvek o) {
        // Ordering follows the field index only, so two renderers on equal indices compare as 0.
        return getEntita().getPole().getIndex().compareTo(o.getEntita().getPole().getIndex());
    }
}
