/*
 * Measures character widths with a Paint, caching each character's width and deriving line height
 * and baseline offset from the font metrics.
 */
package cn.zalmevex.chat.recovery

import android.graphics.Paint

/**
 * 字符测量管理类
 */
class TextWidthMeter(textPaint: Paint) {

    /**
     * 字体高度
     */
    var lineHeight = 0f
        private set

    /**
     * 基线偏移量
     */
    var baselineOffset = 0f
        private set

    /**
     * 字符缓存
     */
    private val widthCache: MutableMap<Char, Float> = HashMap(256)

    /**
     * 字符的 Paint 信息
     */
    private val paint: Paint = textPaint

    init {
        updateMetrics()
    }

    /**
     * 清空宽度缓存并重新计算字体度量
     */
    fun updateMetrics() {
        // Clearing comes first because cached widths belong to the old paint settings; call this
        // after changing the paint's size or typeface.
        widthCache.clear()
        val charPaint: Paint = paint
        val metrics: Paint.FontMetrics = charPaint.getFontMetrics()
        // top is negative above the baseline, so with top -20 and bottom 5 the line height is 25
        // and the baseline sits 20 below the top.
        lineHeight = metrics.bottom - metrics.top
        baselineOffset = -metrics.top
    }

    /**
     * 测量字符的宽度
     */
    fun measureCharWidth(char: Char): Float {
        // The NUL character measures as zero and is never cached.
        return if (char != '\u0000') {
            widthCache[char] ?: paint.measureText(char.toString()).also { widthCache[char] = it }
        } else {
            0f
        }
    }
}
