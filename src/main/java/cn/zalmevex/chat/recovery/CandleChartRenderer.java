/*
 * Draws candlestick or OHLC-bar charts on an Android Canvas from the chart's candle data sets, on
 * top of the MPAndroidChart renderer base class. drawData walks each visible data set. For every
 * entry inside the visible x bounds, it converts value coordinates to pixels with the axis
 * Transformer, then draws either a shadow line with a body or a high-low line with open and close
 * ticks. drawValues places labels and optional icons above each visible entry, and drawHighlighted
 * draws highlight lines at the middle of a highlighted entry's range. The coordinate buffers and
 * renderPaint are shared by all entries and overwritten in place, so each entry's points are
 * filled and transformed just before they are drawn.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.LineScatterCandleRadarRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class CandleChartRenderer extends LineScatterCandleRadarRenderer {

    /**
     * Supplies the candle data and the per-axis transformers; set once in the constructor.
     */
    public CandleChart chart;
    /**
     * Holds two vertical segments as x,y pairs for Canvas.drawLines: indices 0 to 3 run from the
     * high to one body edge, and 4 to 7 run from the low to the other. It is reused for every
     * entry, so no arrays are allocated per candle.
     */
    public float[] shadowPoints = new float[8];
    /**
     * Holds left x, close y, right x and open y of the body, first in chart values and then in
     * pixels after transforming.
     */
    public float[] bodyRect = new float[4];
    /**
     * Holds the endpoints of the high-to-low line used when candle bodies are turned off.
     */
    public float[] highLowPoints = new float[4];
    /**
     * buffer for drawing the open points
     */
    public float[] openPoints = new float[4];
    /**
     * buffer for drawing the close points
     */
    public float[] closePoints = new float[4];

    public CandleChartRenderer(CandleChart chart, ChartAnimator animator,
        ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
    }


    /**
     * Nothing to prepare, because drawing uses only the fixed arrays declared above.
     */
    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {

        // Invisible sets are skipped, and sets are drawn in list order, so a later set paints over
        // an earlier one.
        for (CandleDataSet set : chart.getCandleData().getDataSets())
            if (set.isVisible()) {
            drawDataSet(c, set);
        }
    }

    /**
     * Draws the provided DataSet.
     */
    public void drawDataSet(Canvas c, CandleDataSet dataSet) {

        // Maps value-space x,y to screen pixels for the set's axis; every point below passes
        // through it.
        Transformer trans = chart.getTransformer(dataSet.getAxisDependency());

        // Every y value is multiplied by this animation phase; for example, phaseY 0.5 draws a
        // high of 20 at the position of 10.
        float phaseY = animator.getPhaseY();

        // barSpace trims each side of the one-unit slot around xPos; for example, barSpace 0.1
        // gives a body from xPos-0.4 to xPos+0.4.
        float barSpace = dataSet.getBarSpace();
        boolean showCandleBar = dataSet.getShowCandleBar();

        // Computes the first visible entry index and the range; the loop covers min through
        // min+range inclusive.
        this.xBounds.set(chart, dataSet);

        // The shadow width sets the stroke for every line drawn below, including the OHLC lines.
        renderPaint.setStrokeWidth(dataSet.getShadowWidth());

        for (int j = this.xBounds.min; j <= this.xBounds.min
            + this.xBounds.range; j++) {

            // get the entry
            CandleEntry e = dataSet.getEntryForIndex(j);

            // Indices with no entry are skipped.
            if (e == null)
                continue;

            final float xPos = e.getX();

            final float open = e.getOpen();
            final float close = e.getClose();
            final float high = e.getHigh();
            final float low = e.getLow();

            if (showCandleBar) {
                // draw the shadow

                shadowPoints[0] = xPos;
                shadowPoints[2] = xPos;
                shadowPoints[4] = xPos;
                shadowPoints[6] = xPos;

                // For open 10, close 12, high 15, low 8, the open<close branch is taken, giving
                // segments 15→12 and 8→10; each segment ends at the nearer body edge.
                if (open > close) {
                    shadowPoints[1] = high * phaseY;
                    shadowPoints[3] = open * phaseY;
                    shadowPoints[5] = low * phaseY;
                    shadowPoints[7] = close * phaseY;
                } else if (open < close) {
                    shadowPoints[1] = high * phaseY;
                    shadowPoints[3] = close * phaseY;
                    shadowPoints[5] = low * phaseY;
                    shadowPoints[7] = open * phaseY;
                } else {
                    // When open equals close, both segments end at the open level, so index 7 just
                    // copies index 3.
                    shadowPoints[1] = high * phaseY;
                    shadowPoints[3] = open * phaseY;
                    shadowPoints[5] = low * phaseY;
                    shadowPoints[7] = shadowPoints[3];
                }

                // Converts all four points in place; from here on the array holds pixels.
                trans.pointValuesToPixel(shadowPoints);

                // With isShadowColorSameAsCandle, the shadow takes the direction color; in every
                // branch, a color of 1122867 falls back to the set's per-index getColor(j).
                if (dataSet.isShadowColorSameAsCandle()) {
                    if (open > close) // open > close
                        renderPaint.setColor(dataSet.getDecreasingColor() == 1122867 ? dataSet
                            .getColor(j) : dataSet.getDecreasingColor());
                    else if (open < close) // open < close
                        renderPaint.setColor(dataSet.getIncreasingColor() == 1122867 ? dataSet
                            .getColor(j) : dataSet.getIncreasingColor());
                    else // close == open
                        renderPaint.setColor(dataSet.getNeutralColor() == 1122867 ? dataSet
                            .getColor(j) : dataSet.getNeutralColor());
                } else {
                    renderPaint.setColor(dataSet.getShadowColor() == 1122867 ? dataSet.getColor(j) : dataSet.getShadowColor());
                }

                // Uses STROKE so that drawLines draws lines; the body code below may set a
                // different style.
                renderPaint.setStyle(Paint.Style.STROKE);

                c.drawLines(shadowPoints, renderPaint);

                // Close and open are stored in fixed slots whichever is higher; the drawRect calls
                // below choose which slot is the top.
                bodyRect[0] = xPos - 0.5f + barSpace;
                bodyRect[1] = close * phaseY;
                bodyRect[2] = (xPos + 0.5f - barSpace);
                bodyRect[3] = open * phaseY;

                trans.pointValuesToPixel(bodyRect);

                // Decreasing candle: open is the larger value, so bodyRect[3] (open) is passed as
                // the top and bodyRect[1] (close) as the bottom.
                if (open > close) {// open > close

                    if (dataSet.getDecreasingColor() == 1122867) {
                        renderPaint.setColor(dataSet.getColor(j));
                    } else {
                        renderPaint.setColor(dataSet.getDecreasingColor());
                    }

                    // The set decides whether decreasing bodies are filled or outlined.
                    renderPaint.setStyle(dataSet.getDecreasingPaintStyle());

                    c.drawRect(bodyRect[0], bodyRect[3], bodyRect[2], bodyRect[1], renderPaint);

                } else if (open < close) {// open < close

                    if (dataSet.getIncreasingColor() == 1122867)
                        renderPaint.setColor(dataSet.getColor(j));
                    else
                        renderPaint.setColor(dataSet.getIncreasingColor());

                    renderPaint.setStyle(dataSet.getIncreasingPaintStyle());

                    // Increasing candle: close is the larger value, so bodyRect[1] is passed as
                    // the top.
                    c.drawRect(bodyRect[0], bodyRect[1], bodyRect[2], bodyRect[3], renderPaint);

                } else {// open == close

                    if (dataSet.getNeutralColor() == 1122867)
                        renderPaint.setColor(dataSet.getColor(j));
                    else
                        renderPaint.setColor(dataSet.getNeutralColor());

                    // A flat candle is drawn as a horizontal line across the body width at the
                    // shared open/close level.
                    c.drawLine(bodyRect[0], bodyRect[1], bodyRect[2], bodyRect[3], renderPaint);
                }

            } else {

                // Bar mode draws three lines: a vertical high-low line at xPos, an open tick to
                // the left and a close tick to the right.
                highLowPoints[0] = xPos;
                highLowPoints[1] = high * phaseY;
                highLowPoints[2] = xPos;
                highLowPoints[3] = low * phaseY;

                // The open tick runs from the left body edge to xPos at the open level.
                openPoints[0] = xPos - 0.5f + barSpace;
                openPoints[1] = open * phaseY;
                openPoints[2] = xPos;
                openPoints[3] = open * phaseY;

                // The close tick runs from the right body edge back to xPos at the close level.
                closePoints[0] = xPos + 0.5f - barSpace;
                closePoints[1] = close * phaseY;
                closePoints[2] = xPos;
                closePoints[3] = close * phaseY;

                trans.pointValuesToPixel(highLowPoints);
                trans.pointValuesToPixel(openPoints);
                trans.pointValuesToPixel(closePoints);

                // One color is used for all three lines, chosen by direction with the same 1122867
                // fallback to getColor(j).
                int color;
                if (open > close) { // open > close
                    if (dataSet.getDecreasingColor() == 1122867)
                        color = dataSet.getColor(j);
                    else
                        color = dataSet.getDecreasingColor();
                } else if (open < close) { // open < close

                    if (dataSet.getIncreasingColor() == 1122867)
                        color = dataSet.getColor(j);
                    else
                        color = dataSet.getIncreasingColor();

                } else { // open == close

                    if (dataSet.getNeutralColor() == 1122867)
                        color = dataSet.getColor(j);
                    else
                        color = dataSet.getNeutralColor();
                }
                renderPaint.setColor(color);
                c.drawLine(
                    highLowPoints[0], highLowPoints[1],
                    highLowPoints[2], highLowPoints[3], renderPaint);
                c.drawLine(
                    openPoints[0], openPoints[1],
                    openPoints[2], openPoints[3], renderPaint);
                c.drawLine(
                    closePoints[0], closePoints[1],
                    closePoints[2], closePoints[3], renderPaint);
            }
        }
    }

    /**
     * Labels each visible entry of every set that allows values, placing the text and icon at the
     * entry's transformed position.
     */
    @Override
    public void drawValues(Canvas c) {

        // if values are drawn
        if (isDrawingValuesAllowed(chart)) {

            List<CandleDataSet> dataSets = chart.getCandleData().getDataSets();

            for (int i = 0; i < dataSets.size(); i++) {

                CandleDataSet dataSet = dataSets.get(i);

                // Sets with value drawing turned off, or with no entries, are skipped.
                if (!shouldDrawValues(dataSet)
                    || dataSet.getEntryCount() < 1)
                    continue;

                applyValueTextStyle(dataSet);

                Transformer trans = chart.getTransformer(dataSet.getAxisDependency());

                this.xBounds.set(chart, dataSet);

                // Returns flat x,y pixel pairs, one pair per entry from xBounds.min to
                // xBounds.max, already scaled by both animation phases.
                float[] positions = trans.generateTransformedValuesCandle(dataSet,
                    animator.getPhaseX(),
                    animator.getPhaseY(),
                    this.xBounds.min,
                    this.xBounds.max);

                // Lifts each label 5 dp above its point.
                float yOffset = Utils.convertDpToPixel(5f);

                ValueFormatter formatter = dataSet.getValueFormatter();

                // Takes a pooled copy of the set's icon offset and converts it from dp to pixels;
                // it goes back to the pool after this set's loop.
                MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());
                iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
                iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);

                for (int j = 0; j < positions.length; j += 2) {

                    float x = positions[j];
                    float y = positions[j + 1];

                    // Stops at the first position past the right edge; this relies on later pairs
                    // lying further right.
                    if (!viewPortHandler.isInBoundsRight(x))
                        break;

                    if (!viewPortHandler.isInBoundsLeft(x) || !viewPortHandler.isInBoundsY(y))
                        continue;

                    // Pair j/2 belongs to entry xBounds.min + j/2; for example, min 40 and j 6
                    // give entry 43.
                    int idx = j / 2 + this.xBounds.min;

                    CandleEntry entry = dataSet.getEntryForIndex(idx);

                    if (dataSet.isDrawValuesEnabled()) {
                        drawValue(c,
                            formatter.getCandleLabel(entry),
                            x,
                            y - yOffset,
                            dataSet.getValueTextColor(j / 2));
                    }

                    // The icon is drawn at the point plus the offset, at its intrinsic size.
                    if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {

                        Drawable icon = entry.getIcon();

                        Utils.drawImage(
                            c,
                            icon,
                            (int)(x + iconsOffset.x),
                            (int)(y + iconsOffset.y),
                            icon.getIntrinsicWidth(),
                            icon.getIntrinsicHeight());
                    }

                }

                MPPointF.recycleInstance(iconsOffset);
            }
        }
    }

    /**
     * Draws a value at the specified x and y position.
     */
    @Override
    public void drawValue(Canvas c, String valueText, float x, float y, int color) {

        // Only the color changes per label; the other text settings stay on valuePaint as they
        // were before.
        valuePaint.setColor(color);

        c.drawText(valueText, x, y, valuePaint);
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {

        CandleData candleData = chart.getCandleData();

        for (Highlight high : indices) {

            CandleDataSet set = candleData
                .getDataSetByIndex(high.getDataSetIndex());

            // Highlights that point to a missing set, or to a set with highlighting off, are
            // ignored.
            if (set == null || !set.isHighlightEnabled())
                continue;

            // Finds the entry by x, using y to choose among candidates; isInBoundsX then drops it
            // if it lies outside the visible x range.
            CandleEntry e = set.getEntryForXValue(high.getX(),
                high.getY());

            if (!isInBoundsX(e, set))
                continue;

            // The highlight point is the middle of the low-high range; for example, low 8, high 16
            // and phaseY 1 give y 12.
            float lowValue = e.getLow() * animator.getPhaseY();
            float highValue = e.getHigh() * animator.getPhaseY();
            float y = (lowValue + highValue) / 2f;

            MPPointD pix = chart.getTransformer(set.getAxisDependency())
                .getPixelForValues(e.getX(), y);

            // Records the pixel position on the Highlight so a marker drawn later can be placed
            // there.
            high.setDraw((float) pix.x, (float) pix.y);

            // draw the lines
            drawHighlightLines(c, (float) pix.x, (float) pix.y, set);
        }

    }
}
