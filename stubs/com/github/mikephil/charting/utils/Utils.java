// Stand-in for MPAndroidChart (not served): unit conversion and the platform level for chart code.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.os.Build;

public abstract class Utils {

    /** dp to pixels at the screen's density. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
