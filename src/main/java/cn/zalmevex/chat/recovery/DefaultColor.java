package cn.zalmevex.chat.recovery;

public class DefaultColor extends ColorBase {

    /**
     * Every instance starts with these four fixed values, in setControlPoints order.
     */
    public DefaultColor() {
        setControlPoints(0.23, 1.0, 0.32, 1.0);
    }
}
