package cn.zalmevex.chat.recovery;

import java.util.Random;

/**
 * Random numbers that make generated file names unlikely to collide.
 */
public class RandomUtils {
    private static final Random RANDOM = new Random();

    public static int nextRandom() {
        return RANDOM.nextInt(10000);
    }
}
