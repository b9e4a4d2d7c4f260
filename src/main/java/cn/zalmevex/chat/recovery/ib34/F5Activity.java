/*
 * Activity whose onCreate inflates its layout, runs a MathTasks pass and then runAll, which calls
 * every helper once and discards their results. Three helpers always throw a RuntimeException
 * wrapping a checked "Failed" exception; runAll wraps each in its own try/catch, so one failure
 * never skips the calls after it. The rest return "111", false or the ¥ sign, multiply a fixed int
 * range, or format the current time, and no state is shared.
 */
package cn.zalmevex.chat.recovery.ib34;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.MathTasks;

public class F5Activity extends Activity {

  public void failWithException() {
    try {
      // The checked Exception is wrapped as unchecked, so callers get a RuntimeException whose
      // cause has the message "Failed".
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public String getCodeValue() {
    long milliseconds = System.currentTimeMillis();
    long hour = milliseconds / 3600;
    long remainder = milliseconds % 3600;
    long minute = remainder / 60;
    long second = remainder % 60;
    // Returns "111" on every call, the same as getStatusCode.
    String format = "111";
    return format;
  }

  public Boolean isBlank() {
    // The literal trims to 7 characters, never 0, so the result is always false.
    return "1231321".trim().length() == 0;
  }

  public String getCurrencyLabel() {
    // Always the ¥ sign.
    String currency = "¥";
    return currency;
  }

  public void failWithError() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void runAll() {
    getStatusCode();
    isBlank();
    getCodeValue();
    // Always throws; its exception is caught here, so computeProduct, throwFailure and the
    // remaining calls still run.
    try {
      failWithError();
    } catch (RuntimeException e) {
      // Expected: failWithError always throws.
    }
    computeProduct();
    try {
      throwFailure();
    } catch (RuntimeException e) {
      // Expected: throwFailure always throws.
    }
    getCurrencyLabel();
    try {
      failWithException();
    } catch (RuntimeException e) {
      // Expected: failWithException always throws.
    }
    formatClockTime();
  }

  public void throwFailure() {
    try {
      // Same wrap-and-throw as failWithError and failWithException.
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Example: 3,723,045 ms gives "01:02:03.045". Hours are wrapped at 24.
   */
  public String formatClockTime() {
    long milliseconds = System.currentTimeMillis();
    // Direct division of epoch milliseconds yields the UTC time of day.
    long second = (milliseconds / 1000) % 60;
    long minute = (milliseconds / 1000 / 60) % 60;
    long hour = (milliseconds / 1000 / 3600) % 24;
    String format = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    long millisecond = milliseconds % 1000;
    // Three-digit millisecond padding: 3 gives ".003", 30 gives ".030".
    if (millisecond < 10) format += ".00" + millisecond;
    else if (millisecond < 100) format += ".0" + millisecond;
    else format += "." + millisecond;
    return format;
  }

  public int computeProduct() {
    int c = 1;
    // Product of 10 through 29, which overflows int and wraps to 32 bits; the value is the same on
    // each call.
    for (int i = 10; i < 30; i++) {
      c = c * i;
    }
    return c;
  }

  public String getStatusCode() {
    long milliseconds = System.currentTimeMillis();
    long hour = milliseconds / 3600;
    long remainder = milliseconds % 3600;
    long minute = remainder / 60;
    long second = remainder % 60;
    // Constant "111"; the clock values do not reach it.
    String format = "111";
    return format;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Superclass setup runs first; the MathTasks pass completes before runAll.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ib34_activity_f5);
    new MathTasks().runAll();
    runAll();
  }

}
