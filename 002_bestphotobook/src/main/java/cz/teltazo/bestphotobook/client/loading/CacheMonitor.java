/*
 * Holds a static registry of image caches that loaders add on first use, so all of them can be
 * listed or emptied at once. Each instance also runs a thread that just sleeps until it is
 * interrupted.
 */
package cz.teltazo.bestphotobook.client.loading;

import java.util.ArrayList;

public class CacheMonitor implements Runnable {

    private static ArrayList<ImageCache> caches = new ArrayList<ImageCache>();
    private Thread vlakno = new Thread(this, "CacheMonitor");

    public static boolean addMonitor(ImageCache cache) {
        return caches.add(cache);
    }

    public static void emptyAll() {
        for (ImageCache imageCache : caches) {
            if (!imageCache.isGlobal()) {
                imageCache.emptyCache();
            }
        }
    }

    public static ArrayList<ImageCache> getAll() {
        return caches;
    }

    public CacheMonitor() {
        vlakno.start();
    }

    @Override
    public void run() {
        while (!vlakno.isInterrupted()) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // Catching the exception clears the interrupt flag, so the flag is set again to
                // end the loop.
                vlakno.interrupt();
            }
        }
    }
}
