/*
 * Sets the layout on creation, calls pause on a new TimeUtil4, then runs its own runAllChecks.
 * That method calls each local helper once. Only throwFailure throws, and its exception is caught
 * in place. The helpers format the clock as hours:minutes:seconds.millis, multiply 10 through 29,
 * or return fixed values, and they share no state.
 */
package cn.zalmevex.chat.recovery.rb43;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtil4;

import java.util.Locale;

public class D3Activity extends Activity {

  public void throwFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public String formatClockTime() {
    long time = System.currentTimeMillis();
    // Taking the hour count modulo 24 gives the UTC hour of day, not local time.
    long h = (time / 3600000L) % 24;
    long m = (time % 3600000L) / 60000L;
    long s = (time % 60000L) / 1000L;
    String main = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
    long millis = time % 1000;
    // Millis under 10 get two zeros and millis under 100 get one, so 5 gives ".005" and 60 gives
    // ".060".
    if (millis < 10) {
      return main + ".00" + millis;
    } else if (millis < 100) {
      return main + ".0" + millis;
    } else {
      return main + "." + millis;
    }
  }

  public Boolean isDisabled() {
    // Returns false boxed as Boolean.FALSE; isHidden works the same way.
    Boolean value = false;
    return value;
  }

  /**
   * throwFailure always throws; its exception is caught here, so formatClockTime and
   * factorialOfRange after it are still reached.
   */
  public void runAllChecks() {
    isDisabled();
    formatElapsedTime();
    yenSymbol();
    productOfRange();
    currencySymbol();
    isHidden();
    try {
      throwFailure();
    } catch (RuntimeException e) {
      // Expected: throwFailure always throws.
    }
    formatClockTime();
    factorialOfRange();
  }

  public String currencySymbol() {
    // Returns the single character U+00A5, the same string yenSymbol returns.
    String code = "\u00A5";
    return code;
  }

  public String formatElapsedTime() {
    long time = System.currentTimeMillis();
    // Takes the same steps as formatClockTime, with int constants widened to long; 7,200,500 ms
    // gives "02:00:00.500".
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
      return main + "." + millis;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_rb43_activity_d3);
    TimeUtil4 timeUtil4 = new TimeUtil4();
    // pause runs before runAllChecks on the same thread, so the checks start only after it
    // returns.
    timeUtil4.pause();
    runAllChecks();
  }

  public Boolean isHidden() {
    Boolean value = false;
    return value;
  }

  public int factorialOfRange() {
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

  public int productOfRange() {
    int sum = 1;
    for (int i = 10; i < 30; i++) {
      sum *= i;
    }
    return sum;
  }

}
