package cn.zalmevex.chat.recovery;

public class DigestWrapper
    extends SwipeTrackState
{
    public DigestWrapper(Timing timing)
    {
        super(timing);
    }

    @Override
    public int getCode()
    {
        // Always reports code 4; the timing is only passed on to the base class.
        return 4;
    }
}
