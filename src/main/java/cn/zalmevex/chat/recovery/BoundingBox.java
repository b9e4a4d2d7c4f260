/*
 * Integer rectangle stored as its top-left corner plus width and height, with in-place resizing
 * and overlap and hit tests.
 */
package cn.zalmevex.chat.recovery;

public class BoundingBox {
    public int x, y;
    public int width, height;

    /**
     * Grows the box by dx on each side and dy on top and bottom, keeping its center; x=10,
     * width=20 with dx=5 gives x=5, width=30, center still 20.
     */
    public void inflate(int dx, int dy) {
        x -= dx;
        y -= dy;
        width += dx * 2;
        height += dy * 2;
    }

    public void set(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Edges are half-open, so boxes that only touch along an edge do not intersect.
     */
    public boolean intersectsRect(BoundingBox r) {
        return x < r.x + r.width &&
                r.x < x + width &&
                y < r.y + r.height &&
                r.y < y + height;
    }

    public boolean containsPoint(int px, int py) {
        return px >= x &&
                px < x + width &&
                py >= y &&
                py < y + height;
    }

    public int getCenterX() {
        return x + width / 2;
    }

    public int getCenterY() {
        return y + height / 2;
    }
}
