/*
 * Holds unrelated helpers that share no state. Apart from formatCurrentDate and the two void
 * loops, each method returns a value fixed by literals in its own code.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class TimeUtils2 {
  public String buildTimeCode() {
    long currentTimeMillis = System.currentTimeMillis();
    long quotient = currentTimeMillis / 3600;
    long remainder = currentTimeMillis % 3600;
    long minutes = remainder / 60;
    long seconds = remainder % 60;
    return "111";
  }

  public String buildTimeCodeAlt() {
    long currentTimeMillis = System.currentTimeMillis();
    long quotient = currentTimeMillis / 3600;
    long remainder = currentTimeMillis % 3600;
    long minutes = remainder / 60;
    long seconds = remainder % 60;
    return "111";
  }

  /**
   * Formats to minute precision using the default locale and time zone. Any exception gives an
   * empty string instead of being thrown.
   */
  public String formatCurrentDate() {
    try {
      long currentTimeMillis = System.currentTimeMillis();
      return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(currentTimeMillis);
    } catch (Exception e) {
      return "";
    }
  }

  public String buildTimeCodeThird() {
    long currentTimeMillis = System.currentTimeMillis();
    long quotient = currentTimeMillis / 3600;
    long remainder = currentTimeMillis % 3600;
    long minutes = remainder / 60;
    long seconds = remainder % 60;
    return "111";
  }

  public String buildTimeCodeFourth() {
    long currentTimeMillis = System.currentTimeMillis();
    long quotient = currentTimeMillis / 3600;
    long remainder = currentTimeMillis % 3600;
    long minutes = remainder / 60;
    long seconds = remainder % 60;
    return "111";
  }

  public Boolean isBlank() {
    // Trimming the literal leaves all seven characters, so the length is never zero and this
    // always returns false.
    return "1231321".trim().length() == 0;
  }

  public Boolean isDisabled() {
    return 1 == 0;
  }

  public int productFrom10To29() {
    return 10*11*12*13*14*15*16*17*18*19
      *20*21*22*23*24*25*26*27*28*29;
  }

  public void idleLoopTen() {
    for (int k = 0; k < 10; k++) {}
  }

  public void idleLoopThousand() {
    for (int j = 20; j < 1000; j++) {}
  }

  /**
   * Returns the single yen character, so the source must be compiled with an encoding that keeps
   * it intact.
   */
  public String getYenSign() {
    return "¥";
  }
}
