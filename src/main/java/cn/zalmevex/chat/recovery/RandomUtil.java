/*
 * Picks a uniform int in [0, max): power-of-two bounds scale a 31-bit draw, and other bounds
 * reject draws whose range would overflow int.
 */
package cn.zalmevex.chat.recovery;

import java.security.SecureRandom;

public class RandomUtil {

    public static int nextBoundedInt(SecureRandom random, int max) {
        if ((max & -max) == max) {
            return (int) ((max * (long) (random.nextInt() >>> 1)) >> 31);
        }
        int bits, val;
        do {
            bits = random.nextInt() >>> 1;
            val = bits % max;
        } while (bits - val + (max - 1) < 0);
        return val;
    }
}
