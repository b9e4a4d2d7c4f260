/*
 * Base for chart renderers that fill a path with either a flat color or a drawable. On API 18 and
 * above, both methods clip the canvas to the path inside a save/restore pair. Below that level,
 * colors are drawn as the path itself with the shared render paint, and drawables are rejected.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.renderer.LineScatterCandleRadarRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 提供实用方法的抽象基类
 * 用于绘制填充区域形状的渲染器
 */
public abstract class FillRenderer extends LineScatterCandleRadarRenderer {
    public FillRenderer(ChartAnimator rendererAnimator, ViewPortHandler animator) {
        super(rendererAnimator, animator);
    }

    private boolean isApi18OrHigher() {
        return Utils.getSDKInt() >= 18;
    }

    /**
     * 使用给定的颜色填写给定的路径
     * 请注意，为了适当地做到这一点，
     * 必须在Android版本上至少支持API级别18
     *
     * @param c      画布
     * @param clip   剪切路径
     * @param fillColor 填充该路径的颜色
     * @param drawableTransparencyAlpha alpha透明范围
     */
    public void drawFillColor(Canvas c, Path clip, int fillColor, int drawableTransparencyAlpha) {
        //将颜色通过alpha透明度设置的结果进行叠加
        int color = (drawableTransparencyAlpha << 24) | (fillColor & 0xffffff);
        // The alpha replaces the color's top byte: alpha 128 with fill 0xFF3366CC gives
        // 0x803366CC. Alpha should stay within 0 to 255, because higher bits are shifted out of
        // the int.
        if (isApi18OrHigher()) {
            int save = c.save();
            c.clipPath(clip);
            c.drawColor(color);
            // Restoring to the saved count removes the clip, so later drawing on this canvas is
            // not confined to the path.
            c.restoreToCount(save);

        } else {
            // save
            Paint.Style previous = renderPaint.getStyle();
            int previousColor = renderPaint.getColor();

            // set
            renderPaint.setStyle(Paint.Style.FILL);
            renderPaint.setColor(color);

            c.drawPath(clip, renderPaint);

            // restore
            renderPaint.setColor(previousColor);
            renderPaint.setStyle(previous);
        }
    }

    /**
     * 使用给定的Drawable填充给定的路径。
     * 请注意，为了正确完成此操作，
     * 必须在Android版本上至少支持API级别18。
     *
     * @param c      画布
     * @param clip   剪切区域
     * @param fillDrawable 填充所使用的drawable
     */
    public void drawFillDrawable(Canvas c, Path clip, Drawable fillDrawable) {

        if (isApi18OrHigher()) {
            int save = c.save();
            c.clipPath(clip);

            // The drawable is stretched over the chart's content rectangle, and the clip set above
            // limits it to the path.
            fillDrawable.setBounds(
                    (int) viewPortHandler.contentLeft(),
                    (int) viewPortHandler.contentTop(),
                    (int) viewPortHandler.contentRight(),
                    (int) viewPortHandler.contentBottom());
            fillDrawable.draw(c);
            c.restoreToCount(save);

        } else {
            throw new RuntimeException("Fill-drawables not (yet) supported below API level 18, "
                    + "this code was run on API level " + Utils.getSDKInt() + ".");
        }
    }
}
