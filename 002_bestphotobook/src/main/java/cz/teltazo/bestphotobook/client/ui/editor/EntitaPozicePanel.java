package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.model.Entita;
import cz.teltazo.bestphotobook.client.model.PozadiEntita;
import cz.teltazo.bestphotobook.client.model.Prvek;
import cz.teltazo.bestphotobook.client.model.operace.Orez;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.render.VykreslovaciPanel;
import cz.teltazo.utils.OrezUtils;
import cz.teltazo.utils.TransformacePomeru;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;

/**
 * Posouvání s entitou (prvkem nebo pozadím) tažením myší
 * Posun se počítá podle lastBounds z posledního vykreslení
 */
public class EntitaPozicePanel extends VykreslovaciPanel {

    /**
     * Entita, kterou posouváme
     */
    private Entita entita;

    /**
     * Inicializuje vlastnosti a události
     */
    public EntitaPozicePanel() {
        setQuality(ImageQuality.PRACOVNI);
        addMouseListener(new MouseAdapter() {

            @Override
            public void mousePressed(MouseEvent e) {
                click = e.getPoint();
                // Stores where the image sat in the panel when the button was pressed. It is null
                // when the renderer is neither position renderer, and then dragging does nothing.
                diff = getLastBounds() == null ? null : getLastBounds().getLocation();
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                click = null;
                diff = null;
            }
        });
        addMouseMotionListener(new MouseMotionAdapter() {

            @Override
            public void mouseDragged(MouseEvent e) {
                // Drags without a recorded press position are ignored.
                if (click == null | diff == null) {
                    return;
                }
                // zjistit poměr obrazku v PrvekPoziceVykreslovaci
                Dimension rozmerFotky;
                // Any entita that is not a Prvek is cast to PozadiEntita.
                if (entita instanceof Prvek) {
                    rozmerFotky = ((Prvek) getEntita()).getRozmeryFotky(ImageQuality.PRACOVNI);
                } else {
                    BufferedImage i = ((PozadiEntita) getEntita()).getImage(ImageQuality.PRACOVNI);
                    rozmerFotky = new Dimension(i.getWidth(), i.getHeight());
                }
                TransformacePomeru tp =
                        new TransformacePomeru();
                tp.setMaxPomer(rozmerFotky, new Dimension(getWidth(), getHeight()));

                // The new offset is the start position plus the mouse movement, in panel pixels.
                // It is divided by the photo's scaled size to get a fraction, e.g. diff.x 10 plus
                // 30 px of movement gives 40, and with a scaled width of 400 x is 0.1.
                float mx = diff.x + e.getX() - click.x;
                float my = diff.y + e.getY() - click.y;
                float x = mx / tp.transformuj(rozmerFotky.width);
                float y = my / tp.transformuj(rozmerFotky.height);

                // zkusit zmenit
                change(null, x, y);
            }
        });
    }

    /**
     * Vrátí entitu, kterou aktuálně zobrazujeme a kterou tedy můžeme posouvat
     * @return Entita v panelu
     */
    public Entita getEntita() {
        return entita;
    }

    /**
     * Nastaví entitu, kterou zobrazíme a kterou tedy budeme posouvat
     * @param e Nová entita
     */
    public void setEntita(Entita e) {
        if (e != null) {
            if (e instanceof Prvek) {
                // A null entity, or a type other than these two, leaves the previous renderer in
                // place, but entita is still replaced.
                setVykreslovac(e != null ? new PrvekPoziceVykreslovac((Prvek) e) : null);
            } else if (e instanceof PozadiEntita) {
                setVykreslovac(e != null ? new PozadiPoziceVykreslovac((PozadiEntita) e) : null);
            }
        }
        entita = e;
    }

    /**
     * Vrátí souřadnice obrázku v panelu podle vykreslovače
     * @return Souřadnice obrázku
     */
    public Rectangle getLastBounds() {
        // Returns null when the renderer is of neither type; mousePressed then disables dragging.
        if (getVykreslovac() instanceof PozadiPoziceVykreslovac) {
            return ((PozadiPoziceVykreslovac) getVykreslovac()).getLastBounds();
        }
        if (getVykreslovac() instanceof PrvekPoziceVykreslovac) {
            return ((PrvekPoziceVykreslovac) getVykreslovac()).getLastBounds();
        }
        return null;
    }

