// Stand-in for the ViewPager page-transformer library the backup screens use (not served; the
// code names it PagerEffect, PagerAnimator and PagerTransformer): pages away from the centre
// shrink and fade down to the minimum scale and alpha, tilt by the rotation, spaced apart.
package cn.zalmevex.chat.recovery;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PagerEffect implements ViewPager.PageTransformer {
    private float minAlpha = 1f;
    private float minScale = 1f;
    private float rotation;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        page.setScaleX(1f - offset * (1f - minScale));
        page.setScaleY(1f - offset * (1f - minScale));
        page.setAlpha(1f - offset * (1f - minAlpha));
        page.setRotationY(rotation * position);
    }

    public static class Builder {
        private final PagerEffect effect = new PagerEffect();
        private ViewPager viewPager;
        private float spacing;

        public Builder setViewPager(ViewPager viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        public Builder setMinAlpha(float minAlpha) {
            effect.minAlpha = minAlpha;
            return this;
        }

        public Builder setMinScale(float minScale) {
            effect.minScale = minScale;
            return this;
        }

        public Builder setRotation(float rotation) {
            effect.rotation = rotation;
            return this;
        }

        public Builder setSpacing(float spacing) {
            this.spacing = spacing;
            return this;
        }

        public PagerEffect build() {
            viewPager.setPageMargin((int) spacing);
            viewPager.setPageTransformer(false, effect);
            return effect;
        }
    }
}
