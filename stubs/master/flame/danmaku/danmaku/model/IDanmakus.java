// Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served): a set of danmaku (the code
// only passes it on).
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {
}
