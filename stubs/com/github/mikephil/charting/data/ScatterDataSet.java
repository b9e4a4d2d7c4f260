// Stand-in for MPAndroidChart (not served): a scatter chart's data set: the size of its shapes and
// the renderer that draws them (none drawn while it has none).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;
import java.util.ArrayList;
import java.util.List;

public class ScatterDataSet extends LineScatterCandleRadarDataSet<Entry> implements IScatterDataSet {
    protected float shapeSize = 15f;
    protected IShapeRenderer shapeRenderer;

    public ScatterDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    @Override
    public float getScatterShapeSize() {
        return shapeSize;
    }

    public IShapeRenderer getShapeRenderer() {
        return shapeRenderer;
    }

    @Override
    public DataSet<Entry> copy() {
        List<Entry> entries = new ArrayList<>();
        for (Entry e : values) {
            entries.add(new Entry(e.getX(), e.getY()));
        }
        ScatterDataSet copied = new ScatterDataSet(entries, getLabel());
        copyBaseTo(copied);
        copied.shapeSize = shapeSize;
        copied.shapeRenderer = shapeRenderer;
        return copied;
    }
}
