package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * The bitmap passes through as the same instance. No copy and no change is made.
 */
public class IdentityBitmapTransformation extends BitmapExtractingTransformation<Bitmap> {
    public IdentityBitmapTransformation(@NonNullValue ImageTransformation<Drawable> transformation) {
        super(transformation);
    }

    @Override
    @NonNullValue
    public Bitmap extractBitmap(@NonNullValue Bitmap toTransform) {
        return toTransform;
    }
}
