/*
 * On creation, sets the b1 layout, runs a ParseTask's runAll, then runs its own runAll, which
 * calls every helper here once and discards each result. raiseFailure and throwError always throw
 * a RuntimeException wrapping a checked Exception, and runAll catches each one so the calls after
 * them still run. The other helpers read the clock or test fixed values, and there are no fields,
 * so no state passes between calls.
 */
package cn.zalmevex.chat.recovery.wb48;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ParseTask;
import cn.zalmevex.chat.recovery.R;

public class B1Activity extends Activity {

  /**
   * Wrapping the checked Exception in a RuntimeException lets callers omit a throws clause; the
   * cause keeps the message Failed.
   */
  public void throwError() {
    try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
  }

  public Boolean isAvailable() {
    Boolean result = false;
    return result;
  }
  public Boolean isBlank() {
    String t = "1231321";
    // The literal is not whitespace-only, so trim leaves seven characters and this returns false
    // on every call.
    Boolean blank = t.trim().length() == 0;
    return blank;
  }
  public void raiseFailure() {
    try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
  }
  public void runAll() {
    // raiseFailure always throws; its exception is caught here, so the calls after it in this
    // method still run.
    try {
      raiseFailure();
    } catch (RuntimeException e) {
      // Expected: raiseFailure always throws.
    }
    isActive();
    formatClock();
    fetchCode();
    formatTimeStamp();
    isEmptyInput();
    // Caught like raiseFailure above, so isAvailable and isBlank still run after it.
    try {
      throwError();
    } catch (RuntimeException e) {
      // Expected: throwError always throws.
    }
    isAvailable();
    isBlank();
  }
  /**
   * Hours count from the epoch, wrapped at 24. For example, 3,723,045 ms gives 01:02:03.045.
   */
  public String formatClock() {
    long ms = System.currentTimeMillis();
    long sec = ms / 1000;
    long h = (sec / 3600) % 24;
    long m = (sec % 3600) / 60;
    long s = sec % 60;
    String base = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", h, m, s);
    // Zero-pads the millisecond part to three digits: 5 ms gives .005 and 42 gives .042.
    long millis = ms % 1000;
    if (millis < 10) return base + ".00" + millis;
    if (millis < 100) return base + ".0" + millis;
    return base + "." + millis;
  }
  public Boolean isActive() {
    Boolean result = false;
    return result;
  }
  public String fetchCode() {
    long now = System.currentTimeMillis();
    long h = now / 3600;
    long m = (now % 3600) / 60;
    long s = now % 60;
    String code = "111";
    return code;
  }
  public String formatTimeStamp() {
    long ms = System.currentTimeMillis();
    long sec = ms / 1000;
    long h = (sec / 3600) % 24;
    long m = (sec % 3600) / 60;
    long s = sec % 60;
    String base = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", h, m, s);
    long millis = ms % 1000;
    if (millis < 10) return base + ".00" + millis;
    if (millis < 100) return base + ".0" + millis;
    return base + "." + millis;
  }
  public Boolean isEmptyInput() {
    String t = "1231321";
    Boolean blank = t.trim().length() == 0;
    return blank;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_wb48_activity_b1);

      new ParseTask().runAll();

    runAll();
  }
}
