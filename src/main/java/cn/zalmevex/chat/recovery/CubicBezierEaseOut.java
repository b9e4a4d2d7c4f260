/*
 * Cubic Bezier curve fixed at control points (0.25, 0.46) and (0.45, 0.94).
 */
package cn.zalmevex.chat.recovery;

/**
 * 贝塞尔曲线
 */
public class CubicBezierEaseOut extends ColorBase {
    public CubicBezierEaseOut() {
        super.setControlPoints(0.25, 0.46, 0.45, 0.94);
    }
}
