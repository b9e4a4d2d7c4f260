package cn.zalmevex.chat.recovery;

public interface PointFactory {
    /**
     * Creates an x62 from the given x and y.
     */
    x62 create(float x, float y);
}
