/*
 * Wraps one cached image with its key and the time it was last read, and orders entries so the
 * most recently accessed come first.
 */
package cz.teltazo.bestphotobook.client.loading;

import java.awt.image.BufferedImage;
import java.util.Date;

/**
 * Jednotka cache
 * @param <K> klic
 * @param <T> obrazek
 */
class CachedImage<K, T extends BufferedImage> implements Comparable<CachedImage<K, T>> {

    private T image;
    private Long lastAccess;
    private K key;

    CachedImage(T image, K key) {
        this.image = image;
        this.key = key;
        updateLastAccess();
    }

    public long getSize() {
        if (image == null) {
            return 0;
        }
        return 0;
    }

    public T getImage() {
        return image;
    }

    public void setImage(T image) {
        this.image = image;
    }

    public Long getLastAccess() {
        return lastAccess;
    }

    public void setLastAccess(Long lastAccess) {
        this.lastAccess = lastAccess;
    }

    public void updateLastAccess() {
        lastAccess = new Date().getTime();
    }

    public K getKey() {
        return key;
    }

    public void setKey(K key) {
        this.key = key;
    }

    @Override
    public int compareTo(CachedImage<K, T> other) {
        // Compares the other entry's time to this one, which reverses the natural order: an entry
        // read at 200 ms sorts before one read at 100 ms, so the oldest entries sit at the end of
        // a sorted list.
        return other.getLastAccess().compareTo(lastAccess);
    }
}
