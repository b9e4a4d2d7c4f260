// Stand-in for the old PhotoView gesture detectors (uk.co.senab.photoview.gestures, not served): the
// detector a version-chosen implementation offers.
package uk.co.senab.photoview.gestures;

public interface GestureDetector {
    void setOnGestureListener(OnGestureListener listener);
}
