/*
 * Draws a step-indicator dot as two circles stacked inside a RelativeLayout: an unvisited circle
 * underneath and a visited circle on top. The top circle's scale switches between the two looks.
 * The constructor builds both circles through createDotView. When the step is not visited, it
 * scales the top circle to zero so only the lower circle shows. hideDot and showDot animate that
 * scale and run the given callback when the animation ends.
 */
package cn.zalmevex.chat.recovery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

@SuppressLint("ViewConstructor")
public final class DotIndicatorView extends RelativeLayout {
        /**
         * The top circle has scale 0 when unvisited and 1 when visited, so animating its scale is
         * the only way the shown state changes.
         */
        public final View visitedDotView;

        public DotIndicatorView(Context context, boolean isVisited, int visitStrokeColor,
                        int visitColor, int unVisitStrokeColor, int unVisitColor, int radius, int strokeWidth) {
                super(context);
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                setLayoutParams(layoutParams);
                addView(createDotView(unVisitStrokeColor, unVisitColor, radius, strokeWidth));
                visitedDotView = createDotView(visitStrokeColor, visitColor, radius, strokeWidth);
                if (!isVisited) {
                        visitedDotView.setScaleX(0f);
                        visitedDotView.setScaleY(0f);
                }
                // This circle is added after the unvisited one so it draws above it and covers it
                // fully once scaled to 1.
                addView(visitedDotView);
                setTag("dotView");
                visitedDotView.setTag("dotViewVisitedStep");

        }

        private View createDotView(int strokeColor, int backgroundColor, int radius, int strokeWidth) {
                View view = new View(getContext());
                // Sizes are in pixels; for example, radius 8 gives a 16 by 16 view.
                int diameter = radius * 2;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(diameter, diameter);
                view.setLayoutParams(layoutParams);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setColor(backgroundColor);
                drawable.setStroke(strokeWidth, strokeColor);
                view.setBackground(drawable);
                return view;
        }

        public void hideDot(Runnable runnable) {
                visitedDotView.animate()
                                .scaleX(0f)
                                .scaleY(0f)
                                .withEndAction(runnable);
        }

        public void showDot(Runnable runnable) {
                visitedDotView.animate()
                                .scaleX(1f)
                                .scaleY(1f)
                                .withEndAction(runnable);
        }
}
