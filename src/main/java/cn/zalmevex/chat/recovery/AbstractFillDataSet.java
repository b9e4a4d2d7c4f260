package cn.zalmevex.chat.recovery;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineScatterCandleRadarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineRadarDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public abstract class AbstractFillDataSet<T extends Entry> extends LineScatterCandleRadarDataSet<T>
        implements ILineRadarDataSet<T> {

    /// the color used for filling the line area
    public int fillColor = Color.rgb(140, 234, 255);

    /// flag indicating if filled should be drawn or not
    public boolean drawFilled = false;

    /// transparency used for filling line area
    public int fillAlpha = 85;

    /// line width used for drawing the actual line
    public float lineWidth = 2.5f;

    /// drawable used for filling area
    public Drawable fillDrawable;

    public AbstractFillDataSet(List<T> yVals, String label) {
        super(yVals, label);
    }

    public void setLineWidth(float width) {
        if (width < 0.0f) {
            width = 0.0f;
        }
        lineWidth = Utils.convertDpToPixel(width > 10.0f ? 10.0f : width);
    }

    @TargetApi(18)
    public void setFillDrawable(Drawable drawable) {
        this.fillDrawable = drawable;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    public int getFillAlpha() {
        return fillAlpha;
    }

    /**
     * sets whether filled should be drawn or not
     */
    @Override
    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    /**
     * Sets the alpha value (transparency) that is used for filling the line
     * surface
     */
    public void setFillAlpha(int alpha) {
        this.fillAlpha = alpha;
    }

    @Override
    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    @Override
    public boolean isDrawFilled() {
        return drawFilled;
    }

    /**
     * Sets the color that is used for filling the area under the line chart.
     */
    public void setFillColor(int color) {
        this.fillColor = color;
        this.fillDrawable = null;
    }

    public void copyTo(AbstractFillDataSet lineDataSet) {
        super.copyBaseTo(lineDataSet);
        lineDataSet.drawFilled = drawFilled;
        lineDataSet.fillAlpha = fillAlpha;
        lineDataSet.fillColor = fillColor;
        lineDataSet.fillDrawable = fillDrawable;
        lineDataSet.lineWidth = lineWidth;
    }
}
