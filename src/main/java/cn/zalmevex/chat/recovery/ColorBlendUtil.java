package cn.zalmevex.chat.recovery;

import android.graphics.Color;

public class ColorBlendUtil {

    /**
     * The colour with its alpha set to fraction (0 transparent .. 1 opaque), e.g. a toolbar that
     * fades in as the list scrolls.
     */
    public static int getAlphaColor(int color, float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        return Color.argb(Math.round(255 * f), Color.red(color), Color.green(color), Color.blue(color));
    }
}
