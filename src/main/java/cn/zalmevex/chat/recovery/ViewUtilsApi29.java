/*
 * Overrides the ViewUtilsBase operations by calling the View methods of the same names that are
 * public from API 29. Each method is a single direct call with the same arguments, so the
 * behaviour is entirely the platform's.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Matrix;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * This only accesses API 29 APIs, so it should only be executed on API 29+ devices.
 */
@RequiresApi(29)
public class ViewUtilsApi29 extends ViewUtilsBase {

    @Override
    public void transformMatrixToGlobal(@NonNull View view, @NonNull Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public void transformMatrixToLocal(@NonNull View view, @NonNull Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public void setAnimationMatrix(@NonNull View view, @Nullable Matrix matrix) {
        // A null matrix is passed straight through to the view.
        view.setAnimationMatrix(matrix);
    }

    @Override
    public void setTransitionAlpha(@NonNull View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public float getTransitionAlpha(@NonNull View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void setLeftTopRightBottom(@NonNull View view, int left, int top, int right, int bottom) {
        // Sets all four bounds in one platform call rather than through separate setLeft, setTop,
        // setRight and setBottom calls.
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void setTransitionVisibility(@NonNull View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

}
