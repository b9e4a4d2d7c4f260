/*
 * Supplies two ArcPathOps strategies and a selector that maps a mode code to one of them. Each
 * strategy computes a FitResult from a ratio, the view size and content lengths, then trims a
 * RectF in place on one axis. A caller gets a mode from pickFitMode, calls createArc, can check
 * the result with isClosed, and passes the same result to addArcTo. Mode 0 picks between the two
 * by comparing the proportions of two rectangles.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.RequiresApi;
import android.graphics.RectF;

/**
 * Fit modes that scale content and shrink the drawing bounds on one axis.
 */
@RequiresApi(21)
public class FitModes {

    /**
     * Fits by shrinking the bottom of the bounds.
     */
    public static final ArcPathOps FIT_SHRINK_BOTTOM = new ArcPathOps() {
        @Override
        public FitResult createArc(float ratio, float viewWidth, float viewHeight, float
                start, float
                arcLength, float
                primaryContentLength, float
                secondaryContentLength) {
            // The scale comes from ViewUtils.lerpClamped over start, primaryContentLength, the
            // view size and ratio. Each content-to-scale factor divides that scale by one of the
            // two lengths.
            float scale = ViewUtils.lerpClamped(start, primaryContentLength, viewWidth, viewHeight,
                    ratio);
            float primaryContentToScale = scale / start;
            float secondaryContentToScale = scale / primaryContentLength;
            return new FitResult(primaryContentToScale, secondaryContentToScale,
                    scale, arcLength * primaryContentToScale,
                    scale, secondaryContentLength * secondaryContentToScale);
        }

        @Override
        public boolean isClosed(FitResult result) {
            // True when the scaled arc length in the result exceeds its content length.
            return result.arcLength > result.contentLength;
        }

        @Override
        public void addArcTo(RectF sideRectF, float length, FitResult result) {
            // Trims the bottom by length times the gap between the two values. For example,
            // contentLength 80, arcLength 50 and length 0.5 move the bottom up by 15. The abs
            // keeps the trim upward whichever value is larger.
            float newHeight = Math.abs(result.contentLength - result.arcLength);
            sideRectF.bottom -= length * newHeight;
        }
    };

    /**
     * Fits by shrinking both sides of the bounds equally.
     */
    public static final ArcPathOps FIT_SHRINK_SIDES = new ArcPathOps() {
        @Override
        public FitResult createArc(float ratio, float viewWidth, float viewHeight, float
                secondaryContentLength, float
                                           arcCurveRatio,
                                           float primaryContentLength, float
                                           arcLength) {
            // Uses the same scale computation as the bottom mode, but reads its parameters in a
            // different order. Here arcCurveRatio and arcLength are the two lengths the scale is
            // divided by.
            float scale = ViewUtils.lerpClamped(arcCurveRatio, arcLength,
                    viewWidth, viewHeight, ratio);
            float primaryContentToScale = scale / arcCurveRatio;
            float secondaryContentToScale = scale / arcLength;
            return new FitResult(primaryContentToScale, secondaryContentToScale,
                    secondaryContentLength * primaryContentToScale, scale,
                    primaryContentLength * secondaryContentToScale, scale);
        }

        @Override
        public boolean isClosed(FitResult result) {
            return result.scaledContentWidth > result.scaledContentHeight;
        }

        @Override
        public void addArcTo(RectF sideRectF, float length, FitResult result) {
            // Half the gap comes off each side so the rectangle stays centred. For example, widths
            // 120 and 80 with length 1 move left right by 20 and right left by 20.
            float newWidth = Math.abs(result.scaledContentHeight - result.scaledContentWidth) / 2f;
            sideRectF.left += newWidth * length;
            sideRectF.right -= newWidth * length;
        }
    };

    public static ArcPathOps pickFitMode(int fitMode, boolean
            sineOffsetX, RectF scrollBounds, RectF
                                                 sideRectF) {
        switch (fitMode) {
            case 1:
                return FIT_SHRINK_BOTTOM;
            case 2:
                return FIT_SHRINK_SIDES;
            case 0:
                // Automatic: pick the mode from the bounds' proportions
                return isWidthLimited(sineOffsetX, scrollBounds, sideRectF) ? FIT_SHRINK_BOTTOM :
                        FIT_SHRINK_SIDES;
            default:
                // Any code other than 0, 1 or 2 is rejected.
                throw new IllegalArgumentException("Invalid fit mode: " + fitMode);
        }
    }

    /**
     * Compares the aspect ratios of the two rectangles to choose between the fit modes.
     */
    public static boolean isWidthLimited(boolean mTraverseAlongY, RectF bounds,
                                          RectF sideRectF) {
        float boundsWidth = bounds.width();
        float boundsHeight = bounds.height();
        float sideRectFWidth = sideRectF.width();
        float sideRectFHeight = sideRectF.height();

        // With traversal along Y, the side rectangle's proportions are projected onto the bounds
        // width. For example, bounds 100x200 and side 50x100 project 100*100/50 = 200, which meets
        // the height of 200, so this returns true.
        if (mTraverseAlongY) {
            float projectedWidth = sideRectFHeight * boundsWidth / sideRectFWidth;
            return projectedWidth >= boundsHeight;
        } else {
            // Otherwise the side width is projected through the bounds' aspect. The same
            // rectangles give 50*200/100 = 100, which equals the side height, so this branch also
            // returns true.
            float projectedHeight = sideRectFWidth * boundsHeight / boundsWidth;
            return projectedHeight >= sideRectFHeight;
        }
    }

}
