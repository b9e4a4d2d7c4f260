/*
 * Draws concentric rings of colored circles centered on the canvas and records one HsvColorPoint
 * per drawn circle in points, in drawing order. Each circle's hue comes from its angle on the
 * ring, its saturation from its ring's share of maxRadius, and its value from args.brightness.
 * hsvBuffer is reused as scratch space for every circle.
 */
package cn.zalmevex.chat.recovery

import android.graphics.Color
import android.graphics.Paint
import kotlin.math.cos
import kotlin.math.sin

class CircleRingRenderer : BaseWheelRenderer() {
    @JvmField
    val paint: Paint = PaintFactory.Companion.instance.newPaint()
    @JvmField
    val hsvBuffer = FloatArray(3)

    override fun draw() {
        var nextPointIndex = 0
        val pointCount = points.size
        val center = args?.canvas?.width!! / 2f
        val ringCount = args?.ringCount
        val maxRadius = args?.maxRadius

        for (ringIndex in 0 until ringCount!!) {
            // Rings are spaced evenly from the center outward; with ringCount 3 and maxRadius 100
            // the radii are 0, 50 and 100.
            val radius = maxRadius!! * (ringIndex.toFloat() / (ringCount - 1))
            val circleRadius = args?.circleRadius!!
            val circleCount = computeCircleCount(radius, circleRadius)
            for (circleIndex in 0 until circleCount) {
                // Every other ring is rotated by half a step
                val degree = (circleIndex.toDouble() * 2.0 * Math.PI) / circleCount +
                    (Math.PI / circleCount) * ((ringIndex + 1) % 2).toDouble()
                val circleCenterX = (cos(degree) * radius).toFloat() + center
                val circleCenterY = (radius * sin(degree)).toFloat() + center
                hsvBuffer[0] = ((degree * 180.0) / Math.PI).toFloat()
                hsvBuffer[1] = radius / maxRadius
                hsvBuffer[2] = args?.brightness!!
                paint.color = Color.HSVToColor(hsvBuffer)
                paint.alpha = paintAlpha
                args?.let { current ->
                    current.canvas?.drawCircle(circleCenterX, circleCenterY, circleRadius - args?.radiusInset!!, paint)
                }
                // Existing entries are updated in place and only the surplus is appended, so
                // points keeps its size across draws with the same layout.
                if (nextPointIndex >= pointCount) {
                    points.add(HsvColorPoint(circleCenterX, circleCenterY, hsvBuffer))
                } else {
                    (points[nextPointIndex] as HsvColorPoint).update(circleCenterX, circleCenterY, hsvBuffer)
                }
                nextPointIndex++
            }
        }
    }
}
