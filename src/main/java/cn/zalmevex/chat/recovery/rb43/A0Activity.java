/*
 * Sets the layout on creation, then runs SampleTaskA's checks before its own runAllChecks, which
 * calls nine helpers once each. Four helpers format the current instant as a local date and time
 * to the minute, and two build an hours:minutes:seconds.millis string from the raw epoch
 * milliseconds. The other three return fixed values. No fields are kept, so each helper depends
 * only on its own clock reading.
 */
package cn.zalmevex.chat.recovery.rb43;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SampleTaskA;

import java.util.Locale;

public class A0Activity extends Activity {

  /**
   * Uses the default time zone and locale, a 24-hour clock and no seconds; any exception yields an
   * empty string.
   */
  public String formatDateTime() {
    try {
      long now = System.currentTimeMillis();
      java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
      return f.format(now);
    } catch (Exception e) {
      return "";
    }
  }

  public void runAllChecks() {
    formatDateTime();
    constantCode();
    formatElapsedClock();
    yenSymbol();
    formatElapsedTime();
    nowDateTimeText();
    isTextBlank();
    currentDateTime();
    currentTimestamp();
  }

  /**
   * Hours count from the epoch and are not wrapped, so 90,061,007 ms gives "25:01:01.007".
   */
  public String formatElapsedClock() {
    long time = System.currentTimeMillis();
    long h = time / 3600000L;
    long m = (time % 3600000L) / 60000L;
    long s = (time % 60000L) / 1000L;
    String main = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
    long millis = time % 1000;
    // Pads the millis to three digits: 7 becomes ".007" and 123 stays ".123".
    if (millis < 10) {
      return main + ".00" + millis;
    } else if (millis < 100) {
      return main + ".0" + millis;
    } else {
      return main + "." + millis;
    }
  }

  /**
   * Returns "111" on every call, whatever the clock reads.
   */
  public String constantCode() {
    long time = System.currentTimeMillis();
    long h = time / 3600;
    long m = (time % 3600) / 60;
    long s = time % 60;
    return "111";
  }

  public String formatElapsedTime() {
    long time = System.currentTimeMillis();
    // Here the hours wrap at 24, which gives the UTC hour of day; 90,061,007 ms gives
    // "01:01:01.007".
    long h = (time / 3600000) % 24;
    long m = (time % 3600000) / 60000;
    long s = (time % 60000) / 1000;
    String main = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
    long millis = time % 1000;
    if (millis < 10) {
      return main + ".00" + millis;
    } else if (millis < 100) {
      return main + ".0" + millis;
    } else {
      return main + "." + millis;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // super.onCreate must come first, as Android requires. All the work after it runs on the
    // thread that delivers onCreate, before the first draw.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_rb43_activity_a0);
    SampleTaskA sampleTaskA = new SampleTaskA();
    sampleTaskA.runAllChecks();
    runAllChecks();
  }

  public String nowDateTimeText() {
    try {
      long now = System.currentTimeMillis();
      java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
      return f.format(now);
    } catch (Exception e) {
      return "";
    }
  }

  public String yenSymbol() {
    String code = "\u00A5";
    return code;
  }

  public Boolean isTextBlank() {
    // The literal keeps its seven non-blank characters after trim, so this always returns false.
    return "1231321".trim().length() == 0;
  }

  public String currentDateTime() {
    try {
      long now = System.currentTimeMillis();
      java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
      return f.format(now);
    } catch (Exception e) {
      return "";
    }
  }

  public String currentTimestamp() {
    try {
      long now = System.currentTimeMillis();
      java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
      return f.format(now);
    } catch (Exception e) {
      return "";
    }
  }

}
