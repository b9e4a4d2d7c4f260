/*
 * Adapts a Lottie point keyframe into one that also carries a Path, built from its start and end
 * points and the wrapped keyframe's two control points.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Path;
import android.graphics.PointF;
import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.utils.Utils;

public class PathKeyframe extends Keyframe<PointF> {

    public final Keyframe<PointF> keyframe;

    @Nullable public Path path;

    public PathKeyframe(LottieComposition composition, Keyframe<PointF> keyframe) {
        super(
                composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator,
                keyframe.startFrame, keyframe.endFrame);
        this.keyframe = keyframe;
        // createPath must run after super has set startValue and endValue, and it reads the
        // control points through the stored keyframe.
        createPath();
    }

    // Builds the path only when an end value exists and differs from the start value.
    public void createPath() {
        boolean endValueEqualsStartValue = endValue != null && startValue != null &&
                startValue.equals(endValue.x, endValue.y);
        // The early return leaves path as it was, null after construction, so callers of getPath
        // must handle null.
        if (endValue == null || endValueEqualsStartValue) {
            return;
        }
        path = Utils.createPath(startValue, endValue,
                keyframe.pathCp1, keyframe.pathCp2);
    }

    @Nullable
    public Path getPath() {
        return path;
    }
}
