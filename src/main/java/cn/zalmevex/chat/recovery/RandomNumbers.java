package cn.zalmevex.chat.recovery;

import java.util.Random;

/**
 * Random numbers for generated ids.
 */
public final class RandomNumbers {
    public static final Random RANDOM = new Random();

    public static int nextNumber() {
        return RANDOM.nextInt(Integer.MAX_VALUE);
    }
}
