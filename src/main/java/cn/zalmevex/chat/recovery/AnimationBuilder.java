package cn.zalmevex.chat.recovery;

/**
 * Builds the animation of one AnimatableTransform; it keeps the transform it animates.
 */
public class AnimationBuilder {
    public final AnimatableTransform transform;

    public AnimationBuilder(AnimatableTransform transform) {
        this.transform = transform;
    }
}
