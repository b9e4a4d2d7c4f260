package cn.zalmevex.chat.recovery;

import com.airbnb.lottie.value.Keyframe;
import java.util.List;

/**
 * Steps through a list of keyframes by an overall progress and hands the keyframe under it, and
 * how far through it the progress is, to getValue.
 */
public abstract class BaseKeyframeAnimation<T> {
    public final List<Keyframe<T>> keyframes;
    public float progress;
    public AnimatableValue<T> valueCallback;

    public BaseKeyframeAnimation(List<Keyframe<T>> keyframes) {
        this.keyframes = keyframes;
    }

    public float getProgress() {
        return this.progress;
    }

    /**
     * The keyframe whose range holds the progress; before the first keyframe the first, after the
     * last the last.
     */
    public Keyframe<T> getCurrentKeyframe() {
        for (Keyframe<T> keyframe : this.keyframes) {
            if (keyframe.containsProgress(this.progress)) {
                return keyframe;
            }
        }
        Keyframe<T> first = this.keyframes.get(0);
        return this.progress < first.getStartProgress() ? first : this.keyframes.get(this.keyframes.size() - 1);
    }

    /**
     * How far the progress is through the current keyframe, from 0 to 1; 0 for a static keyframe.
     */
    public float getLinearCurrentKeyframeProgress() {
        Keyframe<T> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        return (this.progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    /**
     * The linear progress passed through the keyframe's interpolator, where it has one.
     */
    public float getInterpolatedCurrentKeyframeProgress() {
        Keyframe<T> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic() || keyframe.interpolator == null) {
            return getLinearCurrentKeyframeProgress();
        }
        return keyframe.interpolator.getInterpolation(getLinearCurrentKeyframeProgress());
    }

    public abstract T getValue(Keyframe<T> keyframe, float keyframeProgress);
}
