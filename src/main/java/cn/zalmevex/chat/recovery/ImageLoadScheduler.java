/*
 * Turns a batch of bitmap request builders into a task that runs on the main thread. loadBitmaps
 * cancels the task from the previous call, fills in a default Bitmap.Config from the decode
 * format, asks allocate how many bitmaps of each request fit into free cache space plus pool
 * capacity, and posts a BitmapLoadTask with that plan. pendingRequest holds the latest task so the
 * next call can cancel it.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.Util;

import java.util.HashMap;
import java.util.Map;

public final class ImageLoadScheduler {
    public final MemoryCache memoryCache;
    public final BitmapPool bitmapPool;
    public final DecodeFormat decodeFormat;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public BitmapLoadTask pendingRequest;

    public ImageLoadScheduler(MemoryCache memoryCache, BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        this.memoryCache = memoryCache;
        this.bitmapPool = bitmapPool;
        this.decodeFormat = decodeFormat;
    }

    public void loadBitmaps(BitmapRequest.BitmapRequestBuilder... builders) {
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }

        BitmapRequest[] requests = new BitmapRequest[builders.length];
        for (int i = 0; i < builders.length; i++) {
            BitmapRequest.BitmapRequestBuilder builder = builders[i];

            // Assign default config if unset.
            if (builder.getConfig() == null) {
                // The config sets bytes per pixel in getSize (4 for ARGB_8888, 2 for RGB_565), so
                // it must be set before allocate runs; the caller's builder itself is changed.
                builder.setConfig(decodeFormat == DecodeFormat.PREFER_ARGB_8888
                        ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            }

            requests[i] = builder.build();
        }

        WeightedRotator weightedRotator = allocate(requests);
        pendingRequest = new BitmapLoadTask(bitmapPool, memoryCache, weightedRotator);
        // post queues the task on the main looper, so it runs after this method returns.
        mainHandler.post(pendingRequest);
    }

    @Internal
    public WeightedRotator allocate(BitmapRequest... requests) {
        // Free cache space plus the pool's capacity; with BitmapRecycler as the pool the second
        // term is 0.
        long availableSize = memoryCache.getMaxSize() - memoryCache.getCurrentSize() + bitmapPool.getMaxSize();

        int total = 0;
        for (BitmapRequest request : requests) {
            total += request.getCount();
        }
        // Each request gets space in proportion to its count, then integer-divided by one bitmap's
        // byte size: with 8,000,000 bytes free and counts 1 and 3, scaleFactor is 2,000,000, and a
        // 100x100 ARGB_8888 request (40,000 bytes) with count 3 gets 6,000,000 / 40,000 = 150.
        float scaleFactor = (float) availableSize / total;

        Map<BitmapRequest, Integer> map = new HashMap<BitmapRequest, Integer>();
        for (BitmapRequest request : requests) {
            // scaledCount / (size)
            map.put(request, Math.round(request.getCount() * scaleFactor) / getSize(request));
        }

        return new WeightedRotator(map);
    }

    public static int getSize(BitmapRequest request) {
        // Glide computes width times height times the config's bytes per pixel.
        return Util.getBitmapByteSize(request.getWidth(), request.getHeight(), request.getConfig());
    }
}
