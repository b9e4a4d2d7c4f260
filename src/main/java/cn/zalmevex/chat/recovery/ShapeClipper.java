/*
 * Builds a clip region from one interpolated shape traced into two rectangles and applies it to a
 * Canvas. updatePaths must run before applyClip or getClipPath. It blends startShape into endShape
 * for the given progress, traces that shape into both bounds, and on API 23 and later merges both
 * outlines into clipPath. On older versions clipPath is left untouched, and applyClip unions the
 * two outlines on the canvas instead.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider;
import com.google.android.material.transition.MaterialContainerTransform;

public class ShapeClipper {

    public final Path clipPath = new Path();
    public final Path leftPath = new Path();
    public final Path rightPath = new Path();
    public final ShapeAppearancePathProvider pathCreator = new ShapeAppearancePathProvider();

    public ShapeAppearanceModel shape;

    public void updatePaths(
        float transition,
        ShapeAppearanceModel startShape,
        ShapeAppearanceModel endShape,
        RectF startBounds,
        RectF endBoundsL,
        RectF endBoundsR,
        MaterialContainerTransform.ProgressThresholds startConfig) {
        // The blend is given endBoundsR as its end bounds, and startConfig's start and end as the
        // progress window for the transition value.
        shape =
            ViewUtils.interpolateBetweenShapes(
                startShape,
                endShape,
                startBounds,
                endBoundsR,
                startConfig.getStart(),
                startConfig.getEnd(),
                transition);
        // Left Path
        pathCreator.calculatePath(shape, 1.0F, endBoundsL, leftPath);
        // Right Path
        pathCreator.calculatePath(shape, 1.0F, endBoundsR, rightPath);
        // Op if possible
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Path.op replaces clipPath's previous contents with the union, so repeated calls do
            // not accumulate outlines.
            clipPath.op(leftPath, rightPath, Path.Op.UNION);
        }
    }

    public Path getClipPath() {
        return clipPath;
    }

    public void applyClip(Canvas canvas) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            canvas.clipPath(clipPath);
        } else {
            canvas.clipPath(leftPath);
            canvas.clipPath(rightPath, Region.Op.UNION);
        }
    }

    public ShapeAppearanceModel getShape() {
        return shape;
    }
}
