// Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served): how long a danmaku stays on
// screen, in milliseconds.
package master.flame.danmaku.danmaku.model;

public class Duration {
    public long duration;

    public Duration(long duration) {
        this.duration = duration;
    }
}
