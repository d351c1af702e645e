/*
 * Loads resource images, keyed by the resource's id, into two caches marked global, so
 * CacheMonitor.emptyAll leaves them untouched. Working and print quality share one 20-entry cache
 * and previews use a 200-entry one; other qualities are rejected. Unlike the other loaders,
 * doCache does nothing, and getImage itself decodes and stores a missing image, so getCached
 * always reaches the load. Sized requests are supported only for previews.
 */
package cz.teltazo.bestphotobook.client.loading;

import cz.teltazo.bestphotobook.client.model.Resource;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.utils.image.ImageUtils;

import java.awt.Dimension;
import java.awt.image.BufferedImage;

public class ResourcesLoader extends Loader<Resource> {

    private static ImageCache<Long, BufferedImage> nahledCache;
    private static ImageCache<Long, BufferedImage> resourcesCache;

    public static ImageCache<Long, BufferedImage> getNahledCache() {
        if (nahledCache == null) {
            nahledCache = new ImageCache<Long, BufferedImage>("Resources-Nahled", 200);
            nahledCache.setGlobal(true);
            CacheMonitor.addMonitor(nahledCache);
        }
        return nahledCache;
    }

    public static ImageCache<Long, BufferedImage> getResourceCache() {
        if (resourcesCache == null) {
            resourcesCache = new ImageCache<Long, BufferedImage>("Resources-Cache", 20);
            resourcesCache.setGlobal(true);
            CacheMonitor.addMonitor(resourcesCache);
        }
        return resourcesCache;
    }

    public ResourcesLoader(Resource entita) {
        super(entita);
    }

    private ImageCache<Long, BufferedImage> getCache(ImageQuality quality) {
        ImageCache<Long, BufferedImage> cache = null;
        // Working and print share one cache under the same id, so an image decoded for either
        // quality is returned for the other.
        if (quality.equals(ImageQuality.PRACOVNI) | quality.equals(ImageQuality.TISK)) {
            cache = getResourceCache();
        } else if (quality.equals(ImageQuality.NAHLED)) {
            cache = getNahledCache();
        } else {
            throw new UnsupportedOperationException("Nepodporovana kvalita");
        }
        return cache;
    }

    @Override
    public boolean isCached(ImageQuality quality) {
        // containsKey, unlike the cache's getImage, neither counts a read nor refreshes the
        // entry's access time.
        return getCache(quality).containsKey(entita.getId());
    }

    @Override
    public void doCache(ImageQuality quality) {
        // The base implementation is empty; loading happens in getImage.
        super.doCache(quality);
    }

    @Override
    public BufferedImage getImage(ImageQuality quality) {
        //Cache
        ImageCache<Long, BufferedImage> cache = getCache(quality);
        if (cache.getImage(entita.getId()) == null) {
            try {
                BufferedImage image = ImageUtils.decode(entita.getFile(quality));
                cache.putImage(image, entita.getId());
            } catch (Exception ex) {
                // Only a message is logged, without the exception, and the lookup below then
                // returns null for this id.
                log.error("Chyba getImage class:" + ((Resource) entita).getClass().getSimpleName() + " id:" + entita.getId() + " file:" + entita.getFile(quality));
            }
        }
        return cache.getImage(entita.getId());
    }

    @Override
    public boolean isCached(Dimension rozmery, ImageQuality quality) {
        if (quality.equals(ImageQuality.NAHLED)) {
            return getCache(quality).containsKey(entita.getId());
        } else {
            // Any quality but preview throws here, so getCached with dimensions works only for
            // previews.
            throw new UnsupportedOperationException("Scale isCached " + quality);
        }
    }

    @Override
    public BufferedImage getImage(Dimension rozmery, ImageQuality quality) {
        if (quality.equals(ImageQuality.NAHLED)) {
            BufferedImage result = getImage(quality);
            // A failed load yields null, which is returned unscaled.
            if (result != null) {//error loading Resource
                result = ImageUtils.scale(result, quality.getRenderQuality(), true, rozmery.width, rozmery.height);
            }
            return result;
        } else {
            throw new UnsupportedOperationException("Scale getImage " + quality);
        }
    }

    /**
     * Key that pairs a resource id with a size. Equality and hash cover both fields and treat two
     * nulls as equal.
     */
    class ResourceKey {

        private Long id;
        private Dimension dimension;

        ResourceKey(Long id, Dimension dimension) {
            this.id = id;
            this.dimension = dimension;
        }

        public Dimension getDimension() {
            return dimension;
        }

        public Long getId() {
            return id;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final ResourceKey other = (ResourceKey) obj;
            // The != check is a shortcut for the same reference or two nulls; otherwise equals
            // decides, so two distinct Long objects with the same value still match.
            if (this.id != other.id && (this.id == null || !this.id.equals(other.id))) {
                return false;
            }
            if (this.dimension != other.dimension && (this.dimension == null || !this.dimension.equals(other.dimension))) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Starts from 3 and folds in each field times 79, with a null counting as 0; with both
            // fields null the hash is 79 × 237 = 18723.
            int hash = 3;
            hash = 79 * hash + (this.id != null ? this.id.hashCode() : 0);
            hash = 79 * hash + (this.dimension != null ? this.dimension.hashCode() : 0);
            return hash;
        }
    }
}
