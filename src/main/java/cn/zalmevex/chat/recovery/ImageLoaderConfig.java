package cn.zalmevex.chat.recovery;

import android.content.Context;

public class ImageLoaderConfig {

    /**
     * The thumbnail cache: the share of the app's memory it may use and whether thumbnails are
     * also kept in the cache directory.
     */
    public static class ImageLoaderConfigBuilder {
        public final Context context;
        public final String cacheDir;
        public float memoryCacheRatio = 0.1f;
        public boolean diskCacheEnabled = true;

        public ImageLoaderConfigBuilder(Context context, String cacheDir) {
            this.context = context;
            this.cacheDir = cacheDir;
        }

        public void setMemoryCacheRatio(float ratio) {
            this.memoryCacheRatio = ratio;
        }
    }
}
