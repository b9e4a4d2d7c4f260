package cn.zalmevex.chat.recovery

import android.graphics.Canvas

/**
 * Draws a colour wheel as rings of small circles into args.canvas and keeps the drawn points.
 */
abstract class BaseWheelRenderer {
    @JvmField
    val points: MutableList<Any> = ArrayList()
    @JvmField
    var args: Args? = null
    @JvmField
    var paintAlpha = 255

    abstract fun draw()

    /** How many circles of circleRadius fit side by side on a ring of the given radius. */
    fun computeCircleCount(radius: Float, circleRadius: Float): Int {
        if (radius <= 0f) return 1
        return Math.max(1, (Math.PI / Math.asin((circleRadius / radius).toDouble().coerceAtMost(1.0)) + 0.5).toInt())
    }

    class Args {
        @JvmField
        var canvas: Canvas? = null
        @JvmField
        var ringCount = 0
        @JvmField
        var maxRadius = 0f
        @JvmField
        var circleRadius = 0f
        @JvmField
        var radiusInset = 0f
        @JvmField
        var brightness = 1f
    }
}
