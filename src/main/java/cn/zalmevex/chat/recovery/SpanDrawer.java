package cn.zalmevex.chat.recovery;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

public abstract class SpanDrawer {
    public Callback listener;

    /**
     * When no listener is set, the notification is dropped.
     */
    public void notifyFocusChanged(AnimationState span, boolean focused) {
        if (listener != null) listener.onStateChanged(span, focused);
    }

    public void notifyClicked(AnimationState span) {
        if (listener != null) listener.onClick(span);
    }

    /**
     * Returns false when the span has no pool or the pool holds nothing. The cast requires the
     * held object to be a TiledBitmap.
     */
    public boolean drawSpan(AnimationState span, Canvas canvas, float x, float y, Paint paint, TextPaint textPaint) {
        Resource resource = span.getPool();
        TiledBitmap texture = (resource != null) ? (TiledBitmap) resource.get() : null;
        return texture != null && texture.drawTo(canvas, x, y, paint);
    }

    public void setListener(Callback callback) {
        listener = callback;
    }

    public abstract void prepare();

    /**
     * No-op by default; subclasses may override it.
     */
    public void reset(AnimationState span) {}

    public abstract void drawSpanText(AnimationState span, Canvas canvas, float x, float y, boolean isFocused, SpanDisplayer.Config callback);

    public abstract void measureSpan(AnimationState span, TextPaint painter, boolean isFocused);

    public static abstract class Callback {
        public abstract void onClick(AnimationState span);

        public abstract void onStateChanged(AnimationState span, boolean focused);
    }

}
