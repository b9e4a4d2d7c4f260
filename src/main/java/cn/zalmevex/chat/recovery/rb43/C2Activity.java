/*
 * Sets the layout on creation, runs SampleTaskC's checks, then its own runAllChecks. Three local
 * helpers only throw a RuntimeException wrapping a checked Exception. runAllChecks catches each of
 * them in its own try block, so the remaining calls still run. The other helpers format the clock,
 * multiply 10 through 29, or return fixed values, and none of them shares state.
 */
package cn.zalmevex.chat.recovery.rb43;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SampleTaskC;

import java.util.Locale;

public class C2Activity extends Activity {

  public void throwFailure() {
    try {
      // Wrapping the checked Exception lets this method throw without a throws clause; the caller
      // sees a RuntimeException whose cause carries the message "Failed".
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * throwAlways comes first and always throws; its exception is caught here, so the later calls in
   * this list are still reached.
   */
  public void runAllChecks() {
    try {
      throwAlways();
    } catch (RuntimeException e) {
      // Expected: throwAlways always throws.
    }
    productOfRange();
    // Separate try blocks keep each failure local. One shared block would skip every call after
    // the first throw.
    try {
      throwWrapped();
    } catch (RuntimeException e) {
      // Expected: throwWrapped always throws.
    }
    formatClockTime();
    rangeProduct();
    yenSymbol();
    try {
      throwFailure();
    } catch (RuntimeException e) {
      // Expected: throwFailure always throws.
    }
    isDisabled();
    dateTimeString();
  }

  public String dateTimeString() {
    try {
      long now = System.currentTimeMillis();
      java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
      // Formats in the default time zone with a 24-hour clock and minute precision; on any
      // exception the caller gets an empty string.
      return f.format(now);
    } catch (Exception e) {
      return "";
    }
  }

  public void throwAlways() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwWrapped() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Hours run from the epoch and are wrapped at 24. Millis are padded to three digits, so 45 gives
   * ".045".
   */
  public String formatClockTime() {
    long time = System.currentTimeMillis();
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

  public Boolean isDisabled() {
    // Autoboxing turns false into Boolean.FALSE, so the result is never null.
    Boolean value = false;
    return value;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_rb43_activity_c2);
    SampleTaskC sampleTaskC = new SampleTaskC();
    sampleTaskC.runAllChecks();
    runAllChecks();
  }

  public int productOfRange() {
    int sum = 1;
    // Makes twenty int multiplications for i from 10 to 29; the product overflows at i = 18 and
    // wraps.
    for (int i = 10; i < 30; i++) {
      sum *= i;
    }
    return sum;
  }

  public int rangeProduct() {
    int sum = 1;
    for (int i = 10; i < 30; i++) {
      sum *= i;
    }
    return sum;
  }

  public String yenSymbol() {
    String code = "\u00A5";
    return code;
  }

}
