/*
 * Draws a scatter-chart point as an X: renderShape takes half the data set's shape size as the arm
 * length, switches the paint to a 1 dp stroke, and draws the two diagonals crossing at the point's
 * centre.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

// 具体标记绘制实现类（示例：X符号）
public class CrossMarkerDrawer implements IShapeRenderer {
    @Override
    public void renderShape(Canvas canvas, IScatterDataSet style, ViewPortHandler point,
                     float x, float y, Paint paint) {
        // Half the size, so each diagonal spans the full shape; e.g. size 20 draws from (x-10,
        // y-10) to (x+10, y+10).
        float size = style.getScatterShapeSize() / 2.0F;
        // Changes the caller's paint, and the style and width stay changed after this returns.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Utils.convertDpToPixel(1.0F));

        // 绘制X形
        canvas.drawLine(x - size, y - size, x + size, y + size, paint);
        canvas.drawLine(x + size, y - size, x - size, y + size, paint);
    }
}
