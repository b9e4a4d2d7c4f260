package cn.zalmevex.chat.recovery;

import com.airbnb.lottie.model.animatable.AnimatableTransform;

/**
 * One layer read by LayerParser: its name, id, transform and whether it is hidden.
 */
public class Layer {
    public final String layerName;
    public final int layerId;
    public final AnimatableTransform transform;
    public final boolean hidden;

    public Layer(String layerName, int layerId, AnimatableTransform transform, boolean hidden) {
        this.layerName = layerName;
        this.layerId = layerId;
        this.transform = transform;
        this.hidden = hidden;
    }
}
