package cn.zalmevex.chat.recovery;

/**
 * A point on a drawn line.
 */
public class Point {
    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }
}