    /**
     * Nastaví zoom a pozici entity, pozici omezí na meze obrázku
     * @param newZoom Nová velikost (pokud null, nezměníme)
     * @param newX Nová hodnota x (pokud null, nezměníme)
     * @param newY Nová hodnota y (pokud null, nezměníme)
     * @param entita Entita
     */
    public static void change(Integer newZoom, Float newX, Float newY, Entita entita) {
        // vlastnosti z orezu nebo pozadí
        float x, y, zoom;
        Dimension imageSize, imageSizeStable;
        BufferedImage puvodniObrazek;
        int realEntityWidth, realEntityHeight;
        if (entita instanceof Prvek) {
            Orez orez = ((Prvek) entita).getTransformaceOrez();
            x = orez.getPosX();
            y = orez.getPosY();
            if (newZoom != null) {
                orez.setZoom(newZoom);
            }
            float jednotka = Orez.getZoomJednotka((Prvek) entita, ImageQuality.PRACOVNI);
            zoom = orez.getRealZoom() * jednotka;
            BufferedImage image = ((Prvek) entita).getPrvekAsBufferedImage(ImageQuality.PRACOVNI);
            imageSize = new Dimension(image.getWidth(), image.getHeight());
            // For a Prvek, imageSize and imageSizeStable are the same object. That is harmless
            // because only the PozadiEntita branch shrinks imageSize. Positions are always
            // fractions of the unshrunk imageSizeStable.
            imageSizeStable = imageSize;
            puvodniObrazek = ((Prvek) entita).getPrvekAsBufferedImage(ImageQuality.PRACOVNI);
            realEntityWidth = ((Prvek) entita).getRealWidth();
            realEntityHeight = ((Prvek) entita).getRealHeight();
        } else {
            PozadiEntita pozadiEntita = (PozadiEntita) entita;
            x = pozadiEntita.getPosX();
            y = pozadiEntita.getPosY();
            if (newZoom != null) {
                pozadiEntita.setZoom(newZoom);
            }
            int widthTisk = pozadiEntita.getRozmery(ImageQuality.TISK).width;
            int widthPrac = pozadiEntita.getImage(ImageQuality.PRACOVNI).getWidth();
            float jednotka = OrezUtils.getZoomJednotka(widthTisk, widthPrac);
            zoom = pozadiEntita.getRealZoom() * jednotka;
            BufferedImage image = pozadiEntita.getImage(ImageQuality.PRACOVNI);
            imageSizeStable = new Dimension(image.getWidth(), image.getHeight());
            imageSize = new Dimension(image.getWidth(), image.getHeight());
            puvodniObrazek = pozadiEntita.getImage(ImageQuality.PRACOVNI);
            realEntityHeight = pozadiEntita.getRozmery(ImageQuality.PRACOVNI).height;
            // A two-page spread spans twice the page width.
            realEntityWidth = pozadiEntita.getRozmery(ImageQuality.PRACOVNI).width *
                    (pozadiEntita.isDvoustrana() ? 2 : 1);
        }
        if (newX != null) {
            x = newX.floatValue();
        }
        if (newY != null) {
            y = newY.floatValue();
        }
        // šířka a výška oříznutého obdélníku v reálných pixelech
        TransformacePomeru pomerObrazku = new TransformacePomeru((float) imageSize.width /
                puvodniObrazek.getWidth());
        // rw and rh are the size of the cropped rectangle in working-quality pixels.
        int rw = Math.round(zoom * pomerObrazku.transformuj((float) realEntityWidth));
        int rh = Math.round(zoom * pomerObrazku.transformuj((float) realEntityHeight));
        // oprava pozice x, y kvůli spádu
        int obrazekX = 0;
        int obrazekY = 0;
        if (entita instanceof PozadiEntita) {
            PozadiEntita pozadiEntita = (PozadiEntita) entita;
            // Factor from page width in working pixels to crop width. The bleeds are converted
            // with it, so both the minimum position and the usable area shrink by the bleed. A
            // spread uses the outer bleed on both sides.
            TransformacePomeru transformaceStrany = new TransformacePomeru((double) rw /
                    (pozadiEntita.getRozmery(ImageQuality.PRACOVNI).width *
                    (pozadiEntita.isDvoustrana() ? 2 : 1)));
            obrazekX = transformaceStrany.transformuj(
                    pozadiEntita.isDvoustrana() ? pozadiEntita.getStrana().getSpadVnejsi() :
                    pozadiEntita.getStrana().getSpadVlevo());
            obrazekY = transformaceStrany.transformuj(
                    pozadiEntita.getStrana().getSpadNahore());
            imageSize.width -= transformaceStrany.transformuj(
                    pozadiEntita.isDvoustrana() ? pozadiEntita.getStrana().getSpadVnejsi() :
                    pozadiEntita.getStrana().getSpadVpravo());
            imageSize.height -= transformaceStrany.transformuj(
                    pozadiEntita.getStrana().getSpadDole());
        }
        // nová poloha v reálných pixelech
        int rx = Math.round(x * imageSizeStable.width);
        // The left and top clamps run first, then the right and bottom ones. When the crop is
        // larger than the allowed area, the later clamp wins and rx or ry can end below the
        // minimum.
        if (rx < obrazekX) { // levá mez
            rx = obrazekX;
            // rx is 0 only when obrazekX is 0.
            x = rx == 0 ? 0 : (float) rx / imageSizeStable.width;
        }
        int ry = Math.round(y * imageSizeStable.height);
        if (ry < obrazekY) { // horní mez
            ry = obrazekY;
            y = ry == 0 ? 0 : (float) ry / imageSizeStable.height;
        }
        if (rx + rw > imageSize.width) { // pravá mez
            rx -= (rx + rw - imageSize.width);
            x = (float) rx / imageSizeStable.width;
        }
        if (ry + rh > imageSize.height) { // dolní mez
            ry -= (ry + rh - imageSize.height);
            y = (float) ry / imageSizeStable.height;
        }

        // uložit do entity
        if (entita instanceof Prvek) {
            Orez orez = ((Prvek) entita).getTransformaceOrez();
            orez.setPosXNF(x);
            orez.setPosYNF(y);
            // The old value -100 never equals a real position, so the event is always delivered.
            // PropertyChangeSupport drops events whose old and new values are equal and non-null.
            orez.firePropertyChange("posX", -100.0F, orez.getPosX().floatValue());
        }
        if (entita instanceof PozadiEntita) {
            PozadiEntita pozadiEntita = (PozadiEntita) entita;
            pozadiEntita.setPosX(x);
            pozadiEntita.setPosY(y);
            // The bleed offsets are stored as fractions of the full working image size.
            pozadiEntita.setSpadOffsetX((float) obrazekX / imageSizeStable.width);
            pozadiEntita.setSpadOffsetY((float) obrazekY / imageSizeStable.height);
            pozadiEntita.fireChanged();
        }
    }

