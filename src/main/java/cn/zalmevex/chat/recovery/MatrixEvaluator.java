/*
 * Interpolates between two Android Matrix values element by element, for use in property
 * animations.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator<Matrix> {

    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
    /**
     * The same matrix is reused for every result, so each evaluate call overwrites the one
     * returned before; callers must copy it to keep it.
     */
    public final Matrix tempMatrix = new Matrix();

    @NonNull
    @Override
    public Matrix evaluate(float fraction, @NonNull Matrix startValue, @NonNull Matrix endValue) {
        // 提取起始和结束矩阵的元素值
        startValue.getValues(startValues);
        endValue.getValues(endValues);
        // 根据动画进度分数计算中间矩阵数值
        for (int i = 0; i < 9; i++) {
            float diff = endValues[i] - startValues[i];
            // Each index reads its end value before overwriting it, so nothing is lost; e.g. start
            // 1, end 3 and fraction 0.25 give 1.5.
            endValues[i] = startValues[i] + (diff * fraction);
        }
        // 使用计算后的值设置矩阵，返回最终计算的矩阵
        tempMatrix.setValues(endValues);
        return tempMatrix;
    }
}
