package cn.zalmevex.chat.recovery;

/**
 * Small integer helpers.
 */
public final class MathUtils {
    /**
     * The smallest power of two that is at least value (1 for values below 2).
     */
    public static int nextPowerOfTwo(int value) {
        if (value <= 1) {
            return 1;
        }
        return Integer.highestOneBit(value - 1) << 1;
    }
}
