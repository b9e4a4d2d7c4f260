package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.misatix.data.recover.core.recover.entity.ImageInfo;

/**
 * Loads thumbnails of found pictures into grid cells off the main thread: from a file, or from
 * the bytes between head and tail index of a cache file (ImageInfo). Thumbnails are decoded at
 * about the requested size and kept in a memory cache, and in the cache directory if enabled.
 */
public class ImageLoadManager {

    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    public final Context context;
    public final int width;
    public final int height;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public int loadingImage;
    public LruCache<String, Bitmap> memoryCache;
    public File diskCacheDir;

    public ImageLoadManager(Context context, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    public void setLoadingImage(int resId) {
        this.loadingImage = resId;
    }

    public void addImageCache(FragmentManager fragmentManager, ImageLoaderConfig.ImageLoaderConfigBuilder config) {
        int maxBytes = (int) (Runtime.getRuntime().maxMemory() * config.memoryCacheRatio);
        memoryCache = new LruCache<String, Bitmap>(maxBytes) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };
        diskCacheDir = config.diskCacheEnabled ? new File(config.cacheDir, "thumbs") : null;
    }

    /**
     * data is a File or an ImageInfo; other data is reported as failed.
     */
    public void loadImage(Object data, ImageView imageView, ImageLoadCallbacks.SimpleImageLoadListener listener) {
        String key = data instanceof ImageInfo
                ? ((ImageInfo) data).getImgPath() + "#" + ((ImageInfo) data).getHeadIndex() : String.valueOf(data);
        imageView.setTag(key);
        Bitmap cached = memoryCache == null ? null : memoryCache.get(key);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            listener.onLoaded(true);
            return;
        }
        if (loadingImage != 0) {
            imageView.setImageResource(loadingImage);
        }
        EXECUTOR.execute(() -> {
            Bitmap bitmap = decode(data, key);
            if (bitmap != null && memoryCache != null) {
                memoryCache.put(key, bitmap);
            }
            mainHandler.post(() -> {
                // The view may have been reused for another item meanwhile.
                if (!key.equals(imageView.getTag())) {
                    return;
                }
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
                listener.onLoaded(bitmap != null);
            });
        });
    }

    private Bitmap decode(Object data, String key) {
        File diskFile = diskCacheDir == null ? null : new File(diskCacheDir, Integer.toHexString(key.hashCode()) + ".jpg");
        if (diskFile != null && diskFile.exists()) {
            return BitmapFactory.decodeFile(diskFile.getPath());
        }
        byte[] bytes;
        try {
            if (data instanceof ImageInfo) {
                ImageInfo info = (ImageInfo) data;
                try (RandomAccessFile file = new RandomAccessFile(info.getImgPath(), "r")) {
                    bytes = new byte[(int) (info.getTailIndex() - info.getHeadIndex())];
                    file.seek(info.getHeadIndex());
                    file.readFully(bytes);
                }
            } else if (data instanceof File) {
                try (RandomAccessFile file = new RandomAccessFile((File) data, "r")) {
                    bytes = new byte[(int) file.length()];
                    file.readFully(bytes);
                }
            } else {
                return null;
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap != null && diskFile != null && (diskCacheDir.isDirectory() || diskCacheDir.mkdirs())) {
            try (FileOutputStream out = new FileOutputStream(diskFile)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    diskFile.delete();
                }
            } catch (IOException ignored) {
                diskFile.delete();
            }
        }
        return bitmap;
    }
}
