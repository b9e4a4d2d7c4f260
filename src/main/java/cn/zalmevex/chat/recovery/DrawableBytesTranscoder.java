package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableBytesTranscoder implements ResourceTransformer<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final ResourceTransformer<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceTransformer<GifDrawable, byte[]> gifTranscoder;

    /**
     * 创建一个新的Drawable到byte数组的转换器
     * 
     * @param bitmapPool Bitmap池,用于复用Bitmap对象
     * @param bitmapTranscoder Bitmap到byte数组的转换器
     * @param gifTranscoder GifDrawable到byte数组的转换器
     */
    public DrawableBytesTranscoder(
            @NonNull BitmapPool bitmapPool,
            @NonNull ResourceTransformer<Bitmap, byte[]> bitmapTranscoder,
            @NonNull ResourceTransformer<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Nullable
    @Override
    public SizedSupplier<byte[]> transform(
            @NonNull SizedSupplier<Drawable> toTranscode,
            @NonNull RequestOptions options) {
        Drawable drawable = toTranscode.get();

        // A BitmapDrawable's bitmap is wrapped in a new pooled resource, while a GifDrawable
        // reuses the incoming supplier. Any other drawable type yields null.
        if (drawable instanceof BitmapDrawable) {
            return bitmapTranscoder.transform(
                    BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            return gifTranscoder.transform(castToGifResource(toTranscode), options);
        } else {
            return null;
        }
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SizedSupplier<GifDrawable> castToGifResource(@NonNull SizedSupplier<Drawable> resource) {
        // Java generics cannot convert SizedSupplier<Drawable> directly, so the cast goes through
        // a wildcard. Nothing is checked at runtime, so callers must already know the supplier
        // holds a GifDrawable.
        return (SizedSupplier<GifDrawable>) (SizedSupplier<?>) resource;
    }
}
