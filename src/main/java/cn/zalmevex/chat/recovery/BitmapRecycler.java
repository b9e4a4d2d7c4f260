/*
 * Glide BitmapPool that stores nothing: put recycles the bitmap at once, and get and getDirty
 * always allocate a new one with Bitmap.createBitmap.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class BitmapRecycler implements BitmapPool {
    @Override
    public void put(Bitmap bitmap) {
        // Recycled immediately, so a caller must not draw or read this bitmap after passing it in.
        bitmap.recycle();
    }

    @Override
    @NonNull
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return getDirty(width, height, config);
    }

    @Override
    @NonNull
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void clearMemory() {
        // do nothing
    }

    @Override
    public void setSizeMultiplier(float level) {
        // do nothing
    }

    @Override
    public void trimMemory(int level) {
        // do nothing
    }

    @Override
    public long getMaxSize() {
        // A zero capacity adds nothing to budgets that include the pool size, such as
        // ImageLoadScheduler.allocate.
        return 0;
    }
}