    /**
     * Změní zoom a pozici zobrazené entity, pokud má panel nenulovou velikost
     * @param newZoom Nová velikost (pokud null, nezměníme)
     * @param newX Nová hodnota x (pokud null, nezměníme)
     * @param newY Nová hodnota y (pokud null, nezměníme)
     */
    public void change(Integer newZoom, Float newX, Float newY) {
        // Skipped while the panel has no size, e.g. before it is laid out.
        if (getSize().width == 0 || getSize().height == 0) {
            return;
        }
        EntitaPozicePanel.change(newZoom, newX, newY, getEntita());
    }

    /**
     * Vyplní panel černým pozadím a pak vykreslí obsah
     * @param g Výkreslovátko
     */
    @Override
    public void paint(Graphics g) {
        // The black fill runs before super.paint so that any area the renderer does not cover
        // shows black.
        g.setColor(Color.BLACK);
        g.fillRect(0, 0, getWidth(), getHeight());
        super.paint(g);
    }
    /*
     * ---------------------------------------------------------------------- *\
     * POSOUVÁNÍ
     * ---------------------------------------------------------------------- *
     */
    /**
     * Souřadnice kliku, pokud bylo kliknuto
     */
    private Point click;
    /**
     * Kopie posunu, pokud jsem klikl
     */
    private Point diff;
}
