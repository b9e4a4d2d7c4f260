/*
 * Holds integer constants; mask keeps only the low eight bits of a value, so 0x1FF & mask gives
 * 255 and 0x108 & mask gives 8, which equals eight.
 */
package cn.zalmevex.chat.recovery;

/**
 * mask     0000 0000 0000 0000 0000 0000 1111 1111  255
 * zero     0000 0000 0000 0000 0000 0000 0000 0000  0
 * one      0000 0000 0000 0000 0000 0000 0000 0001  1
 * two      0000 0000 0000 0000 0000 0000 0000 0010  2
 * seven    0000 0000 0000 0000 0000 0000 0000 0111  7
 * eight    0000 0000 0000 0000 0000 0000 0000 1000  8
 */
public class MessageTypes {
    public static final int mask = 0XFF;
    public static final int zero = 0;
    public static final int one = 1;
    public static final int two = 2;
    public static final int seven = 7;
    public static final int eight = 8;
}
