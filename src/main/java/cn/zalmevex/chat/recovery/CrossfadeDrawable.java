/*
 * Draws a start drawable with an optional end drawable on top at the same bounds, and cross-fades
 * them by giving them complementary alphas from a progress clamped to 0..1. With no end drawable,
 * progress instead blends the start drawable's tint between two colors. Both children are mutated
 * and get this object as their callback, so their invalidate and schedule requests pass up to
 * whoever hosts this drawable. Replacing a child first detaches the old child's callback.
 * Intrinsic size comes from the start drawable alone.
 */
package cn.zalmevex.chat.recovery;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CrossfadeDrawable extends Drawable implements Drawable.Callback {
    public static final int NONE = -1;

    @Nullable
    public Drawable endDrawable;
    /**
     * When false, setProgress and setSingleDrawable leave the single drawable's tint untouched.
     */
    public boolean enabled;
    /**
     * Kept in 0..1 by setProgress; 0 shows only the start drawable and 1 only the end drawable.
     */
    public float progress;

    @NonNull
    public Drawable startDrawable;

    public CrossfadeDrawable(@NonNull Drawable startDrawable, @Nullable Drawable endDrawable) {
        this(startDrawable, endDrawable, true);
    }

    public boolean hasEndDrawable() {
        return this.endDrawable != null;
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(@NonNull Canvas canvas) {
        this.startDrawable.draw(canvas);
        Drawable drawable = this.endDrawable;
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since the two layers are blended with partial alpha.
        return -3;
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicHeight() {
        return this.startDrawable.getIntrinsicHeight();
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicWidth() {
        return this.startDrawable.getIntrinsicWidth();
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public void invalidateDrawable(@NonNull Drawable drawable) {
        // Passes a child's redraw request on to this drawable's own callback, so it reaches the
        // host view.
        Drawable.Callback callback = getCallback();
        if (callback != null) {
            callback.invalidateDrawable(drawable);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void onBoundsChange(Rect rect) {
        this.startDrawable.setBounds(rect);
        Drawable drawable = this.endDrawable;
        if (drawable != null) {
            drawable.setBounds(rect);
        }
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public void scheduleDrawable(@NonNull Drawable drawable, @NonNull Runnable runnable, long j) {
        Drawable.Callback callback = getCallback();
        if (callback != null) {
            callback.scheduleDrawable(drawable, runnable, j);
        }
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public void unscheduleDrawable(@NonNull Drawable drawable, @NonNull Runnable runnable) {
        Drawable.Callback callback = getCallback();
        if (callback != null) {
            callback.unscheduleDrawable(drawable, runnable);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int i) {
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    public CrossfadeDrawable(@NonNull Drawable drawable, @Nullable Drawable drawable2, boolean enabled) {
        this.progress = 0.0f;
        this.enabled = true;
        // mutate() gives each child its own state, so the alpha and tint set here do not change
        // other drawables sharing that state.
        this.startDrawable = drawable.mutate();
        this.startDrawable.setCallback(this);
        if (drawable2 != null) {
            this.endDrawable = drawable2.mutate();
            this.endDrawable.setCallback(this);
        }
        // The initial state matches progress 0: the start is fully opaque, the end is transparent,
        // and both are sized to the start drawable's intrinsic size.
        this.startDrawable.setAlpha(255);
        int intrinsicWidth = this.startDrawable.getIntrinsicWidth();
        int intrinsicHeight = this.startDrawable.getIntrinsicHeight();
        this.startDrawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        Drawable drawable3 = this.endDrawable;
        if (drawable3 != null) {
            drawable3.setAlpha(0);
            this.endDrawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        }
        this.enabled = enabled;
    }

    public void setTintColors(int i, int i2) {
        // With a single drawable, the tint is a blend at the current progress; with two, each
        // layer keeps its own color and the alpha fade does the blending.
        if (this.endDrawable == null) {
            DrawableCompat.setTint(this.startDrawable, ColorUtil.blendColors(i, i2, this.progress));
        } else {
            DrawableCompat.setTint(this.startDrawable, i);
            DrawableCompat.setTint(this.endDrawable, i2);
        }
        invalidateSelf();
    }

    public void replaceDrawables(@NonNull Drawable drawable, @NonNull Drawable drawable2) {
        // The start alpha is recomputed from the current progress, so a swap mid-fade keeps its
        // position: progress 0.25 gives 191 for the new start and 64 for the new end.
        int i = (int) (255.0f * (1.0f - this.progress));
        this.startDrawable.setCallback(null);
        this.startDrawable = drawable.mutate();
        this.startDrawable.setCallback(this);
        this.startDrawable.setAlpha(i);
        Drawable drawable3 = this.endDrawable;
        if (drawable3 != null) {
            drawable3.setCallback(null);
        }
        this.endDrawable = drawable2.mutate();
        this.endDrawable.setCallback(this);
        this.endDrawable.setAlpha(255 - i);
        invalidateSelf();
    }

    public void setSingleDrawable(@NonNull Drawable drawable, int i, int i2) {
        this.startDrawable.setCallback(null);
        this.startDrawable = drawable.mutate();
        this.startDrawable.setCallback(this);
        Drawable drawable2 = this.endDrawable;
        if (drawable2 != null) {
            drawable2.setCallback(null);
            this.endDrawable = null;
        }
        // The blended tint is applied only when enabled; progress is not reset, so it still sets
        // the blend point.
        if (this.enabled) {
            DrawableCompat.setTint(this.startDrawable, ColorUtil.blendColors(i, i2, this.progress));
        }
        invalidateSelf();
    }

    public void setProgress(float f, int i) {
        // Clamped, so input out of range such as 1.3 acts as 1.
        this.progress = CommonUtils.clampFloat(f, 0.0f, 1.0f);
        if (this.endDrawable == null) {
            if (this.enabled) {
                // With a single drawable, the given color is applied as it is, not blended with
                // progress.
                DrawableCompat.setTint(this.startDrawable, i);
            }
        } else {
            // Truncation splits 255 unevenly: progress 0.5 gives the start 127 and the end 128,
            // which still sum to 255.
            int i2 = (int) ((1.0f - this.progress) * 255.0f);
            this.startDrawable.setAlpha(i2);
            this.endDrawable.setAlpha(255 - i2);
        }
        invalidateSelf();
    }
}
