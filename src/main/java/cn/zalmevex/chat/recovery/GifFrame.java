package cn.zalmevex.chat.recovery;

import androidx.annotation.ColorInt;

public class GifFrame {
  /**
   * Fields start at Java defaults: false, 0, and null for lct.
   */
  public boolean newFlag;
  public boolean tryFlag;

  @ColorInt
  public int[] lct;
  public int byteValue;
  public int charValue;
  public int intValue;
  public int caseValue;
  public int forValue;
  public int ifValue;
  public int doValue;
  public int elseValue;

  /**
   * Disposal codes run from 0 to 3; DISPOSAL_UNSPECIFIED is 0.
   */
  public static final int DISPOSAL_UNSPECIFIED = 0;
  public static final int DISPOSAL_NONE = 1;
  public static final int DISPOSAL_BACKGROUND = 2;
  public static final int DISPOSAL_PREVIOUS = 3;
}
