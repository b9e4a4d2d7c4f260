/*
 * A ColorBase subclass whose constructor always supplies the same four control-point values.
 */
package cn.zalmevex.chat.recovery;

public class FixedColorLayer extends ColorBase
{
    public FixedColorLayer()
    {
        setControlPoints(0.39D, 0.575D, 0.565D, 1.0D);
    }
}
