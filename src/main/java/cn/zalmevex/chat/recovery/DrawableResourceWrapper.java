/*
 * Glide resource wrapping a GifDrawable. When Glide releases the resource, recycle stops playback
 * and then recycles the drawable. initialize prepares the first frame's bitmap for drawing, and
 * getSize reports the drawable's own size for Glide's accounting.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.engine.Initializable;

public class DrawableResourceWrapper extends DrawableResource<GifDrawable> implements Initializable {
    public DrawableResourceWrapper(GifDrawable drawable) {
        super(drawable);
    }

    @Override
    public void recycle() {
        drawable.stop();
        drawable.recycle();
    }

    @Override
    public void initialize() {
        drawable.getFirstFrame().prepareToDraw();
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    @NonNull
    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }
}
