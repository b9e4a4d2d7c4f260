/*
 * Keeps a TextPaint in step with a material TextAppearance and reuses one measured width until the
 * dirty flag marks it stale. setAppearance pushes measure and draw state into the paint and passes
 * along a font callback. When a font arrives or fails to load, that callback marks the width stale
 * and notifies the StateCallback. The StateCallback is held through a WeakReference, so this
 * helper does not keep its owner alive, and every use checks it for null.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.lang.ref.WeakReference;
import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Caches the width of text drawn with a TextAppearance and tells a StateCallback when the
 * font or appearance changes.
 */
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class TextAppearanceHelper {
    // Starts true so that the first width request measures.
    public boolean dirty = true;

    @Nullable
    public TextAppearance appearance;

    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public float textWidth;

    @Nullable
    public WeakReference<StateCallback> callbackRef = new WeakReference<>(null);
    public final TextAppearanceFontCallback typefaceCallback = new TextAppearanceFontCallback() {
        @Override // cn.zalmevex.chat.recovery.FontRetrievalCallback
        public void onFontRetrieved(@NonNull Typeface tf, boolean isFallback) {
            // A fallback typeface leaves the width as it is; only the real font or a failed load
            // marks it stale.
            if (!isFallback) {
                TextAppearanceHelper.this.dirty = true;
                StateCallback stateCallback = TextAppearanceHelper.this.callbackRef.get();
                if (stateCallback != null) {
                    stateCallback.onFontApplied();
                }
            }
        }

        @Override // cn.zalmevex.chat.recovery.FontRetrievalCallback
        public void onFontRetrievalFailed(int i) {
            TextAppearanceHelper.this.dirty = true;
            StateCallback stateCallback = TextAppearanceHelper.this.callbackRef.get();
            if (stateCallback != null) {
                stateCallback.onFontApplied();
            }
        }
    };

    public interface StateCallback {
        @NonNull
        int[] getState();

        boolean onStateChange(int[] iArr);

        void onFontApplied();
    }

    public TextAppearanceHelper(@Nullable StateCallback callback) {
        setCallback(callback);
    }

    public boolean isDirty() {
        return this.dirty;
    }

    @NonNull
    public TextPaint getPaint() {
        return this.paint;
    }

    public void setCallback(@Nullable StateCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    // While clean, the stored width is returned and the text argument is ignored. For example,
    // measuring "A" and then asking for "AB" without setDirty(true) in between returns the width
    // of "A".
    public float getCachedTextWidth(String text) {
        if (!this.dirty) {
            return this.textWidth;
        }
        float textWidth = measureTextWidth(text);
        this.textWidth = textWidth;
        this.dirty = false;
        return textWidth;
    }

    private float measureTextWidth(@Nullable CharSequence text) {
        // Null text measures as zero; otherwise the whole sequence is measured with the current
        // paint.
        return text == null ? 0.0f : this.paint.measureText(text, 0, text.length());
    }

    @Nullable
    public TextAppearance getAppearance() {
        return this.appearance;
    }

    // Passing the current appearance again does nothing. For a new non-null appearance, measure
    // state is applied first, then the paint takes the callback's drawable state before draw state
    // is applied, so state-dependent colors follow it, and the width goes stale. Passing null
    // clears the field without touching the paint or the flag, though the callback is still
    // notified.
    public void setAppearance(@Nullable TextAppearance appearance, Context context) {
        if (this.appearance != appearance) {
            this.appearance = appearance;
            if (appearance != null) {
                appearance.updateMeasureState(context, this.paint, this.typefaceCallback);
                StateCallback stateCallback = this.callbackRef.get();
                if (stateCallback != null) {
                    this.paint.drawableState = stateCallback.getState();
                }
                appearance.updateDrawState(context, this.paint, this.typefaceCallback);
                this.dirty = true;
            }
            StateCallback stateCallback2 = this.callbackRef.get();
            if (stateCallback2 != null) {
                stateCallback2.onFontApplied();
                stateCallback2.onStateChange(stateCallback2.getState());
            }
        }
    }

    public void applyAppearance(Context context) {
        // Reapplies only the draw state, for example after the paint's drawable state changes; the
        // appearance must be non-null here.
        this.appearance.updateDrawState(context, this.paint, this.typefaceCallback);
    }
}
