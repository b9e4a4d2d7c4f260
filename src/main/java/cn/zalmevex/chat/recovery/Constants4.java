/*
 * Holds one shared short constant, DEFAULT_CODE, equal to one.
 */
package cn.zalmevex.chat.recovery;

public class Constants4 {
    public static final short DEFAULT_CODE = 1;
}
