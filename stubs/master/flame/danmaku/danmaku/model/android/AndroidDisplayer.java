// Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served): the Android displayer's
// drawing settings, passed on to a cache stuffer's text drawing.
package master.flame.danmaku.danmaku.model.android;

public class AndroidDisplayer {
    public static class DisplayerConfig {
    }
}
