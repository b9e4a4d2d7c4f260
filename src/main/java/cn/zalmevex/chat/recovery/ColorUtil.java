package cn.zalmevex.chat.recovery;

import androidx.annotation.ColorInt;
import android.graphics.Color;

/**
 * Utilities for working with colors.
 */
public class ColorUtil {
    /**
     * Change color's alpha to the specified value
     *
     * @param color       The original color
     * @param alphaFactor The factor applied to a full alpha of 255
     * @return The color with its alpha channel replaced
     */
    public static int withAlpha(@ColorInt int color, float alphaFactor) {
        // The existing alpha is ignored, e.g. factor 0.5 gives 255 * 0.5 = 127.
        return applyAlpha(color, alphaFactor, true);
    }

    /**
     * Blend two colors according to the blend ratio.
     *
     * @param color1 The first color
     * @param color2 The second color
     * @param ratio  The blend ratio [0.0, 1.0].
     * @return The blended color
     */
    public static int blendColors(@ColorInt int color1, @ColorInt int color2,
                                  float ratio) {
        // Clamping keeps each channel between its two endpoints.
        ratio = CommonUtils.clampFloat(ratio, 0.0f, 1.0f);

        int a1 = Color.alpha(color1);
        int a2 = Color.alpha(color2);
        // The cast truncates toward zero, e.g. 0 to 255 at ratio 0.5 gives 127.
        int alpha = (int) ((a2 - a1) * ratio) + a1;

        int r1 = Color.red(color1);
        int r2 = Color.red(color2);
        int red = (int) ((r2 - r1) * ratio) + r1;

        int g1 = Color.green(color1);
        int g2 = Color.green(color2);
        int green = (int) ((g2 - g1) * ratio) + g1;

        int b1 = Color.blue(color1);
        int b2 = Color.blue(color2);
        int blue = (int) ((b2 - b1) * ratio) + b1;

        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Returns a string representation of the specified color - in the
     * #argb format
     * @param color Color to convert to string
     * @return Returns the String representation of the color in #argb format. eg. "#FF00FF00" for green.
     */
    public static String toHex(@ColorInt int color) {
        // Eight hex digits keep leading zeros, e.g. 0x0000FF00 gives "#0000FF00".
        return String.format("#%08X", color);
    }

    /**
     * Apply alpha to a color mathematically.
     * @param color The original color
     * @param alphaFactor The factor applied to the alpha value
     * @param overwriteExistingAlpha Whether to scale a full alpha of 255 instead of the color's existing alpha.
     * @return The color with the resulting alpha value
     */
    public static int applyAlpha(@ColorInt int color, float alphaFactor,
                                 boolean overwriteExistingAlpha) {
        // Shifting right keeps the sign bit, so the mask is needed to get 0-255 when alpha is 128
        // or more.
        final int srcAlpha = overwriteExistingAlpha ? 255 : 255 & (color >> 24);
        // The factor is not clamped. Only the low 8 bits of outAlpha survive the shift, so 300
        // becomes 44.
        final int outAlpha = (int) (srcAlpha * alphaFactor);
        return (color & 0x00ffffff) | (outAlpha << 24);
    }
}
