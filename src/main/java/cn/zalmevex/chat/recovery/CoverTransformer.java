/*
 * Page transformer that scales, shifts and turns a pager page according to its position. Each
 * effect is applied only when its factor is non-zero, so a zero factor leaves that property of the
 * page untouched.
 */
package cn.zalmevex.chat.recovery;

import android.view.View;

import androidx.core.view.LinkagePager;

public class CoverTransformer implements LinkagePager.PageTransformer {

    public static final String TAG = "CoverTransformer";
    public float scaleFactor = 0;
    public float translationFactor = 0;
    public float translationScale = 0;
    public float rotationFactor = 0;
    public static final float MIN_SCALE = 0.3f;
    public static final float MAX_TRANSLATION = 50;
    public static final float ONE = 1.0f;
    public static final float ZERO = 0f;

    public CoverTransformer(float scaleFactor, float translationFactor, float translationScale, float rotationFactor) {
        this.scaleFactor = scaleFactor;
        this.translationFactor = translationFactor;
        this.translationScale = translationScale;
        this.rotationFactor = rotationFactor;
    }

    @Override
    public void transformPage(View page, float position) {
        if (scaleFactor != ZERO) {
            // Example: position 0.5 with scaleFactor 0.4 gives 0.8. The result is passed with
            // MIN_SCALE and ONE to clampFloat before use.
            float scale = ONE - Math.abs(position * scaleFactor);
            float scaledown = CommonUtils.clampFloat(scale, MIN_SCALE, ONE);

            page.setScaleX(scaledown);
            page.setScaleY(scaledown);
        }

        if (translationFactor != ZERO) {
            float translation = position * translationFactor;
            if (translationScale != ZERO) {
                float diff = Math.abs(position * translationScale);
                float margin = CommonUtils.clampFloat(diff, ZERO, MAX_TRANSLATION);
                // The margin is signed to match position; at position 0 the margin is itself zero.
                translation += position > ZERO ? margin : -margin;
            }

            page.setTranslationX(translation);
        }

        if (rotationFactor != ZERO) {
            float rotation = Math.abs(position * rotationFactor);
            // The sign is opposite to position: rotationFactor 30 gives 15 at position -0.5 and
            // -15 at 0.5.
            page.setRotationY(position < ZERO ? rotation : -rotation);
        }
    }

}
