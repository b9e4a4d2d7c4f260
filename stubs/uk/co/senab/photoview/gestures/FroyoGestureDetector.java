// Stand-in for the old PhotoView gesture detectors (uk.co.senab.photoview.gestures, not served): the
// detector from Android 2.2 on.
package uk.co.senab.photoview.gestures;

import android.content.Context;

public class FroyoGestureDetector extends EclairGestureDetector {
    public FroyoGestureDetector(Context context) {
        super(context);
    }
}
