/*
 * Contract for a source that exposes a Lottie keyframe animation, its list of keyframes, and an
 * emptiness check.
 */
package cn.zalmevex.chat.recovery;

import java.util.List;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

public interface KeyedSource<K, A> {
    BaseKeyframeAnimation<K, A> getValueStore();

    List<Keyframe<K>> getEntries();

    boolean isEmpty();
}
