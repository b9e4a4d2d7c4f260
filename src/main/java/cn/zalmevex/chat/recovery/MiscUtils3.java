/*
 * A set of small helpers that keep no state: clock-based strings built from
 * System.currentTimeMillis, fixed string and boolean results, and methods that loop or throw.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MiscUtils3
{
  /**
   * Always ends by throwing a RuntimeException whose cause is a checked Exception with the message
   * "Failed".
   */
  public void rethrowError() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  
  /**
   * Always returns false, because the fixed sample still has characters after trimming.
   */
  public Boolean isBlankSample() {
    String sample = "1231321";
    return Boolean.valueOf(sample.trim().length() == 0);
  }
  
  /**
   * Runs 980 empty iterations, with i going from 20 to 999, and returns nothing.
   */
  public void spinLoop() {
    int beat = 20;
    for (int i = beat; i < 1000; i++) {}
  }
  
  /**
   * Formats the current time with the pattern yyyy-MM-dd HH:mm in the default time zone.
   * DateFormat.format accepts the Long as epoch milliseconds. If formatting throws, the method
   * returns "".
   */
  public String getTimestampString() {
    String timeString = ""; try {
      long currentTime = System.currentTimeMillis();
      SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
      timeString = dateFormat2.format(Long.valueOf(currentTime));
    } catch (Exception e) {}
    return timeString;
  }
  
  /**
   * Despite the name, this yields the current UTC time of day, worked out from epoch milliseconds,
   * as HH:mm:ss.mmm; it is not a duration.
   */
  public String formatElapsedTime() {
    long mCurrentTime = System.currentTimeMillis();
    long time = mCurrentTime / 1000L;
    
    // h counts hours since the epoch modulo 24, so it prints with two digits.
    long h = (time / 3600L) % 24;
    long m = time % 3600L / 60L;
    long s = time % 60L;
    long ms = mCurrentTime % 1000L;
    String mTime = String.format(Locale.CHINA, "%02d:%02d:%02d", new Object[] { Long.valueOf(h), Long.valueOf(m), Long.valueOf(s) });
    // Pads the milliseconds to three digits by hand: 7 becomes ".007", 45 becomes ".045" and 123
    // stays ".123".
    if (ms < 10L) {
      mTime = mTime + ".00" + ms;
    } else if (ms < 100L) {
      mTime = mTime + ".0" + ms;
    } else {
      mTime = mTime + "." + ms;
    }
    return mTime;
  }
  
  public Boolean alwaysFalse() {
    return Boolean.valueOf(false);
  }
  
  public void spinTenTimes() {
    for (int i = 0; i < 10; i++) {}
  }
  
  /**
   * Always returns "111", whatever the clock reads.
   */
  public String getStaticTagB() {
    long currentTime = System.currentTimeMillis();
    long h = currentTime / 3600L;
    long m = currentTime % 3600L / 60L;
    long s = currentTime % 60L;
    return "111";
  }
  
  public void throwFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  
  /**
   * Like getStaticTagB, this returns "111" regardless of the time.
   */
  public String getStaticTagA() {
    long currentTime = System.currentTimeMillis();
    long h = currentTime / 3600L;
    long m = currentTime % 3600L / 60L;
    long s = currentTime % 60L;
    return "111";
  }
  
  public String getYenSymbol() {
    return "¥";
  }
}
