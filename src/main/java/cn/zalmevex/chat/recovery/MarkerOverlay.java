/*
 * Draws a drawable resource as a marker on an MPAndroidChart chart at a highlighted point. The
 * constructor loads the drawable. getOffsetForDrawingAtPoint starts from the configured offset and
 * pulls it back so the marker box stays inside the chart. draw translates the canvas by that
 * offset and paints the drawable at the marker size. A zero width or height in size falls back to
 * the drawable's intrinsic dimension. The chart is held only weakly, and while no chart is set
 * only the left and top edges are clamped.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;

import java.lang.ref.WeakReference;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.FSize;
import com.github.mikephil.charting.highlight.Highlight;

public class MarkerOverlay implements IMarker
{
    /**
     * The weak reference keeps the marker from holding the chart alive, so getChartView can return
     * null once the chart is collected.
     */
    public WeakReference<Chart> chartRef;
    public MPPointF offset;
    /**
     * A single reused instance that getOffsetForDrawingAtPoint returns each time, so every call
     * overwrites the values the previous caller received.
     */
    public MPPointF offsetBuffer;
    public FSize size;
    public Drawable drawable;
    public Context context;
    public Rect bounds;
    
    public MarkerOverlay(final Context context, final int n) {
        this.offset = new MPPointF();
        this.offsetBuffer = new MPPointF();
        this.size = new FSize();
        this.bounds = new Rect();
        this.context = context;
        // From Lollipop on, the theme-aware getDrawable overload is used with a null theme; older
        // versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.drawable = this.context.getResources().getDrawable(n, null);
        }
        else {
            this.drawable = this.context.getResources().getDrawable(n);
        }
    }
    
    public void setOffset(final MPPointF offset) {
        // A null offset is replaced with a zero offset, so getOffsetForDrawingAtPoint never dereferences null.
        this.offset = offset;
        if (this.offset == null) {
            this.offset = new MPPointF();
        }
    }
    
    @Override
    public MPPointF getOffset() {
        return this.offset;
    }
    
    /**
     * Changes the current offset object in place, so a caller that passed an MPPointF to setOffset
     * sees the change.
     */
    public void setOffsetValues(final float x, final float y) {
        this.offset.x = x;
        this.offset.y = y;
    }
    
    public FSize getSize() {
        return this.size;
    }
    
    public void setSize(final FSize size) {
        this.size = size;
        // A null size is replaced with an empty FSize, so the width and height reads in draw never
        // see null.
        if (this.size == null) {
            this.size = new FSize();
        }
    }
    
    public void setChartView(final Chart chart) {
        this.chartRef = new WeakReference<Chart>(chart);
    }
    
    public Chart getChartView() {
        if (this.chartRef == null) {
            return null;
        }
        return this.chartRef.get();
    }
    
    @Override
    public void refreshContent(final Entry entry, final Highlight highlight) {
    }
    
    @Override
    public MPPointF getOffsetForDrawingAtPoint(final float n, final float n2) {
        // The offset is copied into the buffer so clamping never changes the configured offset.
        final MPPointF offset = this.getOffset();
        this.offsetBuffer.x = offset.x;
        this.offsetBuffer.y = offset.y;
        final Chart chartView = this.getChartView();
        float width = this.size.width;
        float height = this.size.height;
        // With width 0 and a drawable 48 px wide, the box width used below is 48.
        if (width == 0.0f && this.drawable != null) {
            width = this.drawable.getIntrinsicWidth();
        }
        if (height == 0.0f && this.drawable != null) {
            height = this.drawable.getIntrinsicHeight();
        }
        // Keep the marker inside the chart bounds
        if (n + this.offsetBuffer.x < 0.0f) {
            // Example of the right-edge case below: at x 300 with offset 20, width 48 and chart
            // width 350, the sum 368 is too large, so the offset becomes 350 - 300 - 48 = 2.
            this.offsetBuffer.x = -n;
        }
        else if (chartView != null && n + width + this.offsetBuffer.x > chartView.getWidth()) {
            this.offsetBuffer.x = chartView.getWidth() - n - width;
        }
        // The vertical clamp follows the horizontal rules, using the top edge and the chart
        // height.
        if (n2 + this.offsetBuffer.y < 0.0f) {
            this.offsetBuffer.y = -n2;
        }
        else if (chartView != null && n2 + height + this.offsetBuffer.y > chartView.getHeight()) {
            this.offsetBuffer.y = chartView.getHeight() - n2 - height;
        }
        return this.offsetBuffer;
    }
    
    @Override
    public void draw(final Canvas canvas, final float n, final float n2) {
        // Without a drawable, nothing is drawn.
        if (this.drawable == null) {
            return;
        }
        final MPPointF computeOffset = this.getOffsetForDrawingAtPoint(n, n2);
        float n3 = this.size.width;
        float n4 = this.size.height;
        if (n3 == 0.0f) {
            n3 = this.drawable.getIntrinsicWidth();
        }
        if (n4 == 0.0f) {
            n4 = this.drawable.getIntrinsicHeight();
        }
        // The drawable's own bounds are saved, resized to the marker size for this draw, and
        // restored afterwards, so other users of the drawable see them unchanged.
        this.drawable.copyBounds(this.bounds);
        this.drawable.setBounds(this.bounds.left, this.bounds.top, this.bounds.left + (int)n3, this.bounds.top + (int)n4);
        // save and restoreToCount confine the translation to this marker's drawing.
        final int save = canvas.save();
        canvas.translate(n + computeOffset.x, n2 + computeOffset.y);
        this.drawable.draw(canvas);
        canvas.restoreToCount(save);
        this.drawable.setBounds(this.bounds);
    }
}
