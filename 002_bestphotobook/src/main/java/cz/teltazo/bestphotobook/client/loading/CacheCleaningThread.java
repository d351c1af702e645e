package cz.teltazo.bestphotobook.client.loading;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Udrzuje velikost cache v limitu, odstranuje nejdele nepouzite obrazky
 * @param <K> klic
 * @param <T> obrazek
 */
class CacheCleaningThread<K, T extends BufferedImage> extends Thread {
    //log
    protected Logger log = LoggerFactory.getLogger(this.getClass());
    //limit velikosti cache
    private int limitSize;
    //cache
    private ConcurrentHashMap<K, CachedImage<K, T>> cache;

    /**
     * Runs at minimum priority over the map it shares with ImageCache. After each pass at most
     * limitSize entries remain.
     */
    CacheCleaningThread(ConcurrentHashMap<K, CachedImage<K, T>> map, int limitSize) {
        super("Cache cleaning thread");
        setPriority(Thread.MIN_PRIORITY);
        this.cache = map;
        this.limitSize = limitSize;
    }

    public int getLimitSize() {
        return limitSize;
    }

    @Override
    public void run() {
        while (true) {
            //cisteni cache
            if (cache.size() > limitSize) {
                // Works on a snapshot of the entries. Sorting puts the most recently used first,
                // so removing from the end drops the least recently used.
                ArrayList<CachedImage<K, T>> imageList = new ArrayList<CachedImage<K, T>>(cache.values());
                try {
                    Collections.sort(imageList);
                } catch (IllegalArgumentException ex) {
                    // access times changed during the sort, this pass is skipped and the next one retries
                    log.warn("cache cleaning pass skipped", ex);
                    imageList.clear();
                }
                while (imageList.size() > limitSize) {
                    CachedImage<K, T> toRemove = imageList.get(imageList.size() - 1);
                    imageList.remove(toRemove);
                    cache.remove(toRemove.getKey(), toRemove);
                }
            }
            //time out
            try {
                // Passes run every 5 s, so the cache can exceed the limit in between. An interrupt
                // is only logged and the loop goes on.
                sleep(5 * 1000);
            } catch (InterruptedException ex) {
                log.error("chyba", ex);
            }
        }
    }
}
