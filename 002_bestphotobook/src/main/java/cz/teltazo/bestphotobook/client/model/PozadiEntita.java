/*
 * Models a page background whose content is either a photo or resource image, cropped and zoomed
 * by a stored position and zoom, or a flat colour. setEntita swaps the content, drops this
 * object's preview and working images from the loader caches, resets position and zoom for any
 * non-colour content, and fires change events. resetZoom fits the image to one page, or to a
 * double-page spread, and pushes the new zoom to EntitaPozicePanel. getPrvekAsBufferedImage
 * renders the element, and edits to the owned TransformaceObject arrive in propertyChange, which
 * also clears the cached images.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.loading.PozadiEntitaLoader;
import cz.teltazo.bestphotobook.client.model.operace.TransformaceSupport;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.ui.editor.EntitaPozicePanel;
import cz.teltazo.utils.OrezUtils;
import cz.teltazo.utils.TransformacePomeru;
import cz.teltazo.utils.image.TransformaceObject;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.io.File;

import org.springframework.util.Assert;

public class PozadiEntita extends AbstractPozadi implements TransformaceSupport
{

    /**
     * Current content: Fotka and ResourcePozadi are loaded as images and Barva is painted as a
     * colour; other types, or null, make getFile and getImage throw.
     */
    private Entita entita;

    /**
     * When true the image spans two pages, which changes the area resetZoom fits and shifts the
     * crop of the right half.
     */
    private boolean dvoustrana = false;

    /**
     * Crop position handed to OrezUtils; it stays null until setEntita receives image content, and
     * rendering asserts it is non-null.
     */
    private Float posX;

    private Float posY;

    /**
     * Zoom in thousandths: getRealZoom turns 350 into 0.35f.
     */
    private Integer zoom;

    /**
     * Bleed offset subtracted from the position only when rendering at print quality; the getter
     * yields 0 while unset and the setter rejects null.
     */
    private Float spadOffsetX;

    private Float spadOffsetY;

    private TransformaceObject transformace;

    private PozadiEntitaLoader loader;

    public PozadiEntita()
    {
        super();
        // The loader is bound to this object and serves its cached images at each quality.
        loader = new PozadiEntitaLoader(this);
        // Registers this object as a listener, so every transformation edit reaches
        // propertyChange.
        this.setTransformace(new TransformaceObject());
    }

    public PozadiEntitaLoader getLoader()
    {
        return loader;
    }

    public Float getSpadOffsetX()
    {
        return spadOffsetX == null ? 0 : spadOffsetX;
    }

    public void setSpadOffsetX(Float spadOffsetX)
    {
        if (spadOffsetX == null) {
            throw new IllegalArgumentException("Nemuze byt null");
        }
        this.spadOffsetX = spadOffsetX;
    }

    public Float getSpadOffsetY()
    {
        return spadOffsetY == null ? 0 : spadOffsetY;
    }

    public void setSpadOffsetY(Float spadOffsetY)
    {
        if (spadOffsetY == null) {
            throw new IllegalArgumentException("Nemuze byt null");
        }
        this.spadOffsetY = spadOffsetY;
    }

    public Float getPosX()
    {
        return posX;
    }

    public void setPosX(Float posX)
    {
        this.posX = posX;
    }

    public Float getPosY()
    {
        return posY;
    }

    public void setPosY(Float posY)
    {
        this.posY = posY;
    }

    public Integer getZoom()
    {
        return zoom;
    }

    public void setZoom(Integer zoom)
    {
        this.zoom = zoom;
    }

    public float getRealZoom()
    {
        try {
            // A null zoom fails on unboxing; the exception is caught and 0.3f is used instead.
            return (float) getZoom() / 1000;
        } catch (Exception ex) {
            log.error("PozadiEntita getRealZoom error!", ex);
            return 0.3f;
        }
    }

    @Override
    public TransformaceObject getTransformace()
    {
        return transformace;
    }

    private void setTransformace(TransformaceObject transformace)
    {
        this.transformace = transformace;
        this.transformace.addPropertyChangeListener(this);
    }

    public Entita getEntita()
    {
        return entita;
    }

    public void setEntita(Entita entita)
    {
        // Releases the previous photo's usage mark; setting the same photo again calls remove and
        // then pouzitoAdd, so the two stay paired.
        if (this.entita != null && this.entita instanceof Fotka) {
            Fotka fotka = (Fotka) this.entita;
            fotka.pouzitoRemove();
        }
        this.entita = entita;

        // Cached images are stored per background object, so they are dropped before the content
        // changes.
        PozadiEntitaLoader.getNahledCache().removeImage(this);
        PozadiEntitaLoader.getPracovniCache().removeImage(this);

        // When nullStrana() is true the method stops here, so no reset, usage mark or change event
        // happens.
        if (nullStrana()) {
            return;
        }

        // A colour keeps the old position; image content starts at 0,0 with a freshly fitted zoom.
        if (entita != null && !(entita instanceof Barva)) {
            posX = 0f;
            posY = 0f;
            resetZoom();
        }

        if (entita instanceof Fotka) {
            Fotka fotka = (Fotka) entita;
            fotka.pouzitoAdd();
        }

        this.firePropertyChange("kvalita", null, getKvalita());
        fireChanged();
    }

    @Override
    public void resetZoom()
    {
        // Without content or a page there is nothing to fit, and the zoom stays unchanged.
        if (getEntita() == null | getStrana() == null) {
            return;
        }

        try {
            log.info("=== resetZoom "+getStrana().toString()+" :"+isDvoustrana());
            // If this image is null, the next access throws; the catch below logs it and keeps the
            // previous zoom.
            BufferedImage i = getImage(ImageQuality.PRACOVNI);
            if (isDvoustrana()) {
                TransformacePomeru tp = new TransformacePomeru();
                tp.setMaxPomer(getRozmery(ImageQuality.PRACOVNI), new Dimension(i.getWidth(), i.getHeight()));

                // the double-page spread covers two page widths plus the outer bleeds
                zoom = OrezUtils.getMaxZoom(new Dimension(i.getWidth(), i.getHeight()), new Dimension(getRozmery(ImageQuality.PRACOVNI).width * 2 + getStrana().getSpadVnejsi() * 2, getRozmery(ImageQuality.TISK).height),
                        OrezUtils.getZoomJednotka(getRozmery(ImageQuality.TISK).width, i.getWidth()));
            } else {
                // A single page is fitted to its print size including bleeds.
                zoom = OrezUtils.getMaxZoom(new Dimension(i.getWidth(), i.getHeight()), getRozmery(ImageQuality.TISK));
            }
        } catch (Exception ex) {
            log.error("Chyba dvoustrana resetZoom #1", ex);
        }

        try {
            // Runs even when fitting failed, passing the current zoom with both offsets at zero.
            EntitaPozicePanel.change(zoom, 0f, 0f, this);
        } catch (Exception ex) {
            log.error("Chyba dvoustrana resetZoom #2", ex);
        }
    }

    public boolean isDvoustrana()
    {
        return dvoustrana;
    }

    public void setDvoustrana(boolean dvoustrana)
    {
        this.dvoustrana = dvoustrana;
        // The fitted area differs between one page and a spread, so the zoom is recomputed.
        resetZoom();
        fireChanged();
    }

    public Dimension getRozmery(ImageQuality quality)
    {
        if (getStrana() == null) {
            throw new IllegalArgumentException("PozadiEntita property strana not initialized!");
        }
        // Print quality uses the page size including bleeds; every other quality uses the plain
        // page size.
        if (quality.equals(ImageQuality.TISK)) {
            return getStrana().getRozmerySpady();
        }
        return getStrana().getRozmery();
    }

    public File getFile(ImageQuality quality)
    {
        if (entita instanceof Fotka) {
            return (((Fotka) getEntita()).getFile(quality));
        } else if (entita instanceof ResourcePozadi) {
            return ((ResourcePozadi) getEntita()).getFile(quality);
        }

        throw new UnsupportedOperationException("Unsupported operation");
    }

    public BufferedImage getImage(ImageQuality quality)
    {
        // For a colour this falls back to a 100x100 filled square; for null content the fallback
        // throws.
        if (entita instanceof Fotka | entita instanceof ResourcePozadi) {
            return loader.getCached(quality);
        }
        return this.getImage(new Dimension(100, 100), quality);
    }

    public BufferedImage getImage(Dimension rozmery, ImageQuality quality)
    {
        if (entita instanceof Fotka | entita instanceof ResourcePozadi) {
            return loader.getCached(quality);
        } else if (entita instanceof Barva) {

            // A colour becomes an opaque RGB image of the requested size filled with that colour.
            BufferedImage bi = new BufferedImage(rozmery.width, rozmery.height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g2 = bi.createGraphics();

            g2.setPaint(((Barva) entita).getBarva());
            g2.fillRect(0, 0, rozmery.width, rozmery.height);

            g2.dispose();
            return bi;
        }

        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public BufferedImage getPrvekAsBufferedImage(Dimension rozmeryStrany, Dimension rozmeryPruhled, ImageQuality quality, boolean leva)
    {

        if (entita == null) {
            return null;
        }

        BufferedImage original = getImage(rozmeryStrany, quality);

        // A colour image is returned uncropped, and a null image from the loader is returned as
        // null.
        if (original == null | getEntita() instanceof Barva) {
            return original;
        } else {
            // Only the right half of a spread is cropped differently.
            boolean pravaCastDvoustrany = dvoustrana && !leva;

            Assert.notNull(rozmeryPruhled);
            Assert.notNull(rozmeryStrany);
            Assert.notNull(getRealZoom());
            Assert.notNull(getPosX());
            Assert.notNull(getPosY());

            Assert.notNull(getSpadOffsetX());
            Assert.notNull(getSpadOffsetY());


            // Example: an inner bleed of 30 on a page 2000 wide including bleeds shifts the right
            // half by 0.015, in addition to the bleed offset.
            if (quality.equals(ImageQuality.TISK)) {
                // the right half of a spread is shifted by the inner bleed
                BufferedImage orez = OrezUtils.transformOrez(original, rozmeryPruhled, quality.getRenderQuality(), rozmeryStrany.width, rozmeryStrany.height,
                        getRealZoom(), getPosX() - getSpadOffsetX() - (pravaCastDvoustrany ? ((double) getStrana().getSpadVnitrni() / (double) getStrana().getRozmerySpady().width) : 0),
                        getPosY() - getSpadOffsetY(), pravaCastDvoustrany);

                return orez;

            } else {
                // Other qualities use the raw position, with a zoom unit taken from the print
                // width and the width of the loaded image.
                return OrezUtils.transformOrez(original, rozmeryPruhled, quality.getRenderQuality(), rozmeryStrany.width, rozmeryStrany.height, getRealZoom(), getPosX(), getPosY(), pravaCastDvoustrany,
                        OrezUtils.getZoomJednotka((double) getRozmery(ImageQuality.TISK).width, (double) original.getWidth()));

            }
        }
    }

    @Override
    public boolean hasPozadi()
    {
        return getEntita() == null ? false : true;

    }

    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        // Only events whose source is exactly a TransformaceObject clear the caches; every event
        // still fires a change.
        if (evt.getSource().getClass().equals(TransformaceObject.class)) {
            PozadiEntitaLoader.getNahledCache().removeImage(this);
            PozadiEntitaLoader.getPracovniCache().removeImage(this);
        }

        fireChanged();
    }

    @Override
    public Double getKvalita()
    {
        Double ret = null;
        // Only photos get a value: the crop width in photo pixels divided by the page width
        // including bleeds, so a crop 1800 px wide on a page 2000 wide gives 0.9. Any failure,
        // such as a null position, yields null.
        if (this.getEntita() instanceof Fotka) {
             try {
                Fotka fotka = (Fotka) this.getEntita();
            Rectangle vyrez = OrezUtils.vypoctiVyrez(new Dimension(fotka.getRozliseniX(), fotka.getRozliseniY()),
                    getStrana().getRozmerySpady().width, getStrana().getRozmerySpady().height, getRealZoom(), getPosX(), getPosY(), false);
            ret = vyrez.getWidth() / getStrana().getRozmerySpady().getWidth();
             } catch (Exception ex) {                 
                 ret = null;
             }
        }
        return ret;
    }

    @Override
    protected AbstractPozadi clone() throws CloneNotSupportedException
    {
        // A fresh object is built instead of calling super.clone(), so the clone gets its own
        // loader.
        PozadiEntita pozadi = new PozadiEntita();
        // The clone gets its own transformation with the same settings.
        pozadi.setTransformace(new TransformaceObject());
        transformace.copyto(pozadi.getTransformace());
        // setDvoustrana runs before any content is set, so its resetZoom returns without changing
        // the zoom.
        if (this.isDvoustrana()) {
            pozadi.setSpadOffsetX(getSpadOffsetX());
            pozadi.setSpadOffsetY(getSpadOffsetY());
            pozadi.setDvoustrana(true);
        }
        // Cloning a photo marks it as used once more, and setEntita may reset the position and
        // zoom.
        pozadi.setEntita(this.entita);
        // Position and zoom are copied after setEntita so that its reset does not overwrite them.
        pozadi.setPosX(posX);
        pozadi.setPosY(posY);
        pozadi.setZoom(zoom);
        return pozadi;        
    }

    

}
