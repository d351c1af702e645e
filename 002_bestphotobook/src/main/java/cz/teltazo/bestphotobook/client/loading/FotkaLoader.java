/*
 * Loads photo images by quality through two shared caches keyed by the photo's serial number: a
 * 400-entry cache of 200×200 thumbnails and a 10-entry cache of fully decoded working images.
 * Print quality is never cached and is read from disk on each request. The base class's getCached
 * checks isCached, fills the cache with doCache when needed, then reads the image back with
 * getImage. Sized requests go through the same path and scale the result.
 */
package cz.teltazo.bestphotobook.client.loading;

import cz.teltazo.bestphotobook.client.model.Fotka;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.utils.image.ImageUtils;
import cz.teltazo.utils.image.ThumbnailUtils;

import java.awt.Dimension;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

public class FotkaLoader extends Loader<Fotka> {

    private static ImageCache<Integer, BufferedImage> nahledCache;
    private static ImageCache<Integer, BufferedImage> pracovniCache;

    /**
     * Created lazily on first call and registered with the monitor, so later calls share one
     * instance.
     */
    public static ImageCache<Integer, BufferedImage> getNahledCache() {
        if (nahledCache == null) {
            nahledCache = new ImageCache<Integer, BufferedImage>("Fotka-Nahled", 400);
            CacheMonitor.addMonitor(nahledCache);
        }
        return nahledCache;
    }

    public static ImageCache<Integer, BufferedImage> getPracovniCache() {
        if (pracovniCache == null) {
            pracovniCache = new ImageCache<Integer, BufferedImage>("Fotka-Pracovni", 10);
            CacheMonitor.addMonitor(pracovniCache);
        }
        return pracovniCache;
    }

    public FotkaLoader(Fotka entita) {
        super(entita);
    }

    @Override
    public boolean isCached(ImageQuality quality) {
        if (ImageQuality.NAHLED.equals(quality)) {
            // The cache lookup also counts a read and refreshes the entry's access time.
            return getNahledCache().getImage(entita.getSerial()) != null;
        } else if (ImageQuality.TISK.equals(quality)) {
            // Reporting print quality as cached makes getCached skip doCache and go straight to
            // the disk read in getImage.
            return true;
        } else {//ImageQuality.PRACOVNI
            return getPracovniCache().getImage(entita.getSerial()) != null;
        }
    }

    @Override
    public void doCache(ImageQuality quality) {
        if (ImageQuality.NAHLED.equals(quality)) {
            BufferedImage image = ThumbnailUtils.getImage(entita.getFile(quality), new Dimension(200, 200));
            getNahledCache().putImage(image, entita.getSerial());
        } else {//ImageQuality.PRACOVNI
            try {
                // A read failure is only logged, and the cache then holds nothing for this serial.
                getPracovniCache().putImage(ImageIO.read(entita.getFile(quality)), entita.getSerial());
            } catch (Exception ex) {
                logError(ex, quality);
            }
        }
    }

    @Override
    protected BufferedImage getImage(ImageQuality quality) {
        try {
            if (ImageQuality.NAHLED.equals(quality)) {
                return getNahledCache().getImage(entita.getSerial());
            } else if (ImageQuality.PRACOVNI.equals(quality)) {
                return getPracovniCache().getImage(entita.getSerial());
            } else {//ImageQuality.TISK
                return ImageIO.read(entita.getFile(quality));
            }
        } catch (Exception ex) {
            logError(ex, quality);
            // The cause appears only in the log; the thrown exception carries none.
            throw new RuntimeException();
        }
    }

    @Override
    public boolean isCached(Dimension rozmery, ImageQuality quality) {
        return isCached(quality);
    }

    @Override
    public void doCache(Dimension rozmery, ImageQuality quality) {
        doCache(quality);
    }

    @Override
    protected BufferedImage getImage(Dimension rozmery, ImageQuality quality) {
        // getCached fills a missing cache entry first, so each sized call rescales the cached
        // image to the requested width and height.
        BufferedImage image = getCached(quality);
        BufferedImage result = ImageUtils.scale(image, quality.getRenderQuality(), false, rozmery.width, rozmery.height);
        return result;
    }
}
