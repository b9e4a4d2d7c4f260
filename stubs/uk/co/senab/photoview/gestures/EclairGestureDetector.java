// Stand-in for the old PhotoView gesture detectors (uk.co.senab.photoview.gestures, not served): the
// detector for Android 2.0 to 2.1.
package uk.co.senab.photoview.gestures;

import android.content.Context;

public class EclairGestureDetector extends CupcakeGestureDetector {
    public EclairGestureDetector(Context context) {
        super(context);
    }
}
