// Stand-in for MPAndroidChart (not served): unit conversion, the platform level and icon drawing
// for chart code.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;

public abstract class Utils {

    /** dp to pixels at the screen's density. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    /** Draws the drawable width by height, centred on (x, y). */
    public static void drawImage(Canvas canvas, Drawable drawable, int x, int y, int width, int height) {
        drawable.setBounds(x - width / 2, y - height / 2, x - width / 2 + width, y - height / 2 + height);
        drawable.draw(canvas);
    }
}
