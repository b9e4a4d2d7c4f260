/*
 * Draws a scatter chart onto a Canvas. Each visible data set's entries are scaled by the
 * animator's phases, mapped from values to pixels through the set's axis transformer, clipped to
 * the viewport and drawn with the set's shape renderer. Value labels and icons are drawn in a
 * separate pass over precomputed positions. For highlights, the selected entry is mapped to pixels
 * and highlight lines are drawn there. All data comes from the provider given at construction.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.LineScatterCandleRadarRenderer;
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class ScatterChartRenderer extends LineScatterCandleRadarRenderer {

    public ScatterDataProvider chart;

    /**
     * Scratch pair reused for every entry in drawDataSet; the transformer overwrites it in place
     * with pixel coordinates, so no array is allocated per point.
     */
    public float[] pointBuffer = new float[2];

    public ScatterChartRenderer(ScatterDataProvider chart, ChartAnimator animator,
                                ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
    }

    @Override
    public void initBuffers() {

    }

    @Override
    public void drawData(Canvas canvas) {

        ScatterData scatterData = chart.getScatterData();

        for (ScatterDataSet set : scatterData.getDataSets()) {

            if (!set.isVisible()) {
                continue;
            }

            drawDataSet(canvas, set);
        }
    }

    public void drawDataSet(Canvas c, ScatterDataSet dataSet) {

        if (dataSet.getEntryCount() < 1) {
            return;
        }

        ViewPortHandler mViewPortHandler = this.viewPortHandler;

        Transformer trans = chart.getTransformer(dataSet.getAxisDependency());

        float phaseY = animator.getPhaseY();

        IShapeRenderer renderer = dataSet.getShapeRenderer();
        // Without a shape renderer there is nothing to draw, so the set is skipped.
        if (renderer == null) {
            return;
        }

        // Counts how many entries the X animation has revealed: with 10 entries and phaseX 0.45,
        // ceil(4.5) gives 5, so indexes 0 to 4 are drawn; the min keeps the count within the set's
        // size.
        int max = (int) Math.min(
                Math.ceil(dataSet.getEntryCount() * animator.getPhaseX()),
                dataSet.getEntryCount()
        );

        float[] pts = pointBuffer;

        for (int j = 0; j < max; j++) {
            Entry e = dataSet.getEntryForIndex(j);

            pts[0] = e.getX();
            // Y is scaled by phaseY so that points grow from the zero baseline while the animation
            // runs.
            pts[1] = e.getY() * phaseY;

            trans.pointValuesToPixel(pts);

            // The loop ends at the first point past the right edge; entries after it are not
            // looked at.
            if (!mViewPortHandler.isInBoundsRight(pts[0])) {
                break;
            }

            // make sure the point is within bounds
            if (!mViewPortHandler.isInBoundsLeft(pts[0])
                    || !mViewPortHandler.isInBoundsY(pts[1])) {
                continue;
            }

            // The color is picked by entry index, so the set's colors apply point by point.
            renderPaint.setColor(dataSet.getColor(j));
            renderer.renderShape(c, dataSet, mViewPortHandler, pts[0], pts[1], renderPaint);
        }
    }

    @Override
    public void drawValues(Canvas canvas) {

        if (isDrawingValuesAllowed(chart)) {

            List<ScatterDataSet> dataSets = chart.getScatterData().getDataSets();

            for (int i = 0; i < chart.getScatterData().getDataSetCount(); i++) {
                ScatterDataSet dataSet = dataSets.get(i);

                if (!shouldDrawValues(dataSet) || dataSet.getEntryCount() < 1) continue;

                // apply the text-styling defined by the DataSet
                applyValueTextStyle(dataSet);

                // xBounds records the visible range of entry indexes, and the generated positions
                // array holds one x,y pixel pair for each entry from xBounds.min on.
                xBounds.set(chart, dataSet);
                Transformer trans = chart.getTransformer(dataSet.getAxisDependency());
                float phaseX = animator.getPhaseX();
                float phaseY = animator.getPhaseY();
                float[] positions = trans.generateTransformedValuesScatter(dataSet, phaseX, phaseY, xBounds.min,
                        xBounds.max);
                // Labels are lifted by the shape size, converted from dp to pixels, so that they
                // sit above the marker.
                float yOffset = Utils.convertDpToPixel(dataSet.getScatterShapeSize());

                ValueFormatter formatter = dataSet.getValueFormatter();
                // A pooled copy of the set's icon offset is converted to pixels here and returned
                // to the pool at the end of each set.
                MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());
                iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
                iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);

                for (int j = 0; j < positions.length; j += 2) {
                    if (!viewPortHandler.isInBoundsRight(positions[j]))
                        break;

                    if (!viewPortHandler.isInBoundsLeft(positions[j])
                            || !viewPortHandler.isInBoundsY(positions[j + 1]))
                        continue;

                    // Pair index j/2 is offset by xBounds.min to find the entry: with min 3 and j
                    // 4, the pair is 2 and the entry is index 5.
                    Entry entry = dataSet.getEntryForIndex(j / 2 + xBounds.min);

                    if (dataSet.isDrawValuesEnabled()) {
                        drawValue(canvas, formatter.getPointLabel(entry), positions[j],
                                positions[j + 1] - yOffset, dataSet.getValueTextColor(j / 2 + xBounds.min));
                    }

                    if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {
                        Drawable icon = entry.getIcon();

                        Utils.drawImage(
                                canvas,
                                icon,
                                (int)(positions[j] + iconsOffset.x),
                                (int)(positions[j + 1] + iconsOffset.y),
                                icon.getIntrinsicWidth(),
                                icon.getIntrinsicHeight());
                    }
                }

                MPPointF.recycleInstance(iconsOffset);
            }
        }
    }

    @Override
    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
        valuePaint.setColor(color);
        c.drawText(valueText, x, y, valuePaint);
    }

    @Override
    public void drawExtras(Canvas c) {

    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        ScatterData scatterData = chart.getScatterData();

        for (Highlight high : indices) {
            ScatterDataSet set = scatterData.getDataSetByIndex(high.getDataSetIndex());

            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }

            // Looks up the set's entry at the highlight's x, using the highlight's y to choose
            // among the candidates.
            Entry e = set.getEntryForXValue(high.getX(), high.getY());

            // Skips entries beyond the part revealed by the X animation.
            if (!isInBoundsX(e, set)) continue;

            MPPointD pix = chart.getTransformer(set.getAxisDependency())
                    .getPixelForValues(e.getX(), e.getY() * animator.getPhaseY());

            // The pixel position is saved on the highlight so that other code reading the
            // highlight can place things there.
            high.setDraw((float) pix.x, (float) pix.y);

            // draw the lines
            drawHighlightLines(c, (float) pix.x, (float) pix.y, set);
        }
    }
}
