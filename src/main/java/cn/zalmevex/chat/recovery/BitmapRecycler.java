package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;

/**
 * Keeps no bitmaps. Every get allocates a new one, and every bitmap handed back is recycled
 * immediately.
 */
public class BitmapRecycler implements BitmapPool {
    @Override
    public void recycleBitmap(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    @NonNull
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        return createBitmap(width, height, config);
    }

    @Override
    @NonNull
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void clearMemory() {
        // do nothing
    }

    @Override
    public void trimMemory(float level) {
        // do nothing
    }

    @Override
    public void trimLevel(int level) {
        // do nothing
    }

    @Override
    public long getMaxSize() {
        // Zero capacity, since nothing is retained.
        return 0;
    }
}
