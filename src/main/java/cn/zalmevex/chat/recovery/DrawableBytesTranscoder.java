/*
 * Converts a Glide Drawable resource into encoded bytes by checking the drawable's runtime class.
 * A BitmapDrawable's bitmap is wrapped in a BitmapResource backed by bitmapPool and handed to the
 * bitmap transcoder. A GifDrawable resource is reinterpreted as Resource<GifDrawable> and handed
 * to the gif transcoder. Any other drawable yields null. The three collaborators are fixed at
 * construction, and the pool is used only for that bitmap wrapping.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    /**
     * 创建一个新的Drawable到byte数组的转换器
     * 
     * @param bitmapPool Bitmap池,用于复用Bitmap对象
     * @param bitmapTranscoder Bitmap到byte数组的转换器
     * @param gifTranscoder GifDrawable到byte数组的转换器
     */
    public DrawableBytesTranscoder(
            @NonNull BitmapPool bitmapPool,
            @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
            @NonNull ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(
            @NonNull Resource<Drawable> toTranscode,
            @NonNull Options options) {
        Drawable drawable = toTranscode.get();

        // Only the drawable's runtime class is inspected. The options are passed through unchanged
        // to whichever transcoder handles it.
        if (drawable instanceof BitmapDrawable) {
            // A new BitmapResource is created around the drawable's bitmap. The original Drawable
            // resource is not passed on in this branch.
            return bitmapTranscoder.transcode(
                    BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            // The instanceof test just above is what makes the unchecked cast in castToGifResource
            // hold. The same resource object is passed on, not a copy.
            return gifTranscoder.transcode(castToGifResource(toTranscode), options);
        } else {
            // Drawables that are neither bitmap nor GIF produce null rather than an exception, so
            // callers must handle a null result.
            return null;
        }
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static Resource<GifDrawable> castToGifResource(@NonNull Resource<Drawable> resource) {
        // Java generics cannot convert Resource<Drawable> directly, so the cast goes through
        // a wildcard. Nothing is checked at runtime, so callers must already know the supplier
        // holds a GifDrawable.
        return (Resource<GifDrawable>) (Resource<?>) resource;
    }
}
