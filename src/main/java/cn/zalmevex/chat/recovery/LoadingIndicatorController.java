/*
 * Draws a loading indicator by cycling three bitmap frames. A repeating animator advances frame,
 * and draw() scales the bitmap for the current frame to the indicator's size.
 */
package cn.zalmevex.chat.recovery;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import com.zhouyou.recyclerview.progressindicator.indicator.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

public class LoadingIndicatorController extends BaseIndicatorController {
    /**
     * Drawable resource ids, despite the field name. frame % 3 picks one for each draw.
     */
    public int[] colors = {R.drawable.loading_0, R.drawable.loading_1, R.drawable.loading_2};
    public int frame = 0;
    public float scaleX = 1;
    public float scaleY = 1;
    /**
     * Scale is computed only on the first successful draw. Later changes to the indicator's size
     * are not picked up.
     */
    public boolean needsScale = true;
    public Context context;

    public LoadingIndicatorController(Context context) {
        this.context = context;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        canvas.save();
        Matrix matrix = new Matrix();
        // The bitmap is decoded on every draw and recycled at the end of the same draw.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), colors[frame%3]);
        if (bitmap == null) return;
        if (needsScale) {
            // For example, a width of 90 with a 30-pixel-wide bitmap gives scaleX = 3.
            scaleX = ((float)getWidth())/bitmap.getWidth();
            scaleY = ((float)getHeight())/bitmap.getHeight();
            needsScale = false;
        }
        matrix.setScale(scaleX,scaleY);
        canvas.drawBitmap(bitmap, matrix, paint);
        bitmap.recycle();

        canvas.restore();
    }

    @Override
    public List<Animator> createAnimation() {
        List<Animator> animators = new ArrayList<>();

        // Values 1 to 10 run linearly over each 1000 ms and repeat forever. Each value maps to a
        // drawable through frame % 3.
        ValueAnimator animator = ValueAnimator.ofInt(1,10);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = ((Integer) animator.getAnimatedValue());
                // postInvalidate() runs only when the animated value changes.
                if (value != getFrame(LoadingIndicatorController.this)) {
                    postInvalidate();
                }
                setFrame(LoadingIndicatorController.this, value);
            }
        });
        // The animator is started here before it is returned.
        animator.start();
        animators.add(animator);

        return animators;
    }

    /**
     * Static accessors for frame, used from the anonymous listener.
     */
    public static int getFrame(LoadingIndicatorController controller) {
        return controller.frame;
    }

    public static int setFrame(LoadingIndicatorController controller, int num ) {
        controller.frame = num;
        return controller.frame;
    }
}
