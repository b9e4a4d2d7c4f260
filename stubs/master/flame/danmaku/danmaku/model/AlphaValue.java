// Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served): the alpha value that leaves a
// danmaku's alpha as it is.
package master.flame.danmaku.danmaku.model;

public class AlphaValue {
    public static final int UNSET = -1;
}
