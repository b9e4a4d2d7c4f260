// Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served): keeps the size of the view
// danmaku run across, and the longest time one stays on screen, which grows with that size.
package master.flame.danmaku.danmaku.parser;

public class DanmakuFactory {
    public static final long REAL_DANMAKU_DURATION = 3800;

    public float currentViewportWidth;
    public float currentViewportHeight;
    public float currentViewportSizeFactor = 1f;
    public long maxDanmakuDuration = REAL_DANMAKU_DURATION;

    public void resetDurationsData() {
        maxDanmakuDuration = REAL_DANMAKU_DURATION;
    }

    public void updateViewportState(float viewportWidth, float viewportHeight, float viewportSizeFactor) {
        currentViewportWidth = viewportWidth;
        currentViewportHeight = viewportHeight;
        currentViewportSizeFactor = viewportSizeFactor;
    }

    public void updateMaxDanmakuDuration() {
        maxDanmakuDuration = Math.max(maxDanmakuDuration, (long) (REAL_DANMAKU_DURATION * currentViewportSizeFactor));
    }
}
