/*
 * Loads images of elements from the element's underlying photo file and applies the element's
 * transformation, with the element object itself as the cache key. Working images and 200×200
 * previews are cached, 20 entries each, and one working-quality load fills both caches. Print and
 * export images are built anew on each call, falling back to the working-quality file when the
 * full-quality one cannot be read.
 */
package cz.teltazo.bestphotobook.client.loading;

import cz.teltazo.bestphotobook.client.model.Prvek;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.utils.image.SmoothScaleUtils;

import java.awt.Dimension;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

public class PrvekLoader extends Loader<Prvek> {

    private static ImageCache<Prvek, BufferedImage> pracovniCache;
    private static ImageCache<Prvek, BufferedImage> nahledCache;

    public static ImageCache<Prvek, BufferedImage> getPracovniCache() {
        if (pracovniCache == null) {
            pracovniCache = new ImageCache<Prvek, BufferedImage>("Prvek-Pracovni", 20);
            CacheMonitor.addMonitor(pracovniCache);
        }
        return pracovniCache;
    }

    public static ImageCache<Prvek, BufferedImage> getNahledCache() {
        if (nahledCache == null) {
            nahledCache = new ImageCache<Prvek, BufferedImage>("Prvek-Nahled", 20);
            CacheMonitor.addMonitor(nahledCache);
        }
        return nahledCache;
    }

    public PrvekLoader(Prvek entita) {
        super(entita);
    }

    @Override
    public boolean isCached(ImageQuality quality) {
        if (ImageQuality.NAHLED.equals(quality)) {
            return getNahledCache().getImage(entita) != null;
        } else if (ImageQuality.PRACOVNI.equals(quality)) {
            return getPracovniCache().getImage(entita) != null;
        }
        //cache nebo nema smysl
        return true;
    }

    @Override
    public void doCache(ImageQuality quality) {
        if (ImageQuality.NAHLED.equals(quality)) {
            // Previews come only from the working image, so a preview request triggers the full
            // working load.
            doCache(ImageQuality.PRACOVNI);
        } else if (ImageQuality.PRACOVNI.equals(quality)) {//ImageQuality.PRACOVNI
            try {
                BufferedImage image = ImageIO.read(entita.getFotka().getFile(quality));
                // Both cache entries hold the transformed image, so readers never reapply the
                // transformation.
                image = entita.getTransformace().process(image);
                getPracovniCache().putImage(image, entita);
                image = SmoothScaleUtils.getFittedImage(image, 200, 200);
                getNahledCache().putImage(image, entita);
            } catch (Exception ex) {
                logError(ex, quality);
                // Wrapping keeps the cause, so the caller sees the failure rather than a missing
                // image.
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
                BufferedImage image;
                try {
                    image = loadImage(entita.getFotka().getFile(quality));
                } catch (Exception ex) {
                    // Any exception from the full-quality load falls back to the working-quality
                    // file; a failure there reaches the outer catch.
                    image = loadImage(entita.getFotka().getFile(ImageQuality.PRACOVNI));
                }
                // Applied to whichever file was read, so the fallback image is transformed the
                // same way.
                image = entita.getTransformace().process(image);
                return image;
            } else {
                // Caught below, logged and rethrown wrapped in a RuntimeException.
                throw new UnsupportedOperationException("Unsupported ImageQuality");
            }
        } catch (Exception ex) {
            logError(ex, quality);
            throw new RuntimeException(ex);
        }
    }

    @Override
    protected BufferedImage getImage(Dimension rozmery, ImageQuality quality) {
        // Uses getImage, not getCached, so for NAHLED and PRACOVNI the image is cached here first
        // when it is missing.
        if (!isCached(quality)) {
            doCache(quality);
        }
        BufferedImage image = getImage(quality);
        // Scales to exactly the requested width and height, whatever the quality.
        image = SmoothScaleUtils.getScaledImage(image, rozmery.width, rozmery.height);
        log.debug("Loading Image>>> size:" + new Dimension(image.getWidth(), image.getHeight()));
        return image;
    }
}
