/*
 * Glide transition factory for Bitmap resources that passes each bitmap unchanged to the wrapped
 * Drawable transition factory.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import com.bumptech.glide.request.transition.BitmapContainerTransitionFactory;
import com.bumptech.glide.request.transition.TransitionFactory;

public class IdentityBitmapTransformation extends BitmapContainerTransitionFactory<Bitmap> {
    public IdentityBitmapTransformation(@NonNull TransitionFactory<Drawable> transformation) {
        super(transformation);
    }

    /**
     * The resource is already a Bitmap, so it is its own bitmap.
     */
    @Override
    @NonNull
    public Bitmap getBitmap(@NonNull Bitmap toTransform) {
        return toTransform;
    }
}
