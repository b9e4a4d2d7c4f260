/*
 * Activity whose onCreate inflates its layout, calls a TimeUtils32 spin wait and then runAll,
 * which invokes every other helper once and ignores the results. Three helpers format the current
 * time as HH:mm:ss.SSS from epoch milliseconds, one formats it with SimpleDateFormat, and the rest
 * return constants, multiply a fixed range of ints or run an empty loop. The methods share no
 * state, so the order in runAll does not change any result.
 */
package cn.zalmevex.chat.recovery.ib34;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils32;

public class C2Activity extends Activity {

  public int computeProduct() {
    int c = 1;
    // Product of 10 through 29, wrapped to a 32-bit int because it exceeds Integer.MAX_VALUE; the
    // value is the same across calls.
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
    // Always "111"; the clock reading does not affect it.
    String format = "111";
    return format;
  }

  public String formatDateMinute() {
    // Uses the device's default zone and locale; returns "" if formatting throws.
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
   * Hours are wrapped at 24, so the hour field has two digits. Example: 3,723,045 ms gives
   * "01:02:03.045".
   */
  public String formatClockTime() {
    long milliseconds = System.currentTimeMillis();
    // Derived from epoch milliseconds, so this is the UTC time of day, not local time.
    long second = (milliseconds / 1000) % 60;
    long minute = (milliseconds / 1000 / 60) % 60;
    long hour = (milliseconds / 1000 / 3600) % 24;
    String format = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    long millisecond = milliseconds % 1000;
    // Zero-pads the millisecond part to three digits: 5 gives ".005", 60 gives ".060".
    if (millisecond < 10) format += ".00" + millisecond;
    else if (millisecond < 100) format += ".0" + millisecond;
    else format += "." + millisecond;
    return format;
  }

  public String formatElapsedTime() {
    // Same computation as formatClockTime.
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

  public Boolean isBlank() {
    // The 7-character literal never trims to empty, so this is always false.
    return "1231321".trim().length() == 0;
  }

  public void runAll() {
    getCurrencyLabel();
    formatClockTime();
    waitLoop();
    computeProduct();
    isBlank();
    getStatusCode();
    formatElapsedTime();
    isAvailable();
    formatDateMinute();
  }

  public Boolean isAvailable() {
    Boolean isCheck = false;
    return isCheck;
  }

  public String getCurrencyLabel() {
    String currency = "¥";
    return currency;
  }

  public void waitLoop() {
    // 980 empty iterations (i = 20 through 999); no result or side effect.
    for (int i = 20; i < 1000; i++) ;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Superclass setup runs first, then the layout, then the TimeUtils32 wait before runAll.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ib34_activity_c2);
    new TimeUtils32().spinWait10();
    runAll();
  }

}
