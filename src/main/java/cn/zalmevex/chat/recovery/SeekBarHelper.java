/*
 * Adds AppCompat styling to a SeekBar. applyStyle reads the thumb and tick-mark attributes from
 * XML, and the tick-mark drawable, kept in the field thumb, is tinted and drawn once per step of
 * the bar. setThumb, setTintList and setTintMode change shared fields and then re-run updateTint,
 * so the tint ends up applied whichever order they are called in. drawTickMarks, jumpToState and
 * refreshDrawableState have to be called from the bar's own drawing and state callbacks for tick
 * marks to appear and follow state.
 */
package cn.zalmevex.chat.recovery;

import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.widget.DrawableUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.annotation.Nullable;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SeekBarHelper extends ProgressBarStyler {
    public final SeekBar seekBar;
    public Drawable thumb;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    /**
     * These flags record that a tint was set explicitly; updateTint touches the drawable only when
     * one is true, so a deliberately set null tint list still takes effect.
     */
    public boolean hasTintList = false;
    public boolean hasTintMode = false;

    public SeekBarHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    public void applyStyle(AttributeSet attrs, int defStyleAttr) {
        super.applyStyle(attrs, defStyleAttr);
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(this.seekBar.getContext(), attrs, androidx.appcompat.R.styleable.AppCompatSeekBar, defStyleAttr, 0);
        SeekBar view = this.seekBar;
        // Stores the resolved attribute data on the view for layout inspection; it does not change
        // styling.
        ViewCompat.saveAttributeDataForStyleable(view, view.getContext(), androidx.appcompat.R.styleable.AppCompatSeekBar, attrs, a.getWrappedTypeArray(), defStyleAttr, 0);
        // The platform thumb is replaced only when this lookup yields a drawable; otherwise the
        // SeekBar keeps its current thumb.
        Drawable drawableThumb = a.getDrawableIfKnown(androidx.appcompat.R.styleable.AppCompatSeekBar_android_thumb);
        if (drawableThumb != null) {
            this.seekBar.setThumb(drawableThumb);
        }

        // The tick mark is installed before the tint attributes are read, so the updateTint inside
        // setThumb finds no tint yet; the call after recycle applies it.
        this.setThumb(a.getDrawable(androidx.appcompat.R.styleable.AppCompatSeekBar_tickMark));
        if (a.hasValue(androidx.appcompat.R.styleable.AppCompatSeekBar_tickMarkTintMode)) {
            // The -1 default is never used because hasValue was checked; parseTintMode falls back
            // to the current tintMode, null on first use, for unknown values.
            this.tintMode = DrawableUtils.parseTintMode(a.getInt(androidx.appcompat.R.styleable.AppCompatSeekBar_tickMarkTintMode, -1), this.tintMode);
            this.hasTintMode = true;
        }

        if (a.hasValue(androidx.appcompat.R.styleable.AppCompatSeekBar_tickMarkTint)) {
            this.tintList = a.getColorStateList(androidx.appcompat.R.styleable.AppCompatSeekBar_tickMarkTint);
            this.hasTintList = true;
        }

        // Safe to recycle here because every needed value has already been copied into fields.
        a.recycle();
        this.updateTint();
    }

    public void setThumb(@Nullable Drawable thumb) {
        // Detaches the old drawable so it can no longer invalidate this SeekBar.
        if (this.thumb != null) {
            this.thumb.setCallback(null);
        }

        this.thumb = thumb;
        if (thumb != null) {
            thumb.setCallback(this.seekBar);
            // Matches the bar's layout direction and current state so the new drawable renders
            // like the rest of the bar straight away.
            DrawableCompat.setLayoutDirection(thumb, ViewCompat.getLayoutDirection(this.seekBar));
            if (thumb.isStateful()) {
                thumb.setState(this.seekBar.getDrawableState());
            }

            this.updateTint();
        }

        // Invalidates even when thumb is null, so removing the tick mark redraws the bar without
        // it.
        this.seekBar.invalidate();
    }

    @Nullable
    public Drawable getThumb() {
        return this.thumb;
    }

    @Nullable
    public ColorStateList getTintList() {
        return this.tintList;
    }

    public void setTintList(@Nullable ColorStateList tint) {
        this.tintList = tint;
        this.hasTintList = true;
        this.updateTint();
    }

    @Nullable
    public PorterDuff.Mode getTintMode() {
        return this.tintMode;
    }

    public void setTintMode(@Nullable PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        this.hasTintMode = true;
        this.updateTint();
    }

    private void updateTint() {
        if (this.thumb != null && (this.hasTintList || this.hasTintMode)) {
            // mutate keeps the tint from spreading to other users of the same drawable, and the
            // wrapper replaces thumb so the tinted version is the one drawn afterwards.
            this.thumb = DrawableCompat.wrap(this.thumb.mutate());
            if (this.hasTintList) {
                DrawableCompat.setTintList(this.thumb, this.tintList);
            }

            if (this.hasTintMode) {
                DrawableCompat.setTintMode(this.thumb, this.tintMode);
            }

            // The state is applied again after wrapping so the tinted drawable shows the colour
            // for the bar's current state.
            if (this.thumb.isStateful()) {
                this.thumb.setState(this.seekBar.getDrawableState());
            }

        }
    }

    public void drawTickMarks(Canvas canvas) {
        if (this.thumb != null) {
            int count = this.seekBar.getMax();
            // A max of 1 or less draws no ticks.
            if (count > 1) {
                int w = this.thumb.getIntrinsicWidth();
                int h = this.thumb.getIntrinsicHeight();
                // A negative intrinsic size falls back to a half-size of 1, giving 2 by 2 bounds
                // centred on the origin.
                int halfW = w >= 0 ? w / 2 : 1;
                int halfH = h >= 0 ? h / 2 : 1;
                this.thumb.setBounds(-halfW, -halfH, halfW, halfH);
                // Example: width 220, padding 10 on each side and max 4 give spacing 50, so count
                // plus one, that is 5, ticks sit at 0, 50, 100, 150 and 200 past the left padding.
                float spacing = (float)(this.seekBar.getWidth() - this.seekBar.getPaddingLeft() - this.seekBar.getPaddingRight()) / (float)count;
                // The translations pile up across the loop; restoreToCount undoes them so later
                // drawing on this canvas is unaffected.
                int saveCount = canvas.save();
                canvas.translate((float)this.seekBar.getPaddingLeft(), (float)(this.seekBar.getHeight() / 2));

                for(int i = 0; i <= count; ++i) {
                    this.thumb.draw(canvas);
                    canvas.translate(spacing, 0.0F);
                }

                canvas.restoreToCount(saveCount);
            }
        }
    }

    public void jumpToState() {
        if (this.thumb != null) {
            this.thumb.jumpToCurrentState();
        }

    }

    /**
     * setState returns true only when the drawable's look changed, so unchanged states skip the
     * invalidation.
     */
    public void refreshDrawableState() {
        if (this.thumb != null && this.thumb.isStateful() && this.thumb.setState(this.seekBar.getDrawableState())) {
            this.seekBar.invalidateDrawable(this.thumb);
        }

    }
}
