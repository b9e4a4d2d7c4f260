package cn.zalmevex.chat.recovery;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.PieRadarChartBase;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * This class handles highlighting with the PieChart and RadarChart charts.
 *
 * @param <T> a class that inherits from PieRadarChartBase
 */
public abstract class PieRadarHighlighter<T extends PieRadarChartBase> implements PointFactory {

    public T chart;

    public List<Highlight> highlights = new ArrayList<>();

    public PieRadarHighlighter(T chart) {
        this.chart = chart;
    }

    @Override
    public Highlight create(float x, float y) {

        // Touches farther from the center than the radius hit no slice and return null.
        float touchDistanceToCenter = chart.distanceToCenter(x, y);

        // check if a slice was touched
        if (touchDistanceToCenter > chart.getRadius()) {

            // if no slice was touched, highlight nothing
            return null;

        } else {

            float angle = chart.getAngleForPoint(x, y);

            if (chart instanceof PieChart) {
                angle /= chart.getAnimator().getPhaseY();
            }
            
            int index = chart.getIndexForAngle(angle);

            // check if the index could be found
            if (index < 0 || index >= chart
                    .getData()
                    .getMaxEntryCountSet()
                    .getEntryCount()) {
                return null;
            } else {
                return createHighlight(index, x, y);
            }
        }
    }

    /**
     * Receives only an index already checked against the entry count.
     */
    public abstract Highlight createHighlight(int index, float x, float y);
}
