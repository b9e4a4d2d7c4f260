/*
 * Activity whose onCreate inflates its layout, runs a ClockTasks pass and then runAll, which calls
 * every helper once and drops the results. The helpers keep no state: three return false, one
 * returns the ¥ sign, one returns "111", two format the current time, one spins an empty loop, and
 * one always throws, which runAll catches.
 */
package cn.zalmevex.chat.recovery.ib34;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ClockTasks;

public class E4Activity extends Activity {

  public Boolean isAvailable() {
    // Always false, boxed.
    Boolean isCheck = false;
    return isCheck;
  }

  public String getStatusCode() {
    long milliseconds = System.currentTimeMillis();
    long hour = milliseconds / 3600;
    long remainder = milliseconds % 3600;
    long minute = remainder / 60;
    long second = remainder % 60;
    // Constant "111", whatever the clock reads.
    String format = "111";
    return format;
  }

  public String formatDateMinute() {
    // Formats in the default time zone and locale; "" is returned only if formatting throws.
    java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");

    try {
      long millis = System.currentTimeMillis();
      java.util.Date date = new java.util.Date(Long.valueOf(millis));
      String time = sdf.format(date);

      return time;
    } catch (Exception e) {
      return "";
    }
  }

  public void failWithException() {
    try {
      // Always throws a RuntimeException wrapping an Exception with message "Failed", so no throws
      // clause is needed.
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Boolean isEnabled() {
    Boolean isCheck = false;
    return isCheck;
  }

  public String getCurrencyLabel() {
    String currency = "¥";
    return currency;
  }

  public void waitLoop() {
    // 980 empty iterations, i from 20 to 999.
    for (int i = 20; i < 1000; i++) ;
  }

  /**
   * Example: 3,723,045 ms gives "01:02:03.045". Hours count from the epoch and wrap at 24.
   */
  public String formatClockTime() {
    long milliseconds = System.currentTimeMillis();
    // Taken from epoch milliseconds, so the fields are UTC, not local time.
    long second = (milliseconds / 1000) % 60;
    long minute = (milliseconds / 1000 / 60) % 60;
    long hour = (milliseconds / 1000 / 3600) % 24;
    String format = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    long millisecond = milliseconds % 1000;
    // Zero-pads milliseconds to three digits, for example 42 becomes ".042".
    if (millisecond < 10) format += ".00" + millisecond;
    else if (millisecond < 100) format += ".0" + millisecond;
    else format += "." + millisecond;
    return format;
  }

  public Boolean isActive() {
    // Always false, like isAvailable and isEnabled.
    Boolean isCheck = false;
    return isCheck;
  }

  public void runAll() {
    waitLoop();
    // Always throws; only waitLoop has run before it, and its exception is caught here, so it
    // leaves neither this method nor onCreate.
    try {
      failWithException();
    } catch (RuntimeException e) {
      // Expected: failWithException always throws.
    }
    getCurrencyLabel();
    formatClockTime();
    isActive();
    formatDateMinute();
    getStatusCode();
    isAvailable();
    isEnabled();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Superclass setup runs first, then the layout, then the ClockTasks pass before runAll.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ib34_activity_e4);
    new ClockTasks().runAll();
    runAll();
  }

}
