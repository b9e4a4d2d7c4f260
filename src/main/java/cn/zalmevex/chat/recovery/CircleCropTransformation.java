/*
 * Circle-crops bitmaps for Glide by handing each transform to TransformationUtils.circleCrop with
 * the pool and the target size. Every instance is interchangeable: equals accepts any instance,
 * and both hashCode and the disk-cache key come only from the constant ID, so Glide can reuse
 * results cached under that ID.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;

import java.security.MessageDigest;
import androidx.annotation.NonNull;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class CircleCropTransformation extends BitmapTransformation {
    public static final int VERSION = 1;
    public static final String ID =
            "com.bumptech.glide.load.resource.bitmap.CircleCrop.1";
    /**
     * Encoded once with Key.CHARSET, so every cache-key update feeds the digest the same bytes.
     */
    public static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    @Override
    public Bitmap transform(
            @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleCropTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
