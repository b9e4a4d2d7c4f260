/*
 * Supplies ready-made ColorInterpolator instances that turn a progress value into a Span of two
 * ints in 0..255. Each end is computed with ViewUtils.lerpClampedInt between the two progress
 * points passed in. fadeFor selects an instance from a numeric mode and an invert flag.
 */
package cn.zalmevex.chat.recovery;

/**
 * 功  能: 渐变模式
 */
public class FadeTransitions {

    public static final ColorInterpolator greenFade = new ColorInterpolator() {
        @Override
        public Span interpolate(final float progress, final float thirdPoint, final float percentAfterThird) {
            // The first bound stays at 255, and the second moves from 0 toward 255 as progress
            // crosses from thirdPoint to percentAfterThird.
            return Span.ofClosed(255, ViewUtils.lerpClampedInt(0, 255, thirdPoint, percentAfterThird, progress));
        }
    };

    public static final ColorInterpolator redFade = new ColorInterpolator() {
        @Override
        public Span interpolate(final float progress, final float thirdPoint, final float percentAfterThird) {
            // Mirror of greenFade: the first bound moves from 255 toward 0 and the second stays at
            // 255, using ofOpen rather than ofClosed.
            return Span.ofOpen(ViewUtils.lerpClampedInt(255, 0, thirdPoint, percentAfterThird, progress), 255);
        }
    };

    public static final ColorInterpolator greenRedFade = new ColorInterpolator() {
        @Override
        public Span interpolate(final float progress, final float thirdPoint, final float percentAfterThird) {
            return Span.ofOpen(
                    ViewUtils.lerpClampedInt(255, 0, thirdPoint, percentAfterThird, progress),
                    ViewUtils.lerpClampedInt(0, 255, thirdPoint, percentAfterThird, progress));
        }
    };

    public static final ColorInterpolator greenRedFadeMid = new ColorInterpolator() {
        @Override
        public Span interpolate(final float progress, final float firstThirdPoint, final float lastThirdPoint) {
            // The split sits 35% of the way from the first point to the last. For example, points
            // 0.2 and 0.8 give 0.35 × 0.6 + 0.2 = 0.41, so the first bound falls over 0.2..0.41
            // and the second rises over 0.41..0.8.
            final float splitPoint = 0.35f * (lastThirdPoint - firstThirdPoint) + firstThirdPoint;
            return Span.ofOpen(
                    ViewUtils.lerpClampedInt(255, 0, firstThirdPoint, splitPoint, progress),
                    ViewUtils.lerpClampedInt(0, 255, splitPoint, lastThirdPoint, progress));
        }
    };

    /**
     * Modes 0 and 1 swap greenFade and redFade according to invert, while modes 2 and 3 ignore
     * invert; any other mode throws.
     */
    public static ColorInterpolator fadeFor(final int mode, final boolean invert) {
        switch (mode) {
            case 2:
                return greenRedFade;
            case 3:
                return greenRedFadeMid;
            case 1:
                return invert ? redFade : greenFade;
            case 0:
                return invert ? greenFade : redFade;
            default:
                throw new IllegalArgumentException("Invalid fade mode: " + mode);
        }
    }
}
