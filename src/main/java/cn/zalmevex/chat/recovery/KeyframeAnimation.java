package cn.zalmevex.chat.recovery;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;
import java.util.List;

/**
 * An animatable value made of keyframes; subclasses make the animation that plays them.
 */
public abstract class KeyframeAnimation<V, O> implements AnimatableValue<V, O> {
    public final List<Keyframe<V>> keyframes;

    public KeyframeAnimation(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe<V>> getKeyframes() {
        return this.keyframes;
    }

    /**
     * True when there is no keyframe or a single one that does not change.
     */
    @Override
    public boolean isStatic() {
        return this.keyframes.isEmpty() || (this.keyframes.size() == 1 && this.keyframes.get(0).isStatic());
    }
}
