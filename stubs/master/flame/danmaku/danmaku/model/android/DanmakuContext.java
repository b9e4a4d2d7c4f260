// Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served): the danmaku settings, of
// which the code uses only the danmaku factory.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.parser.DanmakuFactory;

public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
}
