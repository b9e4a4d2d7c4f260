// Stand-in for MPAndroidChart (not served): a highlighted value: its x and y, the index of its data set
// and where it was drawn.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;
    private float drawX;
    private float drawY;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    /** Keeps the pixel position the highlight was drawn at. */
    public void setDraw(float x, float y) {
        this.drawX = x;
        this.drawY = y;
    }
}
