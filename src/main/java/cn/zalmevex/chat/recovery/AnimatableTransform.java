package cn.zalmevex.chat.recovery;

import android.graphics.PointF;

/**
 * Represents an animatable transformation.
 */
public class AnimatableTransform implements Animatable2, Transformation2 {
  /**
   * Every component is optional; null means that property is absent, so callers must null-check
   * each getter.
   */
  @Nullable public final PointAnimatableValue anchorPoint;
  @Nullable public final KeyedSource<PointF, PointF> position;
  @Nullable public final ScaleValue scale;
  @Nullable public final FloatValue rotation;
  @Nullable public final IntegerValue2 opacity;

  @Nullable public final FloatValue skew;
  @Nullable public final FloatValue skewAngle;

  @Nullable public final FloatValue startOpacity;

  @Nullable public final FloatValue endOpacity;

  /**
   * No-arg form leaves all nine components null.
   */
  public AnimatableTransform() {
    this(null, null, null, null, null, null, null, null, null);
  }

  /**
   * Stores the references exactly as passed, with no validation; any argument may be null.
   */
  public AnimatableTransform(
      @Nullable PointAnimatableValue anchorPoint,
      @Nullable KeyedSource<PointF, PointF> position,
      @Nullable ScaleValue scale,
      @Nullable FloatValue rotation,
      @Nullable IntegerValue2 opacity,
      @Nullable FloatValue skew,
      @Nullable FloatValue skewAngle,
      @Nullable FloatValue startOpacity,
      @Nullable FloatValue endOpacity) {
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
    // Each call returns a new builder bound to this instance.
    return new AnimationBuilder(this);
  }

  /**
   * This transform produces no drawable content; the result is null for any input.
   */
  @Nullable @Override public ContentResult toContent(
      DrawContext drawable, ContentContext contentContext) {
    return null;
  }

  @Nullable public PointAnimatableValue getAnchorPoint() {
    return anchorPoint;
  }

  @Nullable public KeyedSource<PointF, PointF> getPosition() {
    return position;
  }

  @Nullable public ScaleValue getScale() {
    return scale;
  }

  @Nullable public FloatValue getRotation() {
    return rotation;
  }

  @Nullable public IntegerValue2 getOpacity() {
    return opacity;
  }

  @Nullable public FloatValue getStartOpacity() {
    return startOpacity;
  }

  @Nullable public FloatValue getEndOpacity() {
    return endOpacity;
  }

  @Nullable public FloatValue getSkew() {
    return skew;
  }

  @Nullable public FloatValue getSkewAngle() {
    return skewAngle;
  }
}
