/*
 * Abstract base that holds the state for drawing danmaku: timer, displayer, context, draw task,
 * item callback and a lazily built drawing cache. Setters return this so calls can be chained.
 * setDanmakuContext must run before setDisplayer and getDrawingCache, because both call the
 * context's danmaku factory. setDisplayer copies the size and densities from the displayer and
 * pushes the viewport and scale factor to that factory. Subclasses supply createDrawingCache,
 * which runs only while drawingCache is null.
 */
package cn.zalmevex.chat.recovery;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public abstract class DanmakuDrawer {

    /**
     * Pending task cleaned up by releaseDrawTask. It is also dropped when the drawing cache is
     * first built.
     */
    public SchemeSource<?> drawTask;

    public DanmakuTimer timer;

    public ItemCallback callback;

    public IDisplayer displayer;

    public IDanmakus drawingCache;

    public DanmakuContext danmakuContext;

    /**
     * Copied from the displayer in setDisplayer. These values stay 0 until that call.
     */
    public int displayWidth, displayHeight;

    public float density;

    public float scale;

    /**
     * Creates the cache only once. danmakuContext must be set first, or danmakuContext.mDanmakuFactory throws
     * NullPointerException. The draw task is released between the two calls on mDanmakuFactory.
     */
    public IDanmakus getDrawingCache() {
        if (drawingCache != null)
            return drawingCache;
        danmakuContext.mDanmakuFactory.resetDurationsData();
        drawingCache = createDrawingCache();
        this.releaseDrawTask();
        danmakuContext.mDanmakuFactory.updateMaxDanmakuDuration();
        return drawingCache;
    }

    public abstract IDanmakus createDrawingCache();

    /**
     * 释放绘制任务
     */
    public void releaseDrawTask() {
        if (this.drawTask != null) {
            this.drawTask.cleanup();
        }
        // The field is cleared even when it was already null, so repeated releases are harmless.
        this.drawTask = null;
    }

    /**
     * Only the draw task is released; drawingCache and the other references are kept.
     */
    public void release() {
        this.releaseDrawTask();
    }

    public DanmakuDrawer setDanmakuContext(DanmakuContext danmakuContext) {
        this.danmakuContext = danmakuContext;
        return this;
    }

    /**
     * danmakuContext must be set before this call. The displayer's size and scale factor are
     * passed to danmakuContext.mDanmakuFactory.
     */
    public DanmakuDrawer setDisplayer(IDisplayer disp) {
        displayer = disp;
        displayWidth = disp.getWidth();
        displayHeight = disp.getHeight();
        density = disp.getDensity();
        scale = disp.getScaledDensity();
        danmakuContext.mDanmakuFactory.updateViewportState(displayWidth, displayHeight, getScaleFactor());
        danmakuContext.mDanmakuFactory.updateMaxDanmakuDuration();
        return this;
    }

    public DanmakuDrawer setTimer(DanmakuTimer timer) {
        this.timer = timer;
        return this;
    }

    public DanmakuDrawer setDrawTask(SchemeSource<?> drawTask) {
        this.drawTask = drawTask;
        return this;
    }

    public DanmakuTimer getTimer() {
        return timer;
    }

    public IDisplayer getDisplayer() {
        return displayer;
    }




    /**
     * Derived from the displayer's density. For example, density 2.0 gives 1 / 1.4 ≈ 0.714, and
     * density 1.6 gives 1.0. Float division means density 0.6 yields Infinity instead of throwing.
     */
    public float getScaleFactor() {
        return 1 / (density - 0.6f);
    }

    /**
     * Receiver for single danmaku items, stored through setCallback.
     */
    public abstract static interface ItemCallback {
        public void onItem(BaseDanmaku item);

    }

    public DanmakuDrawer setCallback(ItemCallback callback) {
        this.callback = callback;
        return this;
    }

}
