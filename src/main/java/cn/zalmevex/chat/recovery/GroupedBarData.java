/*
 * Holds bar chart data sets that share one bar width and can place them side by side in groups.
 * groupBars rewrites each entry's x so that entry i of every set sits in group i, and
 * getGroupWidth gives the fixed stride between groups. Changing barWidth moves nothing until
 * groupBars runs again.
 */
package cn.zalmevex.chat.recovery;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class GroupedBarData extends EntryDataSetBase<IBarDataSet>
{
    public float barWidth = 0.85f;
    public float getBarWidth() { return barWidth; }
    public void setBarWidth(float width) { barWidth = width; }
    public GroupedBarData() { }
    public GroupedBarData(List<IBarDataSet> sets){super(sets);}
    public GroupedBarData(IBarDataSet... sets){super(sets);}

    public void groupBars(float fromX, float groupSpace, float barSpace)
    {
        if (dataSets.size() <= 1)
        {
            throw new RuntimeException("BarData needs to hold at least 2 BarDataSets to allow grouping.");
        }
        // The group count comes from the set with the most entries; shorter sets leave their slot
        // empty in later groups.
        int count = getMaxEntryCountSet().getEntryCount();
        float groupSpaceHalf = groupSpace / 2.0f;
        float barSpaceHalf = barSpace / 2.0f;
        float barWidthHalf = barWidth / 2.0f;
        float width = getGroupWidth(groupSpace, barSpace);
        for (int i = 0; i < count; i++)
        {
            float x = fromX;
            fromX += groupSpaceHalf;

            for (IBarDataSet set : dataSets)
            {
                fromX += barSpaceHalf;
                fromX += barWidthHalf;
                if (i < set.getEntryCount())
                {
                    BarEntry entry = set.getEntryForIndex(i);
                    if (entry!=null) {
                        entry.setX(fromX);

                    }
                }
                fromX += barWidthHalf;
                fromX += barSpaceHalf;
            }

            fromX += groupSpaceHalf;
            float space = fromX - x;
            float totalSpace = width - space;
            // Each group is forced to exactly getGroupWidth, which absorbs float drift. With two
            // sets, barWidth 0.85, barSpace 0.05, groupSpace 0.1 and fromX 0, the group is 2 * 0.9
            // + 0.1 = 1.9 wide and the bars land at 0.5 and 1.4.
            if (totalSpace > 0f || totalSpace < 0f)
            {
                fromX += totalSpace;
            }
        }

        notifyDataChanged();
    }

    public float getGroupWidth(float groupSpace, float barSpace)
    {
        return dataSets.size() * (barWidth + barSpace) + groupSpace;
    }
}
