/*
 * Sets the layout on creation, runs DateTimeUtil2's checks, then its own runAllChecks, which calls
 * nine helpers once each. Three helpers format the current instant as a local year-month-day
 * hour:minute string, and one builds a UTC hours:minutes:seconds.millis string. The rest multiply
 * 10 through 29, run empty loops, or return fixed values. None of them throws or shares state.
 */
package cn.zalmevex.chat.recovery.rb43;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.DateTimeUtil2;

import java.util.Locale;

public class I8Activity extends Activity {

  public Boolean isTextBlank() {
    return "1231321".trim().length() == 0;
  }

  public String currentDateTime() {
    try {
      long now = System.currentTimeMillis();
      // Uses the default time zone and locale; any exception returns "" and does not propagate.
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

  public void runAllChecks() {
    yenSymbol();
    formatElapsedTime();
    productOfRange();
    spinLoop();
    nowDateTimeText();
    idleLoop();
    isTextBlank();
    currentDateTime();
    currentTimestamp();
  }

  public String formatElapsedTime() {
    long time = System.currentTimeMillis();
    // The modulo 24 makes the hour field the UTC hour of day; 45,296,789 ms gives "12:34:56.789".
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
      // Millis of 100 or more already have three digits and need no padding.
      return main + "." + millis;
    }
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

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_rb43_activity_i8);
    DateTimeUtil2 dateTimeUtil2 = new DateTimeUtil2();
    dateTimeUtil2.runAllChecks();
    runAllChecks();
  }

  public String yenSymbol() {
    String code = "\u00A5";
    return code;
  }

  public int productOfRange() {
    int sum = 1;
    // Makes twenty multiplications; the int result wraps from i = 18 on.
    for (int i = 10; i < 30; i++) {
      sum *= i;
    }
    return sum;
  }

  public void spinLoop() {
    // i goes from 20 to 999, 980 passes with nothing in the body.
    for (int i = 20; i < 1000; i++) {

    }
  }

  public void idleLoop() {
    for (int i = 20; i < 1000; i++) {

    }
  }

}
