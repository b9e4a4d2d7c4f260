package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;

/**
 * How many bitmaps of one size and config to put in the pool ahead of time.
 */
public final class BitmapRequest {
    public final int width;
    public final int height;
    public final Bitmap.Config config;
    public final int count;

    public BitmapRequest(int width, int height, Bitmap.Config config, int count) {
        this.width = width;
        this.height = height;
        this.config = config;
        this.count = count;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Bitmap.Config getConfig() {
        return config;
    }

    public int getCount() {
        return count;
    }

    /**
     * Collects a request's size and config; the count is one unless set.
     */
    public static class BitmapRequestBuilder {
        public final int width;
        public final int height;
        public Bitmap.Config config;
        public int count = 1;

        public BitmapRequestBuilder(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public Bitmap.Config getConfig() {
            return config;
        }

        public BitmapRequestBuilder setConfig(Bitmap.Config config) {
            this.config = config;
            return this;
        }

        public BitmapRequest build() {
            return new BitmapRequest(width, height, config, count);
        }
    }
}
