/*
 * SwipeTrackState subclass that passes its danmaku Duration to the parent constructor and reports
 * code 4 from getCode.
 */
package cn.zalmevex.chat.recovery;

import master.flame.danmaku.danmaku.model.Duration;

public class DigestWrapper
    extends SwipeTrackState
{
    public DigestWrapper(Duration timing)
    {
        super(timing);
    }

    @Override
    public int getCode()
    {
        return 4;
    }
}
