package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Each factory starts from a new instance and ends in setTransformation.
 */
public final class BitmapRequestOptions extends BaseRequestOptions<BitmapRequestOptions, Bitmap> {

    @NonNull
    public static BitmapRequestOptions placeholderOf(int placeholderId) {
        return new BitmapRequestOptions().placeholder(placeholderId);
    }

    @NonNull
    public static BitmapRequestOptions transformOf(
            @NonNull ImageRequestOptions requestOptions) {
        return new BitmapRequestOptions().transform(requestOptions);
    }

    @NonNull
    public static BitmapRequestOptions drawableTransformOf(
            @NonNull ImageTransformation<Drawable> transformation) {
        return new BitmapRequestOptions().drawableTransform(transformation);
    }

    @NonNull
    public static BitmapRequestOptions defaultOptions() {
        return new BitmapRequestOptions().centerCrop();
    }

    @NonNull
    public static BitmapRequestOptions transformBitmapOf(
            @NonNull ImageTransformation<Bitmap> transformation) {
        // The Bitmap transformation is set directly, without the BitmapTransformation wrapper.
        return new BitmapRequestOptions().setTransformation(transformation);
    }

    @NonNull
    public static BitmapRequestOptions optionsOf(@NonNull ImageRequestOptions.Builder builder) {
        return new BitmapRequestOptions().apply(builder);
    }

    @NonNull
    public BitmapRequestOptions transform(@NonNull ImageRequestOptions requestOptions) {
        return drawableTransform(requestOptions);
    }

    @NonNull
    public BitmapRequestOptions apply(@NonNull ImageRequestOptions.Builder builder) {
        return drawableTransform(builder.build());
    }

    @NonNull
    public BitmapRequestOptions centerCrop() {
        ImageRequestOptions.Builder builder = new ImageRequestOptions.Builder();
        return apply(builder);
    }

    @NonNull
    public BitmapRequestOptions placeholder(int resId) {
        return apply(new ImageRequestOptions.Builder(resId));
    }

    @NonNull
    public BitmapRequestOptions drawableTransform(
            @NonNull ImageTransformation<Drawable> transformation) {
        // Every Drawable transformation is wrapped in a BitmapTransformation before it is stored.
        return setTransformation(new BitmapTransformation(transformation));
    }


}
