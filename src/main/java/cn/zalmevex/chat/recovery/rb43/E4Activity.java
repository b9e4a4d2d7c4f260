/*
 * Sets the layout on creation, runs SampleTaskE's checks, then its own runAllChecks, which calls
 * nine local helpers in turn. throwFailure goes last and its RuntimeException is caught, so the
 * pass ends normally. The other helpers format the clock as a local date-time string, multiply 10
 * through 29, run empty loops, or return fixed values, with no shared state.
 */
package cn.zalmevex.chat.recovery.rb43;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SampleTaskE;

public class E4Activity extends Activity {

  public String currentDateTime() {
    try {
      long now = System.currentTimeMillis();
      // Uses the default time zone and locale with minute precision; an exception gives "" and
      // does not reach runAllChecks.
      java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
      return f.format(now);
    } catch (Exception e) {
      return "";
    }
  }

  public void throwFailure() {
    try {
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
    // Always returns "111", whatever the clock reads.
    return "111";
  }

  public void runAllChecks() {
    constantCode();
    productOfRange();
    formatDateTime();
    spinLoop();
    currencySymbol();
    idleLoop();
    yenSymbol();
    currentDateTime();
    // Catching here keeps the exception from propagating out of runAllChecks into onCreate.
    try {
      throwFailure();
    } catch (RuntimeException e) {
      // Expected: throwFailure always throws.
    }
  }

  public String formatDateTime() {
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
    setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_rb43_activity_e4);
    SampleTaskE sampleTaskE = new SampleTaskE();
    sampleTaskE.runAllChecks();
    runAllChecks();
  }

  public String yenSymbol() {
    String code = "\u00A5";
    return code;
  }

  public int productOfRange() {
    int sum = 1;
    // The int product overflows when i reaches 18 and wraps from then on.
    for (int i = 10; i < 30; i++) {
      sum *= i;
    }
    return sum;
  }

  public void spinLoop() {
    for (int i = 20; i < 1000; i++) {

    }
  }

  public String currencySymbol() {
    String code = "\u00A5";
    return code;
  }

  public void idleLoop() {
    for (int i = 20; i < 1000; i++) {

    }
  }

}
