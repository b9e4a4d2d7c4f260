/*
 * Activity whose onCreate inflates its layout, runs a CheckTasks pass and then runAll, which calls
 * every helper once and discards the values. formatClockTime, formatElapsedTime and
 * formatMillisClock run the same arithmetic on the current epoch milliseconds to build
 * HH:mm:ss.SSS strings; the others return fixed values, loop without effect, or throw. There are
 * no fields, so call order changes nothing beyond which call comes first.
 */
package cn.zalmevex.chat.recovery.ib34;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.CheckTasks;

public class D3Activity extends Activity {

  public Boolean isEnabled() {
    // Always false, returned boxed.
    Boolean isCheck = false;
    return isCheck;
  }

  public void failWithException() {
    try {
      // Wrapped in RuntimeException so no throws clause is needed; every call ends in this
      // exception, whose cause carries the message "Failed".
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Boolean isBlank() {
    // Trimming "1231321" leaves 7 characters, so the answer is always false.
    return "1231321".trim().length() == 0;
  }

  /**
   * Example: 3,723,045 ms gives "01:02:03.045". Hours are wrapped at 24.
   */
  public String formatClockTime() {
    long milliseconds = System.currentTimeMillis();
    // The fields come directly from epoch milliseconds, giving the UTC time of day.
    long second = (milliseconds / 1000) % 60;
    long minute = (milliseconds / 1000 / 60) % 60;
    long hour = (milliseconds / 1000 / 3600) % 24;
    String format = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    long millisecond = milliseconds % 1000;
    // Pads to three digits: 9 gives ".009", 99 gives ".099", 999 gives ".999".
    if (millisecond < 10) format += ".00" + millisecond;
    else if (millisecond < 100) format += ".0" + millisecond;
    else format += "." + millisecond;
    return format;
  }

  public void waitLoop() {
    // Runs i from 20 to 999 with an empty body.
    for (int i = 20; i < 1000; i++) ;
  }

  public String formatElapsedTime() {
    // Same steps as formatClockTime, so two calls within one millisecond give equal strings.
    long milliseconds = System.currentTimeMillis();
    long second = (milliseconds / 1000) % 60;
    long minute = (milliseconds / 1000 / 60) % 60;
    long hour = (milliseconds / 1000 / 3600) % 24;
    String format = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    long millisecond = milliseconds % 1000;
    if (millisecond < 10) format += ".00" + millisecond;
    else if (millisecond < 100) format += ".0" + millisecond;
    else format += "." + millisecond;
    return format;
  }

  public String getCurrencyLabel() {
    // Returns the ¥ sign every time.
    String currency = "¥";
    return currency;
  }

  public Boolean isAvailable() {
    Boolean isCheck = false;
    return isCheck;
  }

  public String formatMillisClock() {
    // Third copy of the formatClockTime arithmetic; for example, 86,400,000 ms (one day) gives
    // "00:00:00.000" because hours wrap at 24.
    long milliseconds = System.currentTimeMillis();
    long second = (milliseconds / 1000) % 60;
    long minute = (milliseconds / 1000 / 60) % 60;
    long hour = (milliseconds / 1000 / 3600) % 24;
    String format = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    long millisecond = milliseconds % 1000;
    if (millisecond < 10) format += ".00" + millisecond;
    else if (millisecond < 100) format += ".0" + millisecond;
    else format += "." + millisecond;
    return format;
  }

  public void runAll() {
    // This call always throws; its exception is caught here, so the later calls still run and
    // nothing propagates out of onCreate.
    try {
      failWithException();
    } catch (RuntimeException e) {
      // Expected: failWithException always throws.
    }
    formatClockTime();
    getCurrencyLabel();
    formatElapsedTime();
    isEnabled();
    formatMillisClock();
    waitLoop();
    isBlank();
    isAvailable();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Superclass setup runs first; the CheckTasks pass finishes before runAll starts.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ib34_activity_d3);
    new CheckTasks().runAll();
    runAll();
  }

}
