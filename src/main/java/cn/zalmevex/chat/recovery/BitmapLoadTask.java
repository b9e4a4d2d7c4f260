package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.MemoryCache;

/**
 * Makes the bitmaps a WeightedRotator hands out (sized by ImageLoadScheduler to fit) and puts them
 * in the pool, until the rotator is empty or the task is cancelled.
 */
public final class BitmapLoadTask implements Runnable {
    public final BitmapPool bitmapPool;
    public final MemoryCache memoryCache;
    public final WeightedRotator toPrefill;
    public boolean isCancelled;

    public BitmapLoadTask(BitmapPool bitmapPool, MemoryCache memoryCache, WeightedRotator toPrefill) {
        this.bitmapPool = bitmapPool;
        this.memoryCache = memoryCache;
        this.toPrefill = toPrefill;
    }

    public void cancel() {
        isCancelled = true;
    }

    @Override
    public void run() {
        while (!isCancelled && !toPrefill.isExhausted()) {
            BitmapRequest request = toPrefill.next();
            bitmapPool.put(Bitmap.createBitmap(request.getWidth(), request.getHeight(), request.getConfig()));
        }
    }
}
