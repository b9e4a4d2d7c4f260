/*
 * Picks a gesture detector implementation by the running platform's SDK level and attaches the
 * caller's listener to it before returning it.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;

import uk.co.senab.photoview.gestures.CupcakeGestureDetector;
import uk.co.senab.photoview.gestures.EclairGestureDetector;
import uk.co.senab.photoview.gestures.FroyoGestureDetector;
import uk.co.senab.photoview.gestures.GestureDetector;
import uk.co.senab.photoview.gestures.OnGestureListener;

public final class GestureDetectorFactory {

    public static GestureDetector createGestureDetector(Context context, OnGestureListener listener) {
        GestureDetector detector;
        // Below Eclair the Cupcake detector is used, from Eclair up to but excluding Froyo the
        // Eclair one, and Froyo or later gets the Froyo detector.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ECLAIR) {
            detector = new CupcakeGestureDetector(context);
        } else if (android.os.Build.VERSION.SDK_INT <
                   android.os.Build.VERSION_CODES.FROYO) {
            detector = new EclairGestureDetector(context);
        } else {
            detector = new FroyoGestureDetector(context);
        }
        detector.setOnGestureListener(listener);
        return detector;
    }
}
