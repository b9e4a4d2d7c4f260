package cn.zalmevex.chat.recovery;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

/**
 * Compat operations for View.
 */
public class FrameCompat {
    public static final int FRAME_DELAY_MS = 16;

    /**
     * Post a frame to draw.
     *
     * @param view     The view.
     * @param runnable The runnable.
     */
    public static void postFrame(final View view, final Runnable runnable) {
        // From API 16, this posts on the next animation frame. Older versions approximate one
        // frame with a fixed 16 ms delay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            postOnAnimation(view, runnable);
        } else {
            view.postDelayed(runnable, FRAME_DELAY_MS);
        }
    }

    @TargetApi(16)
    public static void postOnAnimation(final View view, final Runnable runnable) {
        view.postOnAnimation(runnable);
    }


    /**
     * Gets the second byte of int.
     *
     * @param i the value.
     * @return the second byte of int.
     */
    public static int getSecondByte(final int i) {
        // Both paths return bits 8–15 and agree for negatives, e.g. 0x1234 gives 0x12 and -1 gives
        // 0xFF.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return shiftSecondByte(i);
        }
        return readSecondByte(i);
    }

    @TargetApi(11)
    public static int shiftSecondByte(final int i) {
        return i >> 8 & 0xFF;
    }

    @TargetApi(5)
    public static int readSecondByte(final int i) {
        return ((i) & 0xff00) >> 8;
    }
}
