/*
 * Animates ViewPager pages from their position f, where 0 is the centered page and each unit is
 * one page away. Rotation around Y, uniform scaling and horizontal translation each run only when
 * their configured amount is nonzero, so a zero constructor argument leaves that view property
 * untouched.
 */
package cn.zalmevex.chat.recovery;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CoverPageTransformer implements ViewPager.PageTransformer {
    public static final float MAX_SCALE = 1.0f;
    public static final float MAX_SHIFT = 50.0f;
    public static final float MIN_SCALE = 0.3f;
    public static final float NO_VALUE = 0.0f;
    public static final String TAG = "CoverTransformer";
    public float scaleFactor = 0.0f;
    public float translationFactor = 0.0f;
    public float shiftFactor = 0.0f;
    public float rotationFactor = 0.0f;
    public float rotationAngle = 0.0f;

    public CoverPageTransformer(float f, float f2, float f3, float f4) {
        this.scaleFactor = f;
        this.translationFactor = f2;
        this.shiftFactor = f3;
        this.rotationAngle = f4;
    }

    @Override
    public void transformPage(View view, float f) {
        String s = "position:" + f;
        if (this.rotationAngle != 0.0f) {
            // Example: rotationAngle 30 and f 0.5 give 15 degrees, positive on left pages and
            // negative on right ones; from |f| 1 upward it stays 30.
            float min = Math.min(this.rotationAngle, Math.abs(this.rotationAngle * f));
            if (f < 0.0f) {
                view.setRotationY(min);
            } else {
                view.setRotationY(-min);
            }
        }
        if (this.scaleFactor != 0.0f) {
            // Example: scaleFactor 0.5 and f 1 give 0.5 before bounds MIN_SCALE and 1.0 are
            // applied.
            float scale = CommonUtils.clampFloat(1.0f - Math.abs(this.scaleFactor * f), MIN_SCALE, 1.0f);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
        if (this.translationFactor != 0.0f) {
            float f2 = this.translationFactor * f;
            if (this.shiftFactor != 0.0f) {
                float shift = CommonUtils.clampFloat(Math.abs(this.shiftFactor * f), 0.0f, MAX_SHIFT);
                // The extra shift pushes further in f's direction, e.g. translationFactor 100,
                // shiftFactor 20, f -1 gives -120.
                f2 = f2 + (f > 0.0f ? shift : -shift);
            }
            view.setTranslationX(f2);
        }
    }
}
