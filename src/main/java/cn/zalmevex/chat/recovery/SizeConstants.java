package cn.zalmevex.chat.recovery;

/**
 * Each name only repeats its value; no meaning is attached here.
 */
public class SizeConstants {
    public static final int SIZE_16 = 16;
    public static final int SIZE_32 = 32;
    public static final int SIZE_256 = 256;
    public static final int SIZE_1024 = 1024;
    public static final int SIZE_1792 = 1792;
    public static final int SIZE_12289 = 12289;
}
