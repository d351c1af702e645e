/*
 * Loads background images into a working cache and a 200×200 preview cache of 20 entries each,
 * with the background entity object itself as the key. Only backgrounds that wrap a photo or a
 * resource background are looked up in the caches; for anything else, isCached answers yes and
 * getImage does the work. One working-quality load transforms the image and fills both caches.
 * Print and export images are read and transformed again on each call.
 */
package cz.teltazo.bestphotobook.client.loading;

import cz.teltazo.bestphotobook.client.model.Fotka;
import cz.teltazo.bestphotobook.client.model.PozadiEntita;
import cz.teltazo.bestphotobook.client.model.ResourcePozadi;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.utils.image.SmoothScaleUtils;

import java.awt.Dimension;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

public class PozadiEntitaLoader extends Loader<PozadiEntita> {

    private static ImageCache<PozadiEntita, BufferedImage> pracovniCache;
    private static ImageCache<PozadiEntita, BufferedImage> nahledCache;

    public static ImageCache<PozadiEntita, BufferedImage> getPracovniCache() {
        if (pracovniCache == null) {
            pracovniCache = new ImageCache<PozadiEntita, BufferedImage>("PozadiEntita-Pracovni", 20);
            CacheMonitor.addMonitor(pracovniCache);
        }
        return pracovniCache;
    }

    public static ImageCache<PozadiEntita, BufferedImage> getNahledCache() {
        if (nahledCache == null) {
            nahledCache = new ImageCache<PozadiEntita, BufferedImage>("PozadiEntita-Nahled", 20);
            CacheMonitor.addMonitor(nahledCache);
        }
        return nahledCache;
    }

    public PozadiEntitaLoader(PozadiEntita entita) {
        super(entita);
    }

    @Override
    public boolean isCached(ImageQuality quality) {
        // The single | evaluates both instanceof checks. Print, export and other wrapped types
        // fall through to true, so getCached skips doCache for them.
        if (entita.getEntita() instanceof Fotka | entita.getEntita() instanceof ResourcePozadi) {
            if (ImageQuality.NAHLED.equals(quality)) {
                return getNahledCache().getImage(entita) != null;
            } else if (ImageQuality.PRACOVNI.equals(quality)) {
                return getPracovniCache().getImage(entita) != null;
            }
        }
        //cache nebo nema smysl
        return true;
    }

    @Override
    public void doCache(ImageQuality quality) {
        if (ImageQuality.NAHLED.equals(quality)) {
            // A preview is produced only as a by-product of the working image, so one file read
            // fills both caches.
            doCache(ImageQuality.PRACOVNI);
        } else if (ImageQuality.PRACOVNI.equals(quality)) {//ImageQuality.PRACOVNI
            try {
                BufferedImage image = ImageIO.read(entita.getFile(quality));
                // The transformation is applied before storing, so cached images already carry it
                // and later reads need no further processing.
                image = entita.getTransformace().process(image);
                getPracovniCache().putImage(image, entita);
                image = SmoothScaleUtils.getFittedImage(image, 200, 200);
                getNahledCache().putImage(image, entita);
            } catch (Exception ex) {
                logError(ex, quality);
                throw new RuntimeException(ex);
            }
        }
    }

    @Override
    protected BufferedImage getImage(ImageQuality quality) {
        try {
            if (ImageQuality.NAHLED.equals(quality)) {
                return getNahledCache().getImage(entita);
            } else if (ImageQuality.PRACOVNI.equals(quality)) {
                return getPracovniCache().getImage(entita);
            } else if (ImageQuality.TISK.equals(quality)|ImageQuality.EXPORT.equals(quality)) {
                // A resource background at print or export quality reuses the working cache entry,
                // which gives null when that entry is not there.
                if (entita.getEntita() instanceof ResourcePozadi) {
                    return getPracovniCache().getImage(entita);
                }
                // Other backgrounds load the full file for this quality each time and apply the
                // transformation without caching the result.
                BufferedImage image = loadImage(entita.getFile(quality));
                image = entita.getTransformace().process(image);
                return image;
            } else {
                // This exception is caught below, logged and rethrown wrapped in a
                // RuntimeException.
                throw new UnsupportedOperationException("Unsupported ImageQuality");
            }
        } catch (Exception ex) {
            logError(ex, quality);
            throw new RuntimeException(ex);
        }
    }

    @Override
    protected BufferedImage getImage(Dimension rozmery, ImageQuality quality) {
        // Uses getImage, not getCached, so for NAHLED and PRACOVNI a missing image is cached here
        // first.
        if (!isCached(quality)) {
            doCache(quality);
        }
        BufferedImage image = getImage(quality);
        // Scales to the exact requested width and height after any caching done above.
        image = SmoothScaleUtils.getScaledImage(image, rozmery.width, rozmery.height);
        log.debug("Loading Image>>> size:" + new Dimension(image.getWidth(), image.getHeight()));
        return image;
    }
}
