package cz.teltazo.bestphotobook.client.loading;

import java.awt.image.BufferedImage;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cache obrazku. Kazda cache ma svoje limity.
 * 
 * @param <K> klic cache
 * @param <T> typ objektu obsazenych v cache
 */
public class ImageCache<K, T extends BufferedImage> implements ImageCacheMBean {

    /** Maximalni pocet obrazku v cache */
    public static final int CACHE_LIMIT = 20;
    /** jmeno cache */
    private String name;
    /** interni map */
    private ConcurrentHashMap<K, CachedImage<K, T>> map;
    /** cleaning thread */
    private CacheCleaningThread<K, T> cacheCleaningThread;
    /** globalni cache nemusi byt mazana */
    private boolean global = false;
    /* statistics */
    private Integer activityRead = 0;
    private Integer activityWrite = 0;

    /**
     * @param name název
     * @param cacheLimitSize maximální velikost (počet obrázků)
     */
    public ImageCache(String name, int cacheLimitSize) {
        this.name = name;
        map = new ConcurrentHashMap<K, CachedImage<K, T>>();
        // A limit of zero or less starts no cleaning thread. The cache is then unbounded, and
        // getLimitSize returns null.
        if (cacheLimitSize > 0) {
            cacheCleaningThread = new CacheCleaningThread<K, T>(map, cacheLimitSize);
            cacheCleaningThread.start();
        }
    }

    @Override
    public Integer getLimitSize() {
        if (cacheCleaningThread==null) {
            return null;
        }
        return cacheCleaningThread.getLimitSize();
    }

    /**
     * Vrati celkovou velikost ulozenych obrazku v MB
     * @return
     */
    public long getBytesSize() {
        long bytes = 0;
        for (CachedImage<K, T> image : map.values()) {
            bytes += image.getSize();
        }
        // Whole megabytes, truncated: 3,145,727 bytes give 2.
        return bytes / 1024 / 1024;
    }

    /**
     * Vrati pocet uloze vobjektu v cache
     * @return
     */
    @Override
    public int getCacheSize() {
        return map.size();
    }

    public T getImage(K key) {
        CachedImage<K, T> ci = map.get(key);
        // A hit refreshes the access time, which keeps the entry from being evicted next. A miss
        // returns null and is not counted.
        T retValue = null;
        if (ci != null) {
            addActivityRead();
            ci.updateLastAccess();
            retValue = ci.getImage();
        }
        return retValue;
    }

    /**
     * Overi jestli je objekt uz jiz v cache
     * @param key klic objektu
     * @return boolean
     */
    public boolean containsKey(K key) {
        return map.containsKey(key);
    }

    public void putImage(T image, K key) {
        // Replaces any entry under the same key, with a fresh access time.
        map.put(key, new CachedImage<K, T>(image, key));
        addActivityWrite();
    }

    public void removeImage(K key) {
        map.remove(key);
    }

    public void emptyCache() {
        map.clear();
    }
//statistics

    private void addActivityRead() {
        // The counters are shared between threads, so each increment and each read-and-reset runs
        // under the lock on this cache.
        synchronized (this) {
            activityRead = activityRead + 1;
        }
    }

    private void addActivityWrite() {
        synchronized (this) {
            activityWrite = activityWrite + 1;
        }
    }

    /**
     * Vrati cislo aktivity cache cteni a vynuluje ho
     * @return
     */
    public int getCacheActivityRead() {
        int activity;
        synchronized (this) {
            activity = activityRead;
            activityRead = 0;
        }
        return activity;
    }

    /**
     * Vrati cislo aktivity cache zapisu a vynuluje ho
     * @return
     */
    public int getCacheActivityWrite() {
        int activity;
        synchronized (this) {
            activity = activityWrite;
            activityWrite = 0;
        }
        return activity;
    }
    @Override
    public String getName() {
        return name;
    }

    /**
     * Global caches are skipped by CacheMonitor.emptyAll.
     */
    public boolean isGlobal() {
        return global;
    }

    public void setGlobal(boolean global) {
        this.global = global;
    }
}
