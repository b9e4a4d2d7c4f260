/*
 * Universal Image Loader displayer that sets the loaded bitmap on the target at once, then fades
 * the view from transparent to opaque. The fade runs only for load sources whose flag is on, and
 * the one-argument constructor turns all three flags on.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class FadeInBitmapDisplayer implements BitmapDisplayer {
    public final boolean animateFromDisc;
    public final boolean animateFromMemory;
    public final boolean animateFromNetwork;
    public final int durationMillis;

    public FadeInBitmapDisplayer(int i) {
        this(i, true, true, true);
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(bitmap);
        // Example: new FadeInBitmapDisplayer(300, true, false, false) fades only network loads;
        // disc-cache and memory-cache hits appear without animation.
        if ((this.animateFromNetwork && loadedFrom == LoadedFrom.NETWORK) || ((this.animateFromDisc && loadedFrom == LoadedFrom.DISC_CACHE) || (this.animateFromMemory && loadedFrom == LoadedFrom.MEMORY_CACHE))) {
            animateView(imageAware.getWrappedView(), this.durationMillis);
        }
    }

    /**
     * The flags are taken in the order network, disc, memory.
     */
    public FadeInBitmapDisplayer(int i, boolean z, boolean z2, boolean z3) {
        this.durationMillis = i;
        this.animateFromNetwork = z;
        this.animateFromDisc = z2;
        this.animateFromMemory = z3;
    }

    public static void animateView(View view, int i) {
        // When the wrapped view is null, the animation is skipped; the bitmap has still been set
        // above.
        if (view != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration((long) i);
            alphaAnimation.setInterpolator(new DecelerateInterpolator());
            view.startAnimation(alphaAnimation);
        }
    }
}
