package cn.zalmevex.chat.recovery

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint

/**
 * Makes the anti-aliased paints the colour wheel and ring drawables draw with.
 */
class PaintFactory {
    fun newPaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    class Builder {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        fun style(style: Paint.Style) = apply { paint.style = style }

        fun strokeWidth(width: Float) = apply { paint.strokeWidth = width }

        fun color(color: Int) = apply { paint.color = color }

        fun shadowLayer(radius: Float) = apply { paint.setShadowLayer(radius, 0f, 0f, Color.BLACK) }

        fun build(): Paint = paint
    }

    companion object {
        @JvmField
        val instance = PaintFactory()

        @JvmStatic
        fun builder() = Builder()

        @JvmStatic
        fun dp(value: Int): Float = value * Resources.getSystem().displayMetrics.density
    }
}
