package cn.zalmevex.chat.recovery;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * The big scan header of the recover lists: shown at its full height while a scan runs, folded
 * away (animated) once the results are there.
 */
public class ToolbarAnimator {

    public static int toolbarHeight;

    /**
     * The header's full height, measured after its first layout.
     */
    public static void setToolbarHeight(int height) {
        toolbarHeight = height;
    }

    public static void expand(View toolbar) {
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        params.height = toolbarHeight;
        toolbar.setLayoutParams(params);
    }

    public static void collapse(View toolbar) {
        ValueAnimator animator = ValueAnimator.ofInt(toolbar.getHeight(), 0);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = toolbar.getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            toolbar.setLayoutParams(params);
        });
        animator.start();
    }
}
