// Stand-in for zhou-you's XRecyclerView library (com.zhouyou.recyclerview, not served): base
// of the loading animations. A subclass draws on the target view's canvas and makes the animators;
// the controller gives it the target's size and redraws the target.
package com.zhouyou.recyclerview.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

public abstract class BaseIndicatorController {
    private View target;

    public void setTarget(View target) {
        this.target = target;
    }

    public View getTarget() {
        return target;
    }

    public int getWidth() {
        return target.getWidth();
    }

    public int getHeight() {
        return target.getHeight();
    }

    public void postInvalidate() {
        target.postInvalidate();
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract List<Animator> createAnimation();
}
