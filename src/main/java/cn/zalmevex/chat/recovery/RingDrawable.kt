/*
 * Draws a ring: a disc in the drawable's own color, with a shadow behind it and a white stroked
 * border. All sizes come from the canvas width at draw time.
 */
package cn.zalmevex.chat.recovery

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable

class RingDrawable : ColorDrawable {

    /**
     * The strokeWidth passed to strokePaint at construction is 0; draw resets both on every call.
     */
    var strokeWidth: Float = 0f
    val strokePaint = PaintFactory.builder()
        .style(Paint.Style.STROKE)
        .strokeWidth(strokeWidth)
        .color(Color.WHITE).build()
    val fillPaint = PaintFactory.builder()
        .style(Paint.Style.FILL)
        .color(Color.TRANSPARENT).build()
    val shadowPaint = PaintFactory.builder()
        .shadowLayer(PaintFactory.dp(16)).build()

    constructor() : super() {}

    constructor(color: Int) : super(color) {}

    public override fun draw(canvas: Canvas) {
        canvas.drawColor(Color.TRANSPARENT)
        // For a canvas 240 wide: r = 120 and strokeWidth = 10, so the disc has radius 105 and the
        // stroke, centred at 110, spans 105 to 115.
        val r = canvas.width / 2f
        strokeWidth = r / 12
        strokePaint.setStrokeWidth(strokeWidth)
        fillPaint.setColor(color)
        // The shadow circle is drawn first and has the same radius, so the fill covers it and only
        // its blur shows outside.
        canvas.drawCircle(r, r, r - strokeWidth * 1.5f, shadowPaint)
        canvas.drawCircle(r, r, r - strokeWidth * 1.5f, fillPaint)
        canvas.drawCircle(r, r, r - strokeWidth, strokePaint)
    }

    override fun setColor(color: Int) {
        super.setColor(color)
        invalidateSelf()
    }
}
