/*
 * Creates animation interpolators from a Path or from Bézier control points, choosing by SDK level
 * between the framework class and its androidx compat counterpart.
 */
package cn.zalmevex.chat.recovery

import android.graphics.Path
import android.os.Build
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import androidx.core.view.animation.PathInterpolatorCompat

/**
 * API 21 及以上与更低版本分别使用不同的实现创建插值器
 */
object InterpolatorFactory {

    /**
     * 创建路径插值器
     * @param path 路径
     */
    fun createPathInterpolator(path: Path?): Interpolator {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The !! makes a null path throw here on API 21 and above.
            PathInterpolator(path!!)
        } else {
            PathInterpolatorCompat.create(path)
        }
    }

    /**
     * 由两个参数创建插值器
     */
    fun createQuadraticInterpolator(controlX1: Float, controlY1: Float): Interpolator {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // One control point defines a quadratic curve from (0,0) to (1,1); e.g. (0.5, 0)
            // starts slowly and finishes fast.
            PathInterpolator(controlX1, controlY1)
        } else {
            PathInterpolatorCompat.create(controlX1, controlY1)
        }
    }

    /**
     * 由四个参数创建插值器
     */
    fun createCubicInterpolator(controlX1: Float, controlY1: Float, controlX2: Float, controlY2: Float): Interpolator {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Two control points define a cubic curve from (0,0) to (1,1); e.g. (0.4, 0, 0.2, 1)
            // eases in and then eases out.
            PathInterpolator(controlX1, controlY1, controlX2, controlY2)
        } else {
            PathInterpolatorCompat.create(controlX1, controlY1, controlX2, controlY2)
        }
    }
}
