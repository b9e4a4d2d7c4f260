/*
 * Declares a single mapping from three float inputs to a Span; implementations define it.
 */
package cn.zalmevex.chat.recovery;

public interface ColorInterpolator {
    Span interpolate(float x, float y, float z);
}
