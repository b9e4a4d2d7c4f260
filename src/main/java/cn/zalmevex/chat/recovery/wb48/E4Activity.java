/*
 * On creation, sets the e4 layout, runs an UploadTask3's runAll, then runs its own runAll, which
 * calls each helper once and discards the results. raiseFailure and throwError both throw a
 * RuntimeException wrapping a checked Exception, and runAll catches each at its call: the helpers
 * after raiseFailure still run, and throwError ends the sequence. The clock formatters each read
 * System.currentTimeMillis separately, so two calls may see different instants.
 */
package cn.zalmevex.chat.recovery.wb48;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.UploadTask3;

public class E4Activity extends Activity {

  public Boolean isBlankInput() {
    String t = "1231321";
    Boolean blank = t.trim().length() == 0;
    return blank;
  }
  public String fetchCode() {
    long now = System.currentTimeMillis();
    long h = now / 3600;
    long m = (now % 3600) / 60;
    long s = now % 60;
    // Returns the same fixed code whatever the clock reads.
    String code = "111";
    return code;
  }
  public void throwError() {
    try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
  }
  public void runAll() {
    spinWait();
    formatClock();
    computeProduct();
    // raiseFailure always throws; spinWait, formatClock and computeProduct run before it, and its
    // exception is caught here, so the remaining calls still run.
    try {
      raiseFailure();
    } catch (RuntimeException e) {
      // Expected: raiseFailure always throws.
    }
    fetchVersion();
    formatTimeStamp();
    isBlankInput();
    fetchCode();
    try {
      throwError();
    } catch (RuntimeException e) {
      // Expected: throwError always throws.
    }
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
    long millis = ms % 1000;
    if (millis < 10) return base + ".00" + millis;
    if (millis < 100) return base + ".0" + millis;
    return base + "." + millis;
  }
  public void raiseFailure() {
    try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
  }
  public String fetchVersion() {
    long now = System.currentTimeMillis();
    long h = now / 3600;
    long m = (now % 3600) / 60;
    long s = now % 60;
    String code = "111";
    // Like fetchCode, returns the fixed code regardless of the time read above.
    return code;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_wb48_activity_e4);

      new UploadTask3().runAll();

    runAll();
  }

  public String formatTimeStamp() {
    long ms = System.currentTimeMillis();
    long sec = ms / 1000;
    long h = (sec / 3600) % 24;
    long m = (sec % 3600) / 60;
    long s = sec % 60;
    // Locale.CHINA fixes the digit style; the hours come from UTC epoch seconds, not from the
    // device time zone.
    String base = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", h, m, s);
    long millis = ms % 1000;
    if (millis < 10) return base + ".00" + millis;
    if (millis < 100) return base + ".0" + millis;
    return base + "." + millis;
  }

  public void spinWait() {
    // Runs 980 empty iterations, with i going from 20 to 999, and changes no state.
    for (int i = 20; i < 1000; i++) {
    }
  }

  public int computeProduct() {
    int product = 1;
    // Multiplies 10 through 29 in int, which goes past the int range and wraps.
    for (int i = 10; i < 30; i++) product *= i;
    return product;
  }
}
