/*
 * Restyles a ProgressBar from XML attributes so its bitmap drawables are drawn as tiled, rounded
 * shapes. applyStyle reads the indeterminate and progress drawables. It sends the first through
 * tileAnimation and the second through tileDrawable, and sets both back on the bar. tileDrawable
 * recurses through wrappers and layer lists, and only bitmap leaves are replaced. The first bitmap
 * it meets is kept in tileBitmap for getTileBitmap, which returns null until applyStyle has tiled
 * a bitmap.
 */
package cn.zalmevex.chat.recovery;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.WrappedDrawable;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

public class ProgressBarStyler {
    /**
     * The order sets the indices applyStyle reads: index 0 is the indeterminate drawable and index
     * 1 is the progress drawable.
     */
    public static final int[] INDETERMINATE_ATTRS
            = new int[]{
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable,
    };
    public final ProgressBar progressBar;
    public Bitmap tileBitmap;

    public ProgressBarStyler(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    private Shape createRoundRectShape() {
        // RoundRectShape needs an x and y radius for each of the four corners, hence eight copies
        // of 5 px. The null inner rect and radii give a solid shape.
        float r = 5f;
        float[] r2 = new float[]{r, r, r, r, r, r, r, r};
        return new RoundRectShape(r2, null, null);
    }

    public void applyStyle(AttributeSet attrs, int defStyleAttr) {
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(progressBar.getContext(),
                attrs, INDETERMINATE_ATTRS, defStyleAttr, 0);
        Drawable indeterminateDrawable = a.getDrawable(0);
        if (indeterminateDrawable != null) {
            indeterminateDrawable = tileAnimation(indeterminateDrawable);
            progressBar.setIndeterminateDrawable(indeterminateDrawable);
        }
        Drawable progressDrawable = a.getDrawable(1);
        if (progressDrawable != null) {
            progressDrawable = tileDrawable(progressDrawable, false);
            progressBar.setProgressDrawable(progressDrawable);
        }
        // The typed array is recycled only after both drawables have been read from it.
        a.recycle();
    }

    private Drawable tileDrawable(Drawable tile, boolean thumb) {
        // A wrapper keeps its identity: its inner drawable is tiled and swapped in place, and the
        // same wrapper is returned at the end.
        if (tile instanceof WrappedDrawable) {
            WrappedDrawable d = (WrappedDrawable) tile;
            Drawable inner = d.getWrappedDrawable();
            if (inner != null) {
                d.setWrappedDrawable(tileDrawable(inner, thumb));
            }
        } else if (tile instanceof LayerDrawable) {
            LayerDrawable background = (LayerDrawable) tile;
            final int n = background.getNumberOfLayers();
            Drawable[] outDrawables = new Drawable[n];
            for (int i = 0; i < n; i++) {
                int id = background.getId(i);
                // Only the progress and secondaryProgress layers are passed thumb=true and get
                // clipped. The background layer keeps its full width.
                outDrawables[i] = tileDrawable(
                        background.getDrawable(i),
                        (id == android.R.id.progress || id == android.R.id.secondaryProgress)
                );
            }
            LayerDrawable newBg = new LayerDrawable(outDrawables);
            // The new LayerDrawable gets the original ids so that ProgressBar can still find its
            // progress layers by id.
            for (int i = 0; i < n; i++) {
                newBg.setId(i, background.getId(i));
            }
            return newBg;
        } else if (tile instanceof BitmapDrawable) {
            final BitmapDrawable b = (BitmapDrawable) tile;
            final Bitmap tileBitmap = b.getBitmap();
            // Only the first bitmap found is stored; later bitmaps are tiled but do not replace
            // it.
            if (this.tileBitmap == null) {
                this.tileBitmap = tileBitmap;
            }
            Shape roundRect = createRoundRectShape();

            final ShapeDrawable shapeDrawable = new ShapeDrawable(roundRect);
            // The bitmap repeats along the width, and its edge pixels are stretched down the
            // height.
            final BitmapShader bitmapShader = new BitmapShader(tileBitmap,
                    Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            // The color filter from the source bitmap's paint is carried over, so any tint is
            // kept.
            shapeDrawable.getPaint().setColorFilter(
                    b.getPaint().getColorFilter());
            // ClipDrawable reveals the shape from the left in proportion to its level out of
            // 10000; level 5000 shows the left half.
            tile = (thumb) ? new ClipDrawable(shapeDrawable, Gravity.LEFT,
                    ClipDrawable.HORIZONTAL) : shapeDrawable;
        }
        // Drawables of any other type are returned unchanged.
        return tile;
    }

    private Drawable tileAnimation(Drawable tile) {
        if (tile instanceof AnimationDrawable) {
            AnimationDrawable background = (AnimationDrawable) tile;
            final int nFrames = background.getNumberOfFrames();
            AnimationDrawable newBg = new AnimationDrawable();
            // Frames, durations and the one-shot flag are copied into a new AnimationDrawable, and
            // each frame is tiled as a clipped layer.
            newBg.setOneShot(background.isOneShot());
            for (int i = 0; i < nFrames; i++) {
                Drawable frame = tileDrawable(background.getFrame(i), true);
                // Each frame is a ClipDrawable, so level 10000 is needed for it to show at full
                // width rather than clipped to nothing.
                frame.setLevel(10000);
                newBg.addFrame(frame, background.getDuration(i));
            }
            newBg.setLevel(10000);
            tile = newBg;
        }
        return tile;
    }

    public Bitmap getTileBitmap() {
        return tileBitmap;
    }
}
