/*
 * Produces float values from Lottie keyframes: getCurrentValue and getValue both go through
 * getValueFromKeyframe. That method requires both end values, lets a registered value callback
 * supply the result, and otherwise interpolates linearly between start and end at the given
 * progress.
 */
package cn.zalmevex.chat.recovery;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;
import java.util.List;

public class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float> {

    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    /**
     * Returns the value of the current keyframe at the interpolated progress.
     */
    public float getCurrentValue() {
        return getValueFromKeyframe(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }

    public float getValueFromKeyframe(Keyframe<Float> keyframe, float keyframeProgress) {
        // Fails fast rather than interpolating when either end value is null.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        if (this.valueCallback != null) {
            Float value = this.valueCallback.getValueFromCallback(keyframe.startFrame,
                    keyframe.endFrame, keyframe.startValue, keyframe.endValue,
                    keyframeProgress, getLinearCurrentKeyframeProgress(),
                    getProgress());
            // If the callback returns null, the code falls through to linear interpolation; e.g.
            // start 0, end 10 and progress 0.3 give 3.
            if (value != null) {
                return value;
            }
        }

        return MiscUtils.lerp(
                keyframe.startValue, keyframe.endValue, keyframeProgress);
    }

    @Override
    public Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        return getValueFromKeyframe(keyframe, keyframeProgress);
    }
}
