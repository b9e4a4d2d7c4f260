package cn.zalmevex.chat.recovery;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Interface for a PieDataSet.
 */
public interface PieDataSetConfig extends ChartDataSet<PieEntry> {

    /**
     * Returns the space between the pie-slices.
     */
    float getSliceSpace();

    /**
     * Returns the distance a highlighted slice is shifted away from the chart-center.
     */
    float getSelectionShift();

    /**
     * Returns the color of the value text.
     */
    int getValueTextColor();

    /**
     * Returns the position of the x-values.
     */
    PieDataSet.ValuePosition getXValuePosition();

    /**
     * Returns the position of the y-values.
     */
    PieDataSet.ValuePosition getYValuePosition();

    /**
     * Returns true if drawing values is enabled, false if not.
     */
    boolean isDrawingValues();

    /**
     * Returns true if highlighting of slices is enabled.
     */
    boolean isHighlightEnabled();

    /**
     * Returns true if drawing slice entry labels is enabled, false if not.
     */
    boolean isDrawEntryLabels();

    /**
     * Implementations must supply all four value-line getters below; this interface gives them no
     * defaults.
     */
    float getValueLineWidth2();

    float getValueLinePart1Offset();

    float getValueLinePart2Length();

    float getValueLineVariableLength();
}
