package cn.zalmevex.chat.recovery;

public class GifFrame {
  /**
   * Fields start at Java defaults: false, 0, and null for gotoValues.
   */
  public boolean newFlag;
  public boolean tryFlag;

  @FieldAnnotation
  public int[] gotoValues;
  public int byteValue;
  public int charValue;
  public int intValue;
  public int caseValue;
  public int forValue;
  public int ifValue;
  public int doValue;
  public int elseValue;

  /**
   * Mode codes run from 0 to 3; MODE_NONE is 0.
   */
  public static final int MODE_NONE = 0;
  public static final int MODE_FIRST = 1;
  public static final int MODE_SECOND = 2;
  public static final int MODE_THIRD = 3;
}
