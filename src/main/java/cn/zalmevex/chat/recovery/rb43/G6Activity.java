/*
 * Sets the layout on creation, runs SampleTaskG's checks, then its own runAllChecks. Three helpers
 * turn the epoch milliseconds into an hours:minutes:seconds.millis string by integer division and
 * remainder. formatClockTime differs from the other two in not wrapping the hours at 24. The
 * remaining helpers multiply 10 through 29, throw a wrapped exception, spin an empty loop, or
 * return fixed values, and none of them keeps state.
 */
package cn.zalmevex.chat.recovery.rb43;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SampleTaskG;

import java.util.Locale;

public class G6Activity extends Activity {

  public int rangeProduct() {
    int sum = 1;
    // i runs from 10 to 29; the int product is 980,179,200 after 17 and wraps once 18 multiplies
    // it.
    for (int i = 10; i < 30; i++) {
      sum *= i;
    }
    return sum;
  }

  /**
   * Hours count from the epoch and wrap at 24. For example, 3,723,045 ms gives "01:02:03.045".
   */
  public String formatElapsedClock() {
    long time = System.currentTimeMillis();
    long h = (time / 3600000L) % 24;
    long m = (time % 3600000L) / 60000L;
    long s = (time % 60000L) / 1000L;
    String main = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
    // Padding keeps three millis digits, so 9 gives ".009" and 10 gives ".010".
    long millis = time % 1000;
    if (millis < 10) {
      return main + ".00" + millis;
    } else if (millis < 100) {
      return main + ".0" + millis;
    } else {
      return main + "." + millis;
    }
  }

  public void throwFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public String formatClockTime() {
    long time = System.currentTimeMillis();
    // Unlike formatElapsedClock, the hours are not reduced modulo 24, so the first field counts
    // whole hours since the epoch and runs to many digits. For example, 86,400,000 ms gives
    // "24:00:00.000".
    long h = time / 3600000L;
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

  public String constantCode() {
    long time = System.currentTimeMillis();
    long h = time / 3600;
    long m = (time % 3600) / 60;
    long s = time % 60;
    return "111";
  }

  public Boolean isDisabled() {
    // Autoboxed to Boolean.FALSE, so the result is never null.
    Boolean value = false;
    return value;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_rb43_activity_g6);
    SampleTaskG sampleTaskG = new SampleTaskG();
    sampleTaskG.runAllChecks();
    runAllChecks();
  }

  public String formatElapsedTime() {
    long time = System.currentTimeMillis();
    // The int constants widen to long in each expression, so this matches formatElapsedClock step
    // for step.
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

  public String yenSymbol() {
    String code = "\u00A5";
    return code;
  }

  public void spinLoop() {
    for (int i = 20; i < 1000; i++) {

    }
  }

  /**
   * throwFailure is second and always throws; its exception is caught here, so the calls after
   * rangeProduct and it still run.
   */
  public void runAllChecks() {
    rangeProduct();
    try {
      throwFailure();
    } catch (RuntimeException e) {
      // Expected: throwFailure always throws.
    }
    formatElapsedClock();
    formatClockTime();
    constantCode();
    formatElapsedTime();
    isDisabled();
    yenSymbol();
    spinLoop();
  }

}
