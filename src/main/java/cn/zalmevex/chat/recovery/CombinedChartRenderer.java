/*
 * Draws a combined chart by delegating every drawing pass to one sub-renderer per chart type that
 * has data, in the chart's configured draw order. The chart is held only through a weak reference.
 * createRenderers rebuilds the sub-renderer list from that reference, and the drawing methods
 * simply iterate the list. drawHighlighted additionally routes each highlight to the sub-renderer
 * whose data set has the matching index in the combined data.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CombinedChartRenderer extends ChartRenderer {


    /**
     * The chart reference must be assigned before createRenderers runs, because createRenderers
     * reads it and would otherwise build nothing.
     */
    public CombinedChartRenderer(CombinedChart chart, ChartAnimation animation, BaseKeyframe keyframe) {
        super(animation, keyframe);
        chartRef = new WeakReference<Chart>(chart);
        createRenderers();
    }
    



    /**
     * Initial capacity matches the five chart types createRenderers can add, though duplicate
     * draw-order entries can add more.
     */
    public List<ChartRenderer> subRenderers = new ArrayList<ChartRenderer>(5);

    public WeakReference<Chart> chartRef;

    /**
     * Sub-renderers paint in list order, so a type later in the draw order is drawn over earlier
     * ones.
     */
    @Override
    public void drawData(Canvas canvas) {
        for (ChartRenderer renderer: subRenderers) {
            renderer.drawData(canvas);
        }
    }

    @Override
    public void drawValues(Canvas canvas) {
        for (ChartRenderer renderer: subRenderers) {
            renderer.drawValues(canvas);
        }
    }

    /**
     * Intentionally empty: values are drawn by each sub-renderer through drawValues.
     */
    @Override
    public void drawValue(Canvas canvas, String valueText, float x, float y, int color) {
        // Do nothing here
    }

    @Override
    public void drawExtras(Canvas canvas) {
        for (ChartRenderer renderer: subRenderers) {
            renderer.drawExtras(canvas);
        }
    }

    @Override
    public void initBuffers() {
        for (ChartRenderer renderer: subRenderers) {
            renderer.initBuffers();
        }
    }

    /**
     * Creates the sub-renderers in the chart's draw order, skipping chart types that have no data.
     */
    public void createRenderers()
    {
        // Clearing first lets createRenderers be called again after the data changes without
        // duplicating renderers.
        subRenderers.clear();

        CombinedChart chart = (CombinedChart) chartRef.get();

        // If the chart has been garbage-collected, the list stays empty and every draw pass
        // becomes a no-op.
        if(chart == null)
            return;

        // With an order such as [BAR, LINE] and no bar data, only a LineChartRenderer is added; a
        // repeated entry adds a second renderer of that type.
        CombinedChart.DrawOrder[] orders = chart.getDrawOrder();

        for (CombinedChart.DrawOrder order : orders) {
            switch (order) {
                case BAR:
                    if(chart.getBarData() != null)
                        subRenderers.add(new BarChartRenderer(chart, animation, keyframe));
                    break;
                case BUBBLE:
                    if(chart.getBubbleData() != null)
                        subRenderers.add(new BubbleChartRenderer(chart, animation, keyframe));
                    break;
                case LINE:
                    if(chart.getLineData() != null)
                        subRenderers.add(new LineChartRenderer(chart, animation, keyframe));
                    break;
                case CANDLE:
                    if(chart.getCandleData() != null)
                        subRenderers.add(new CandleChartRenderer(chart, animation, keyframe));
                    break;
                case SCATTER:
                    if(chart.getScatterData() != null)
                        subRenderers.add(new ScatterChartRenderer(chart, animation, keyframe));
                    break;
            }
        }
    }

    public List<ChartRenderer> getSubRenderers(){
        return subRenderers;
    }

    /**
     * Replaces the list reference itself, so later changes to the passed list affect drawing.
     */
    public void setSubRenderers(List<ChartRenderer> subRenderers) {
        this.subRenderers = subRenderers;
    }

    /**
     * Reused across sub-renderers and calls, refilled for each one, to avoid allocating a new list
     * per pass.
     */
    public List<Highlight> highlightBuffer = new ArrayList<Highlight>();

    @Override
    public void drawHighlighted(Canvas canvas, Highlight[] indices) {

        Chart chart = chartRef.get();

        if (chart == null)
            return;

        for (ChartRenderer renderer: subRenderers) {

            // Stays null for a renderer that is none of the five known types.
            EntryDataSetBase dataSet = null;

            if (renderer instanceof BarChartRenderer)
                dataSet = ((BarChartRenderer)renderer).chart.getBarData();
            else if (renderer instanceof LineChartRenderer)
                dataSet = ((LineChartRenderer)renderer).chart.getLineData();
            else if (renderer instanceof CandleChartRenderer)
                dataSet = ((CandleChartRenderer)renderer).chart.getCandleData();
            else if (renderer instanceof ScatterChartRenderer)
                dataSet = ((ScatterChartRenderer)renderer).chart.getScatterData();
            else if (renderer instanceof BubbleChartRenderer)
                dataSet = ((BubbleChartRenderer)renderer).chart.getBubbleData();

            // If getAllData returns [line, bar] and this is the bar renderer, dataIndex is 1; a
            // missing data set gives -1.
            int dataIndex = dataSet == null
                    ? -1
                    : ((CombinedData)chart.getData()).getAllData().indexOf(dataSet);

            highlightBuffer.clear();

            for (Highlight highlight: indices) {
                // A highlight with data index -1 is not tied to one data set, so it is passed to
                // every sub-renderer.
                if (highlight.getDataIndex() == dataIndex || highlight.getDataIndex() == -1)
                    highlightBuffer.add(highlight);
            }

            renderer.drawHighlighted(canvas, highlightBuffer.toArray(
                    new Highlight[highlightBuffer.size()]));
        }
    }
    
 /**
  * Out-of-range indexes return null rather than throwing.
  */
 public ChartRenderer getSubRenderer(int index) {
        if (index >= subRenderers.size() || index < 0)
            return null;
        else
            return subRenderers.get(index);
    }
}
