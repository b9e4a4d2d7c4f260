/*
 * Holds four short constants with the values zero through three.
 */
package cn.zalmevex.chat.recovery;

public class ProtocolConstants
{

    public static final short CONST_ZERO = 0x00;
    public static final short CONST_TWO = 0x02;
    public static final short CONST_ONE = 0x01;
    public static final short CONST_THREE = 0x03;
}
