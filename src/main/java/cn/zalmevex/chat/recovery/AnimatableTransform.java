/*
 * Holds the nine optional animated properties of a layer transform and hands them out through
 * getters or to an AnimationBuilder built around this instance. Every field is final and may be
 * null, so each reader must check for an absent property. The class acts as both a modifier
 * content and a content model, but it supplies no drawable content itself.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.PointF;
import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.ModifierContent;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Represents an animatable transformation.
 */
public class AnimatableTransform implements ModifierContent, ContentModel {
  @Nullable public final PointAnimatableValue anchorPoint;
  @Nullable public final KeyedSource<PointF, PointF> position;
  @Nullable public final AnimatableScaleValue scale;
  @Nullable public final AnimatableFloatValue rotation;
  @Nullable public final AnimatableIntegerValue opacity;

  /**
   * Skew amount; it pairs with skewAngle below, and either may be null independently of the other.
   */
  @Nullable public final AnimatableFloatValue skew;
  @Nullable public final AnimatableFloatValue skewAngle;

  /**
   * Kept separately from the integer opacity above and also nullable; startOpacity and endOpacity
   * are float values, unlike opacity.
   */
  @Nullable public final AnimatableFloatValue startOpacity;

  @Nullable public final AnimatableFloatValue endOpacity;

  public AnimatableTransform() {
    // Leaves every property null, so each getter on such an instance returns null.
    this(null, null, null, null, null, null, null, null, null);
  }

  public AnimatableTransform(
      @Nullable PointAnimatableValue anchorPoint,
      @Nullable KeyedSource<PointF, PointF> position,
      @Nullable AnimatableScaleValue scale,
      @Nullable AnimatableFloatValue rotation,
      @Nullable AnimatableIntegerValue opacity,
      @Nullable AnimatableFloatValue skew,
      @Nullable AnimatableFloatValue skewAngle,
      @Nullable AnimatableFloatValue startOpacity,
      @Nullable AnimatableFloatValue endOpacity) {
    this.anchorPoint = anchorPoint;
    this.position = position;
    this.scale = scale;
    this.rotation = rotation;
    this.opacity = opacity;
    this.skew = skew;
    this.skewAngle = skewAngle;
    this.startOpacity = startOpacity;
    this.endOpacity = endOpacity;
  }

  /**
   * Gets a AnimationBuilder to animate this transformation.
   */
  public AnimationBuilder createAnimation() {
    // Each call makes a new builder bound to this instance; the fields are final, so the builder
    // sees the same values every time.
    return new AnimationBuilder(this);
  }

  @Nullable @Override public Content toContent(
      LottieDrawable drawable, BaseLayer contentContext) {
    // Always returns null, so the layer gets no Content object from this model and the transform
    // has to be used through its getters instead.
    return null;
  }

  @Nullable public PointAnimatableValue getAnchorPoint() {
    return anchorPoint;
  }

  @Nullable public KeyedSource<PointF, PointF> getPosition() {
    return position;
  }

  @Nullable public AnimatableScaleValue getScale() {
    return scale;
  }

  @Nullable public AnimatableFloatValue getRotation() {
    return rotation;
  }

  @Nullable public AnimatableIntegerValue getOpacity() {
    return opacity;
  }

  @Nullable public AnimatableFloatValue getStartOpacity() {
    return startOpacity;
  }

  @Nullable public AnimatableFloatValue getEndOpacity() {
    return endOpacity;
  }

  @Nullable public AnimatableFloatValue getSkew() {
    return skew;
  }

  @Nullable public AnimatableFloatValue getSkewAngle() {
    return skewAngle;
  }
}
