package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;

import java.util.Collection;

/**
 * Bitmap cache keyed by URL string; the same key must be passed to put, get and remove, and keys()
 * lists the stored keys.
 */
public interface ImageCache {

    /**
     * Adds a new Bitmap to the cache.
     *
     * @param url      Key for the Bitmap to be saved
     * @param imgBitmap Bitmap to be saved
     */
    boolean put(String url, Bitmap imgBitmap);

    /**
     * Removes a Bitmap from the cache.
     *
     * @param url Key identifying the Bitmap to be removed
     * @return Removed Bitmap
     */
    Bitmap remove(String url);

    /**
     * Clear the cache
     */
    void clear();

    /**
     * Returns key set
     *
     * @return collection with keys
     */
    Collection<String> keys();

    /**
     * Retrieves a Bitmap from the cache.
     *
     * @param url Key identifying the Bitmap
     * @return Retrieved Bitmap
     */
    Bitmap get(String url);
}
