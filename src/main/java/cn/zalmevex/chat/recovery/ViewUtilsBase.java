package cn.zalmevex.chat.recovery;

import android.graphics.Matrix;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The view operations transitions need; each API level's subclass says how it does them.
 */
public abstract class ViewUtilsBase {

    public abstract void transformMatrixToGlobal(@NonNull View view, @NonNull Matrix matrix);

    public abstract void transformMatrixToLocal(@NonNull View view, @NonNull Matrix matrix);

    public abstract void setAnimationMatrix(@NonNull View view, @Nullable Matrix matrix);

    public abstract void setTransitionAlpha(@NonNull View view, float alpha);

    public abstract float getTransitionAlpha(@NonNull View view);

    public abstract void setLeftTopRightBottom(@NonNull View view, int left, int top, int right, int bottom);

    public abstract void setTransitionVisibility(@NonNull View view, int visibility);
}
