/*
 * Activity that, when created, inflates its layout, runs a SetupTasks pass and then its own
 * runAll, which calls every helper here once in a fixed order and throws the results away. The
 * helpers read the system clock or return constants and keep no state, so their order matters only
 * for the two that always throw, which runAll wraps in try/catch. Everything runs inside onCreate
 * on the thread that delivers it.
 */
package cn.zalmevex.chat.recovery.ib34;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SetupTasks;

public class A0Activity extends Activity {

  public String formatTimestamp() {
    // No zone or locale is set on the formatter, so the text follows the device's default time
    // zone and locale; the catch below returns an empty string if formatting throws.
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

  public Boolean isAvailable() {
    // Always false, returned as a boxed Boolean, so unboxing it never meets null.
    Boolean isCheck = false;
    return isCheck;
  }

  public String getCurrencySymbol() {
    // Returns the ¥ sign on every call, the same value as getCurrencyLabel.
    String currency = "¥";
    return currency;
  }

  public void failWithError() {
    try {
      // The checked Exception is wrapped in an unchecked RuntimeException so the method needs no
      // throws clause; every call ends with a RuntimeException whose cause has the message
      // "Failed".
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public String getStatusCode() {
    long milliseconds = System.currentTimeMillis();
    long hour = milliseconds / 3600;
    long remainder = milliseconds % 3600;
    long minute = remainder / 60;
    long second = remainder % 60;
    // The result is "111" on every call, whatever the clock reads.
    String format = "111";
    return format;
  }

  public String getCurrencyLabel() {
    String currency = "¥";
    return currency;
  }

  /**
   * Hours are wrapped at 24. Example: 3,723,045 ms gives "01:02:03.045".
   */
  public String formatElapsedTime() {
    long milliseconds = System.currentTimeMillis();
    // These fields come straight from epoch milliseconds, so they give the UTC time of day, not
    // local time as the SimpleDateFormat helpers do.
    long second = (milliseconds / 1000) % 60;
    long minute = (milliseconds / 1000 / 60) % 60;
    long hour = (milliseconds / 1000 / 3600) % 24;
    // The fixed locale keeps the digits independent of the device default.
    String format = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    long millisecond = milliseconds % 1000;
    // Pads milliseconds to three digits: 7 gives ".007", 45 gives ".045", 123 gives ".123".
    if (millisecond < 10) format += ".00" + millisecond;
    else if (millisecond < 100) format += ".0" + millisecond;
    else format += "." + millisecond;
    return format;
  }

  public void failWithException() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public String formatDateMinute() {
    // Same steps as formatTimestamp: the current minute as yyyy-MM-dd HH:mm in the default zone,
    // or "" if formatting throws.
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

  /**
   * failWithError always throws; its RuntimeException is caught here, so the calls after it still
   * run and nothing leaves onCreate.
   */
  public void runAll() {
    formatTimestamp();
    isAvailable();
    getCurrencySymbol();
    try {
      failWithError();
    } catch (RuntimeException e) {
      // Expected: failWithError always throws.
    }
    getStatusCode();
    getCurrencyLabel();
    formatElapsedTime();
    try {
      failWithException();
    } catch (RuntimeException e) {
      // Expected: failWithException always throws.
    }
    formatDateMinute();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The Activity superclass must run first; setContentView follows so the layout is in place
    // before the task passes run.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ib34_activity_a0);
    // The SetupTasks pass runs before this class's own runAll.
    new SetupTasks().runAll();
    runAll();
  }

}
