/*
 * Callback contract with one set of notifications for Layer and a matching set for Overlay:
 * resizes report the previous width and height, updates carry alpha and frame timing, and offset
 * and visibility changes are reported too.
 */
package cn.zalmevex.chat.recovery;

public interface LayerEventListener extends LayerListener, OverlayListener{
    void onLayerResized(Layer layer, int oldWidth, int oldHeight);
    void onLayerUpdated(Layer layer, boolean layerWithAlpha, float alpha, int frameIndex, int delay, int repeat);
    void onLayerOffsetChanged(Layer layer, int x, int y);
    void onLayerVisibilityChanged(Layer layer, boolean visible);

    void onOverlayResized(Overlay overlay, int oldWidth, int oldHeight);
    void onOverlayUpdated(Overlay overlay, boolean overlayWithAlpha, float alpha, int frameIndex, int delay, int repeat);
    void onOverlayOffsetChanged(Overlay overlay, int x, int y);
    void onOverlayVisibilityChanged(Overlay overlay, boolean visible);

}
