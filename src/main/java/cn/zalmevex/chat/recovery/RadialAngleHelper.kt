/*
 * Measures angles and quadrants of points around a center in screen coordinates, where y grows
 * downward, so y differences are flipped. sameQuadrantAngleDelta gives the angle difference only
 * for points in one quadrant, and 0.0 otherwise.
 */
package cn.zalmevex.chat.recovery

import android.graphics.PointF
import kotlin.math.atan

object RadialAngleHelper {
    const val TWO_PI = Math.PI * 2

    fun sameQuadrantAngleDelta(startPoint: PointF, endPoint: PointF, center: PointF): Double {
        val startQuadrant = quadrantOf(startPoint, center)
        val endQuadrant = quadrantOf(endPoint, center)
        val startAngle = angleFromCenter(startPoint, center)
        val endAngle = angleFromCenter(endPoint, center)
        return if (startQuadrant == endQuadrant) {
            startAngle - endAngle
        } else {
            0.0
        }
    }

    fun quadrantOf(point: PointF, center: PointF): Int {
        val x = point.x
        val y = point.y
        val centerX = center.x
        val centerY = center.y
        // Quadrants run counterclockwise on screen: right-above 1, left-above 2, left-below 3,
        // right-below 4; a point on either axis through the center gets -1.
        return if (x > centerX && y > centerY) {
            4
        } else if (x > centerX && y < centerY) {
            1
        } else if (x < centerX && y > centerY) {
            3
        } else if (x < centerX && y < centerY) {
            2
        } else {
            -1
        }
    }

    fun angleFromCenter(point: PointF, center: PointF): Double {
        val deltaX = point.x - center.x
        val deltaY = center.y - point.y
        // atan of the slope spans only -PI/2 to PI/2 and is then shifted into 0 to 2PI, e.g. one
        // unit right and one down gives -PI/4, returned as 7PI/4.
        return normalizeAngle(atan(deltaY / deltaX.toDouble()))
    }

    fun normalizeAngle(angle: Double): Double {
        var normalized = angle
        while (normalized < 0) {
            normalized += TWO_PI
        }
        return normalized % TWO_PI
    }
}
