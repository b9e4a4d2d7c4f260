// Stand-in for MPAndroidChart (not served): a bubble's value and size.
package com.github.mikephil.charting.data;

public class BubbleEntry extends Entry {
    private float size;

    public BubbleEntry(float x, float y, float size) {
        super(x, y);
        this.size = size;
    }

    public float getSize() {
        return size;
    }

    public BubbleEntry copy() {
        return new BubbleEntry(getX(), getY(), size);
    }
}
