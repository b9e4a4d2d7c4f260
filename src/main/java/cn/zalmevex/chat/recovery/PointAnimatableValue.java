/*
 * Holds a list of point keyframes and turns it into a Lottie animation, choosing a point animation
 * or a path animation by looking at the first keyframe.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.PointF;

import java.util.Collections;
import java.util.List;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

public class PointAnimatableValue implements KeyedSource<PointF, PointF> {

    public final List<Keyframe<PointF>> keyframes;

    public PointAnimatableValue(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    public PointAnimatableValue() {
        this.keyframes = Collections.singletonList(new Keyframe<>(new PointF(0, 0)));
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> getValueStore() {
        // Only the first keyframe decides the animation type, and an empty list makes get(0) throw
        // IndexOutOfBoundsException, so the list must be non-empty.
        return keyframes.get(0).isStatic()
                ? new PointKeyframeAnimation(keyframes)
                : new PathKeyframeAnimation(keyframes);
    }

    @Override
    public boolean isEmpty() {
        return keyframes.size() == 1 && keyframes.get(0).isStatic();
    }

    @Override
    public List<Keyframe<PointF>> getEntries() {
        return keyframes;
    }
}
