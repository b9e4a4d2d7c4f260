// Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served): the base of one danmaku, with
// the members the code calls under the names it calls them: start time, duration, timer, size,
// alpha, drawing cache, visibility, measuring, and the bounds and layout each kind supplies.
package master.flame.danmaku.danmaku.model;

public abstract class BaseDanmaku {
    public long time;
    public Duration timing;
    public DanmakuTimer listener;
    public float endScale;
    public float pivotScale;
    public int threshold;
    public IDrawingCache<?> cache;
    public boolean visible;
    public boolean measured;

    public long getElapsedTime() {
        return time;
    }

    public IDrawingCache<?> getPool() {
        return cache;
    }

    public boolean isFlagSet() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isSlotFull() {
        return measured;
    }

    public void applyLater(IDisplayer disp, boolean force) {
        measured = true;
    }

    public boolean isSwitchReady() {
        return listener != null && listener.currentTime - time > timing.duration;
    }

    public abstract float getRatio();

    public abstract float getScaleY();

    public abstract float getBaseScale();

    public abstract float getOffset();

    public abstract int getCode();

    public abstract void applyScale(IDisplayer disp, float x, float y);

    public abstract float[] computeValues(IDisplayer disp, long time);
}
