package cn.zalmevex.chat.recovery

import android.graphics.Color

/** Represents a point in the color picker, with a location and HSV values.  */
internal class HsvColorPoint(x: Float, y: Float, hsv: FloatArray) {
    var xPos = 0f
        private set
    var yPos = 0f
        private set
    val hsvValues = FloatArray(HSV_VALUE_LENGTH)
    private var colorInt = 0
    private var cachedHsv: FloatArray? = null

    fun getColor(): Int {
        return colorInt
    }

    fun update(x: Float, y: Float, hsv: FloatArray) {
        xPos = x
        yPos = y
        hsvValues[0] = hsv[0]
        hsvValues[1] = hsv[1]
        hsvValues[2] = hsv[2]
        // Recomputed on every update, so getColor always matches hsvValues.
        colorInt = Color.HSVToColor(hsvValues)
    }

    fun distanceSquaredTo(x: Float, y: Float): Double {
        val dx = xPos.toDouble() - x
        val dy = yPos.toDouble() - y
        return dx * dx + dy * dy
    }

    /** Gets the HSV values of this point, but with the specified brightness.  */
    fun getHsvWithValue(value: Float): FloatArray? {
        // One array is reused, so each call overwrites the array returned by the previous call.
        if (cachedHsv == null) {
            cachedHsv = hsvValues.clone()
        }
        cachedHsv!![0] = hsvValues[0]
        cachedHsv!![1] = hsvValues[1]
        cachedHsv!![2] = value
        return cachedHsv
    }

    /** Constructs a point with the given coordinates and colour.  */
    init {
        // Runs after the property initializers, so hsvValues already exists here.
        update(x, y, hsv)
    }

    companion object {
        private const val HSV_VALUE_LENGTH = 3
    }
}
