package cn.zalmevex.chat.recovery;

/**
 * Each constant equals the number in its name. The values leave gaps (5–10, 17–19), so match them
 * individually, not by range.
 */
public class TypeCodes
{

  public static final short TYPE_CODE_0 = 0;
  public static final short TYPE_CODE_1 = 1;
  public static final short TYPE_CODE_2 = 2;
  public static final short TYPE_CODE_3 = 3;
  public static final short TYPE_CODE_4 = 4;

  public static final short TYPE_CODE_14 = 14;
  public static final short TYPE_CODE_15 = 15;
  public static final short TYPE_CODE_16 = 16;

  public static final short TYPE_CODE_11 = 11;
  public static final short TYPE_CODE_12 = 12;
  public static final short TYPE_CODE_13 = 13;

  public static final short TYPE_CODE_20 = 20;
  public static final short TYPE_CODE_21 = 21;
  public static final short TYPE_CODE_22 = 22;
  public static final short TYPE_CODE_23 = 23;


}
