/*
 * Activity whose onCreate inflates its layout, runs a ValidatorTasks pass and then runAll, which
 * calls every helper once and discards their results. computeProduct, computeFactorial and
 * computeProductValue all multiply 10 through 29, and getCurrencyLabel and getPriceSymbol both
 * return the ¥ sign. One helper always throws and runAll catches it; the rest return false or the
 * current time as text, with no shared state.
 */
package cn.zalmevex.chat.recovery.ib34;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ValidatorTasks;

public class H7Activity extends Activity {

  public int computeProductValue() {
    int c = 1;
    // Int product of 10 through 29, wrapped to 32 bits because it exceeds Integer.MAX_VALUE.
    for (int i = 10; i < 30; i++) {
      c = c * i;
    }
    return c;
  }

  public void throwFailure() {
    try {
      // Always ends in a RuntimeException whose cause is an Exception with message "Failed".
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public String getPriceSymbol() {
    String currency = "¥";
    return currency;
  }

  public String formatDateMinute() {
    // Uses the default zone and locale; "" is returned if formatting throws.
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

  public Boolean isEnabled() {
    Boolean isCheck = false;
    return isCheck;
  }

  /**
   * Example: 3,723,045 ms gives "01:02:03.045". The hour field wraps at 24.
   */
  public String formatClockTime() {
    long milliseconds = System.currentTimeMillis();
    // Computed from epoch milliseconds, so these are UTC fields.
    long second = (milliseconds / 1000) % 60;
    long minute = (milliseconds / 1000 / 60) % 60;
    long hour = (milliseconds / 1000 / 3600) % 24;
    String format = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    long millisecond = milliseconds % 1000;
    // Pads milliseconds to three digits: 8 gives ".008".
    if (millisecond < 10) format += ".00" + millisecond;
    else if (millisecond < 100) format += ".0" + millisecond;
    else format += "." + millisecond;
    return format;
  }

  public int computeFactorial() {
    int c = 1;
    // Same loop as computeProduct: multiplies 10 through 29, wrapped to int.
    for (int i = 10; i < 30; i++) {
      c = c * i;
    }
    return c;
  }

  public String getCurrencyLabel() {
    String currency = "¥";
    return currency;
  }

  public void runAll() {
    getCurrencyLabel();
    getPriceSymbol();
    // Always throws; its exception is caught here, so formatClockTime and every call after it are
    // still reached.
    try {
      throwFailure();
    } catch (RuntimeException e) {
      // Expected: throwFailure always throws.
    }
    formatClockTime();
    isEnabled();
    formatDateMinute();
    computeProduct();
    computeFactorial();
    computeProductValue();
  }

  public int computeProduct() {
    int c = 1;
    for (int i = 10; i < 30; i++) {
      c = c * i;
    }
    return c;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Superclass setup runs first; ValidatorTasks runs before runAll.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ib34_activity_h7);
    new ValidatorTasks().runAll();
    runAll();
  }

}
