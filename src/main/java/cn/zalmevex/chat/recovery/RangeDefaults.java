package cn.zalmevex.chat.recovery;

public class RangeDefaults extends ColorBase {
    public RangeDefaults() {
        // Every instance starts with these four fixed values, passed to ColorBase.setControlPoints.
        setControlPoints(0.445, 0.05, 0.55, 0.95);
    }
}
