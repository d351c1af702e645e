/*
 * Reports and prepares a page's cached state by delegating to the loaders of the images the page
 * depends on. For a template page, each element with a photo supplies its own loader. For a page
 * with a background, an entity background supplies its loader. isCached asks each of those loaders
 * whether it already holds an image at the requested quality, and doCache asks each one to produce
 * that image. Calling doCache first therefore lets a later isCached return true.
 */
package cz.teltazo.bestphotobook.client.loading;

import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.PozadiEntita;
import cz.teltazo.bestphotobook.client.model.Prvek;
import cz.teltazo.bestphotobook.client.model.StranaPlusPozadi;
import cz.teltazo.bestphotobook.client.model.StranaPlusSablona;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.utils.TransformacePomeru;

import java.awt.Dimension;
import java.awt.image.BufferedImage;

public class StranaLoader extends Loader<AbstractStrana>
{
    public StranaLoader(AbstractStrana entita)
    {
        super(entita);
    }

    @Override
    public boolean isCached(Dimension rozmery, ImageQuality quality)
    {
        TransformacePomeru tpStrany = new TransformacePomeru();
        tpStrany.setMaxPomer(entita.getRozmery(), rozmery);
        // The first uncached dependency throws so that both checks end at once, and the catch
        // turns that into false. Reaching the return means every dependency was cached, which
        // includes a page that has none.
        try {
                // The two type checks are separate ifs, so an entity of both page types has both
                // sets of dependencies checked.
                if (getEntita() instanceof StranaPlusSablona)
                {
                        StranaPlusSablona s = (StranaPlusSablona)getEntita();
                        for (Prvek p : s.getPrvky())
                        {
                                // Elements without a photo have nothing to load, so they are
                                // skipped rather than treated as uncached.
                                if (p.getFotka() != null)
                                        if (!p.getLoader().isCached(quality))
                            throw new InterruptedException();
                        }
                }
                if (getEntita() instanceof StranaPlusPozadi)
                {
                        StranaPlusPozadi s = (StranaPlusPozadi)getEntita();
                        if (s.getPozadi() instanceof PozadiEntita)
                        {
                                PozadiEntita p = (PozadiEntita)s.getPozadi();
                                if (!p.getLoader().isCached(quality))
                            throw new InterruptedException();
                        }
                }
                return true;
        }
        catch (InterruptedException ex)
        {
            return false;
        }
    }

    @Override
    public void doCache(Dimension rozmery, ImageQuality quality) {
        TransformacePomeru tpStrany = new TransformacePomeru();
        tpStrany.setMaxPomer(entita.getRozmery(), rozmery);
        
        if (getEntita() instanceof StranaPlusSablona)
        {
                StranaPlusSablona s = (StranaPlusSablona)getEntita();
                for (Prvek p : s.getPrvky())
                {
                        // getCached is called only to fill the element loader's cache; the
                        // returned image is discarded.
                        if (p.getFotka() != null)
                            p.getLoader().getCached(quality);
                }
        }
        if (getEntita() instanceof StranaPlusPozadi)
        {
                StranaPlusPozadi s = (StranaPlusPozadi)getEntita();
                if (s.getPozadi() instanceof PozadiEntita)
                {
                        PozadiEntita p = (PozadiEntita)s.getPozadi();
                        p.getLoader().getCached(quality);
                }
        }
    }

    @Override
    protected BufferedImage getImage(ImageQuality quality) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    protected BufferedImage getImage(Dimension rozmery, ImageQuality quality) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
