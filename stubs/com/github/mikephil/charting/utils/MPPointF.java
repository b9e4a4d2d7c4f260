// Stand-in for MPAndroidChart (not served): a point (x, y); getInstance and recycleInstance take
// points from a pool and give them back.
package com.github.mikephil.charting.utils;

public class MPPointF extends ObjectPool.Poolable {
    private static final ObjectPool<MPPointF> pool = ObjectPool.create(32, new MPPointF());

    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** A pooled point holding the values of the given one. */
    public static MPPointF getInstance(MPPointF copy) {
        MPPointF point = pool.get();
        point.x = copy.x;
        point.y = copy.y;
        return point;
    }

    public static void recycleInstance(MPPointF instance) {
        pool.recycle(instance);
    }

    @Override
    protected ObjectPool.Poolable instantiate() {
        return new MPPointF();
    }
}
