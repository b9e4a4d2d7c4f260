// Stand-in for the old PhotoView gesture detectors (uk.co.senab.photoview.gestures, not served): the
// detector for the oldest Android versions; keeps the listener it is given.
package uk.co.senab.photoview.gestures;

import android.content.Context;

public class CupcakeGestureDetector implements GestureDetector {
    protected OnGestureListener mListener;

    public CupcakeGestureDetector(Context context) {
    }

    @Override
    public void setOnGestureListener(OnGestureListener listener) {
        mListener = listener;
    }
}
