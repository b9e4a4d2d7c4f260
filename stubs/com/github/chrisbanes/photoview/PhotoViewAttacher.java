// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served): pinch zoom on an ImageView.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoViewAttacher {
    private final Matrix matrix = new Matrix();

    public PhotoViewAttacher(ImageView imageView) {
        ScaleGestureDetector detector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector d) {
                        if (imageView.getScaleType() != ImageView.ScaleType.MATRIX) {
                            matrix.set(imageView.getImageMatrix());
                            imageView.setScaleType(ImageView.ScaleType.MATRIX);
                        }
                        matrix.postScale(d.getScaleFactor(), d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                        imageView.setImageMatrix(matrix);
                        return true;
                    }
                });
        imageView.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }
}
