/*
 * Sets the layout on creation, then runs SampleTaskB's checks before its own runAllChecks. The
 * local helpers format the clock, multiply the integers 10 through 29, spin an empty loop, throw a
 * wrapped exception, or return fixed values. They share no state, so only the order in
 * runAllChecks ties them together.
 */
package cn.zalmevex.chat.recovery.rb43;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SampleTaskB;

import java.util.Locale;

public class B1Activity extends Activity {

  public String dateTimeString() {
    try {
      long now = System.currentTimeMillis();
      java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
      return f.format(now);
    } catch (Exception e) {
      return "";
    }
  }

  public String formatElapsedClock() {
    long time = System.currentTimeMillis();
    // Hours wrap at 24, so the result is the UTC time of day; 3,600,999 ms gives "01:00:00.999".
    long h = (time / 3600000L) % 24;
    long m = (time % 3600000L) / 60000L;
    long s = (time % 60000L) / 1000L;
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

  /**
   * Calls run in the listed order. throwFailure always throws; its exception is caught here, so
   * every later call is still reached.
   */
  public void runAllChecks() {
    formatElapsedClock();
    productOfRange();
    try {
      throwFailure();
    } catch (RuntimeException e) {
      // Expected: throwFailure always throws.
    }
    spinLoop();
    constantCode();
    placeholderCode();
    dateTimeString();
    yenSymbol();
    factorialOfRange();
  }

  public void throwFailure() {
    try {
      // The checked Exception is rethrown inside a RuntimeException. Callers need no throws
      // clause, and the message "Failed" stays reachable as the cause.
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public String constantCode() {
    long time = System.currentTimeMillis();
    long h = time / 3600;
    long m = (time % 3600) / 60;
    long s = time % 60;
    // Returns "111" on every call.
    return "111";
  }

  public int factorialOfRange() {
    int sum = 1;
    // The int product wraps once it passes 2^31 - 1: after i = 17 it is 980,179,200, and
    // multiplying by 18 overflows.
    for (int i = 10; i < 30; i++) {
      sum *= i;
    }
    return sum;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_rb43_activity_b1);
    SampleTaskB sampleTaskB = new SampleTaskB();
    sampleTaskB.runAllChecks();
    runAllChecks();
  }

  public int productOfRange() {
    int sum = 1;
    for (int i = 10; i < 30; i++) {
      sum *= i;
    }
    return sum;
  }

  public void spinLoop() {
    // Counts i from 20 to 999, 980 empty passes that change no state.
    for (int i = 20; i < 1000; i++) {

    }
  }

  public String placeholderCode() {
    long time = System.currentTimeMillis();
    long h = time / 3600;
    long m = (time % 3600) / 60;
    long s = time % 60;
    return "111";
  }

  public String yenSymbol() {
    // Returns the one-character string U+00A5.
    String code = "\u00A5";
    return code;
  }

}
