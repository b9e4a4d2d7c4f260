/*
 * Adapts a ViewGroup's overlay to AttachListener, forwarding each add or remove of a drawable or
 * view to the ViewGroupOverlay obtained in the constructor. Overlay content is drawn above the
 * host's children, and the overlay API needs the API level that the annotation requires.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class ViewGroupOverlayWrapper implements AttachListener {

    public final ViewGroupOverlay overlay;

    public ViewGroupOverlayWrapper(@NonNull ViewGroup hostView) {
        overlay = hostView.getOverlay();
    }

    @Override
    public void addDrawable(@NonNull Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void removeDrawable(@NonNull Drawable drawable) {
        overlay.remove(drawable);
    }

    @Override
    public void addView(@NonNull View view) {

        // Adding a view to the overlay first removes it from any parent it already has.
        overlay.add(view);
    }

    @Override
    public void removeView(@NonNull View view) {
        overlay.remove(view);
    }
}
