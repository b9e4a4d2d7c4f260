/*
 * Sets four fixed control points on ColorBase when constructed; adds nothing else.
 */
package cn.zalmevex.chat.recovery;

public class QuartEaseInInterpolator extends ColorBase {
    public QuartEaseInInterpolator() {
        setControlPoints(0.895,0.030,0.685,0.220);
    }
}
