/*
 * Base class for drawing danmaku items on a Canvas. drawSpan draws an item's cached bitmap when
 * its cache holds one, while subclasses supply preparation, measuring and text drawing. Focus and
 * click events go to the single Callback set with setListener and are dropped while none is set.
 */
package cn.zalmevex.chat.recovery;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDrawingCache;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

public abstract class SpanDrawer {
    public Callback listener;

    public void notifyFocusChanged(BaseDanmaku span, boolean focused) {
        if (listener != null) listener.onStateChanged(span, focused);
    }

    public void notifyClicked(BaseDanmaku span) {
        if (listener != null) listener.onClick(span);
    }

    public boolean drawSpan(BaseDanmaku span, Canvas canvas, float x, float y, Paint paint, TextPaint textPaint) {
        IDrawingCache<?> resource = span.getPool();
        // The cache value is cast to TiledBitmap, so a cache holding any other type throws
        // ClassCastException; false means no cache, an empty cache, or drawTo returned false.
        TiledBitmap texture = (resource != null) ? (TiledBitmap) resource.get() : null;
        return texture != null && texture.drawTo(canvas, x, y, paint);
    }

    public void setListener(Callback callback) {
        listener = callback;
    }

    public abstract void prepare();

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void reset(BaseDanmaku span) {}

    public abstract void drawSpanText(BaseDanmaku span, Canvas canvas, float x, float y, boolean isFocused, AndroidDisplayer.DisplayerConfig callback);

    public abstract void measureSpan(BaseDanmaku span, TextPaint painter, boolean isFocused);

    public static abstract class Callback {
        public abstract void onClick(BaseDanmaku span);

        public abstract void onStateChanged(BaseDanmaku span, boolean focused);
    }

}
