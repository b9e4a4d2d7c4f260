/*
 * Converts density-independent pixels to physical pixels from the display metrics of the given
 * resources. The Context overload delegates to the Resources one.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public class DensityUtils {

    public static int dpToPx(float dp, Context context) {
        return dpToPx(dp, context.getResources());
    }

    public static int dpToPx(float dp, Resources resources) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
        // The cast truncates toward zero, so 1.5 px becomes 1.
        return (int) px;
    }

}
