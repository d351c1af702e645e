/*
 * Models a page background drawn by a renderer class chosen by a short name. The constructor turns
 * the name into a class in the special render package, loads it by reflection and instantiates it.
 * setStrana forwards the page to the renderer, getPrvekAsBufferedImage has it paint into a new
 * opaque image, and doPaintPopredi paints its foreground. A VykreslovacAnotace annotation on the
 * renderer class, when present, supplies a range value; the background always reports itself
 * present and has no quality value.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.render.VykreslovacStranaSpecial;
import cz.teltazo.bestphotobook.client.render.special.VykreslovacAnotace;
import cz.teltazo.bestphotobook.client.render.special.VykreslovacAnotaceRozsah;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;

public class PozadiSpecial extends AbstractPozadi
{

    /**
     * The renderer instance; all painting is delegated to it.
     */
    private VykreslovacStranaSpecial vykreslovac;

    /**
     * Short name only; the package prefix is added by vykreslovacClassName.
     */
    private String vykreslovacClassName;

    public PozadiSpecial(String vykreslovacClassName)
    {
        super();
        // A class that is missing or cannot be instantiated makes the constructor throw a
        // RuntimeException.
        this.setVykreslovacClassName(vykreslovacClassName);
    }

    public static String vykreslovacClassName(String vykreslovacName)
    {
        // "Mapa" resolves to cz.teltazo.bestphotobook.client.render.special.VykreslovacMapa.
        return "cz.teltazo.bestphotobook.client.render.special.Vykreslovac" + vykreslovacName;
    }

    @Override
    public void setStrana(StranaPlusPozadi stranaNew)
    {
        super.setStrana(stranaNew);
        // The null check skips forwarding the page while no renderer exists.
        if (vykreslovac != null) {
            vykreslovac.setEntita(stranaNew);
        }
    }

    public String getVykreslovacClassName()
    {
        return vykreslovacClassName;
    }

    public String getVykreslovacClassNameWithBase()
    {
        return vykreslovacClassName(vykreslovacClassName);
    }

    public Class<VykreslovacStranaSpecial> getVykreslovacClassInstance()
    {
        try {
            // The class is looked up again on every call; a lookup failure is rethrown naming the
            // short name.
            return (Class<VykreslovacStranaSpecial>) Class.forName(getVykreslovacClassNameWithBase());
        } catch (Exception ex) {
            throw new RuntimeException("Vykreslovac class " + vykreslovacClassName + " not found", ex);
        }
    }

    private void setVykreslovacClassName(String vykreslovacClassName)
    {
        this.vykreslovacClassName = vykreslovacClassName;
        try {
            // newInstance needs an accessible no-argument constructor; any failure is wrapped in a
            // RuntimeException.
            this.vykreslovac = getVykreslovacClassInstance().newInstance();
        } catch (Exception ex) {
            throw new RuntimeException("Vykreslovac class " + vykreslovacClassName + " new error", ex);
        }
    }
    
    public boolean hasVykreslovacAnotace()
    {
        // Reads the annotation from the renderer class on each call.
        return getVykreslovacClassInstance().getAnnotation(VykreslovacAnotace.class) != null;
    }
    
    public VykreslovacAnotaceRozsah getVykreslovacAnotaceRozsah()
    {
        VykreslovacAnotace annotation = getVykreslovacClassInstance().getAnnotation(VykreslovacAnotace.class);
        if (annotation == null) {
            return null;
        } else {
            return annotation.value();
        }
    }

    @Override
    public BufferedImage getPrvekAsBufferedImage(Dimension rozeryStrany, Dimension rozmeryPruhled, ImageQuality quality, boolean leva)
    {

        // The image has the visible size and the opaque type of the render quality, and the
        // renderer paints over it.
        BufferedImage image = new BufferedImage(rozmeryPruhled.width, rozmeryPruhled.height, quality.getRenderQuality().getTypeOpaque());
        Graphics2D g2 = image.createGraphics();

        if (vykreslovac != null) {
            if (quality.equals(ImageQuality.TISK)) {
                vykreslovac.doPaint(g2, rozmeryPruhled, quality);
            } else {
                vykreslovac.doPaint(g2, rozmeryPruhled, quality);
            }
        }
        g2.dispose();
        return image;
    }

    @Override
    public boolean hasPozadi()
    {
        return true;
    }

    /**
     * Events are ignored, so nothing is redrawn on a property change.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        // not supported yet
    }

    @Override
    public Double getKvalita()
    {
        return null;
    }

    public void doPaintPopredi(Graphics2D g2, Dimension vnejsiRozmery, ImageQuality quality)
    {
        if (vykreslovac != null) {
            vykreslovac.doPaintPopredi(g2, vnejsiRozmery, quality);
        }
    }

    @Override
    protected AbstractPozadi clone() throws CloneNotSupportedException
    {
        // The clone keeps only the renderer name and gets a new renderer instance, without the
        // page.
        PozadiSpecial clone = new PozadiSpecial(this.vykreslovacClassName);
        return clone;
    }
}
