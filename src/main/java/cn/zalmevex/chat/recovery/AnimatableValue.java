/*
 * Holds a value that a keyframe animation reads for each frame. getValueFromCallback fills one
 * reused LottieFrameInfo with the frame data and passes it to getValue, which by default ignores
 * it and returns the stored value. Once setAnimation has linked an animation, setValue stores a
 * new value and notifies that animation's listeners.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.RestrictTo;
import androidx.annotation.Nullable;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public class AnimatableValue<T> {
  /**
   * A single instance reused by every getValueFromCallback call, so its contents change with each
   * frame.
   */
  public final LottieFrameInfo<T> valueCallback = new LottieFrameInfo<>();
  @Nullable
  public T value = null;

  public AnimatableValue() {
  }
  @Nullable public T getValue(LottieFrameInfo<T> valueCallback) {
    return value;
  }

  public final void setValue(@Nullable T value) {
    this.value = value;
    if (animation != null) {
      animation.notifyListeners();
    }
  }

  /**
   * Fills the frame information and returns the resulting value.
   */
  @Nullable
  @RestrictTo(RestrictTo.Scope.LIBRARY) public final T getValueFromCallback(
      float frame, float startFrame, T startValue, T endValue, float scale, float linearKeyframeProgress,
      float progress) {
    return getValue(valueCallback.set(frame, startFrame, startValue, endValue, scale,
        linearKeyframeProgress, progress));
  }

  public AnimatableValue(@Nullable T value) {
    this.value = value;
  }
  @Nullable
  public BaseKeyframeAnimation<?, ?> animation;

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final void setAnimation(@Nullable BaseKeyframeAnimation<?, ?> animation) {
    this.animation = animation;
  }
}
