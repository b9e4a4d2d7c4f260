/*
 * Image target that shows a Bitmap by handing it straight to the wrapped ImageView through
 * setImageBitmap in the setResourceInternal hook.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapImageTarget extends AnimatableImageViewTarget<Bitmap> {
    @Override
    public void setResourceInternal(Bitmap resource) {
        this.view.setImageBitmap(resource);
    }

    public BitmapImageTarget(ImageView view) {
        super(view);
    }

    /**
     * Passes waitForLayout through to the parent constructor unchanged.
     */
    @Deprecated
    public BitmapImageTarget(ImageView view, boolean waitForLayout) {
        super(view, waitForLayout);
    }
}
