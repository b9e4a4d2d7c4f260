// Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served): the clock danmaku are laid
// out by, in milliseconds.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currentTime;
}
