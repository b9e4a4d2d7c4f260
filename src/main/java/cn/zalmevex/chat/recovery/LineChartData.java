package cn.zalmevex.chat.recovery;

/**
 * The line data sets of a line chart.
 */
public class LineChartData extends EntryDataSetBase<LineDataSetStyle> {
}
