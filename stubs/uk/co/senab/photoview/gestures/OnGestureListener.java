// Stand-in for the old PhotoView gesture detectors (uk.co.senab.photoview.gestures, not served): the
// listener a detector reports its drags, flings and scales to (the code calls none of its methods).
package uk.co.senab.photoview.gestures;

public interface OnGestureListener {
}
