package cz.teltazo.bestphotobook.client.ui.importer;

import cz.teltazo.bestphotobook.client.CreatorResources;
import cz.teltazo.bestphotobook.client.loading.CacheMonitor;
import cz.teltazo.bestphotobook.client.loading.ImageCache;
import cz.teltazo.bestphotobook.client.loading.Loader;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.utils.image.ImageUtils;
import cz.teltazo.utils.image.ThumbnailUtils;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;

/**
 * Loader miniatury fotky ze zdroje
 *
 * 
 */
public class SourceImageLoader extends Loader<SourceImage> {
    // cache miniatur obrazku
    private static ImageCache<File, BufferedImage> nahledCache;
    public static ImageCache<File, BufferedImage> getNahledCache() {
        // Created on first use and shared by all loaders. The limit 400 is passed to ImageCache as
        // given.
        if (nahledCache == null) {
            nahledCache = new ImageCache<File, BufferedImage>("SourceImage-Nahled", 400);
            CacheMonitor.addMonitor(nahledCache);
        }
        return nahledCache;
    }

    public SourceImageLoader(SourceImage entita) {
        super(entita);
    }

    // Obrazek se necachuje, automaticky vrati true
    @Override
    public boolean isCached(ImageQuality quality) {
        // Always true, so nobody asks to cache the full image. getImage(quality) decodes it anew
        // each time.
        return true;
    }

    /**
     * Samotne nacteni obrazku - nacita se cely obrazek ze souboru
     * @return obrazek hledane fotky, pri chybe null
     */
    @Override
    public BufferedImage getImage(ImageQuality quality) {
        try {
            // Errors are printed and turned into null, so callers must handle a null image.
            return ImageUtils.decode(entita.getFile());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Nahled se hleda v cache, ostatni kvality se necachuji
    @Override
    public boolean isCached(Dimension rozmery, ImageQuality quality) {
        // Only previews live in the cache. Other qualities count as cached because getImage
        // computes them on demand.
        if (ImageQuality.NAHLED.equals(quality)) {
            return getNahledCache().containsKey(entita.getFile());
        }
        return true;
    }
    // Nacachuje nahled; pokud nejde nacist, ulozi ikonu chyby a fotku oznaci jako nepouzitelnou
    @Override
    public void doCache(Dimension rozmery, ImageQuality quality) {
        // On failure the error icon is cached under the file, so later lookups return the icon and
        // the file is not read again. Marking the image invalid lets the check thread report it.
        if (ImageQuality.NAHLED.equals(quality)) {
            BufferedImage image = ThumbnailUtils.getImage(entita.getFile(), rozmery);
            if (image==null) {
                entita.setValid(false);
                getNahledCache().putImage(CreatorResources.getImage("gtk-dialog-error", 48), entita.getFile());
            }
            else {
                getNahledCache().putImage(image, entita.getFile());
            }
        }
        else {
            // Only NAHLED should get here, since isCached is true for every other quality.
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }

    // Vraci zeskalovany obrazek
    @Override
    public BufferedImage getImage(Dimension rozmery, ImageQuality quality) {
        if (ImageQuality.NAHLED.equals(quality)) {
            return getNahledCache().getImage(entita.getFile());
        }
        // Other qualities decode the full file and then scale it, so quality must not be null
        // here.
        return ImageUtils.scale(getImage(quality), quality.getRenderQuality(), false, rozmery.width, rozmery.height);
    }
}
