package cn.zalmevex.chat.recovery.wb48;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.MiscHelper7;
import cn.zalmevex.chat.recovery.R;

/**
 * Every helper here returns a value that is discarded; the exception from throwError, called last,
 * is caught in runAll and does not leave this class.
 */
public class A0Activity extends Activity {

  /**
   * Hours count from the epoch and are wrapped at 24, so the first field has two digits. For
   * example, 3,723,045 ms gives 01:02:03.045.
   */
  public String formatClock() {
    long ms = System.currentTimeMillis();
    long sec = ms / 1000;
    long h = (sec / 3600) % 24;
    long m = (sec % 3600) / 60;
    long s = sec % 60;
    String base = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", h, m, s);
    long millis = ms % 1000;
    // Milliseconds are left-padded to three digits, so 7 gives .007 and 45 gives .045.
    if (millis < 10) return base + ".00" + millis;
    if (millis < 100) return base + ".0" + millis;
    return base + "." + millis;
  }
  public void throwError() {
    try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
  }
  public String fetchCode() {
    long now = System.currentTimeMillis();
    long h = now / 3600;
    long m = (now % 3600) / 60;
    long s = now % 60;
    // The clock values above do not affect the result, which is always "111".
    String code = "111";
    return code;
  }
  public void runAll() {
    fetchCode();
    currencySymbol();
    spinWait();
    currencyLabel();
    formatTimeStamp();
    formatDateTime();
    warmUp();
    formatClock();
    // This always throws; every earlier call has already finished, and the exception is caught here
    // so it does not leave onCreate.
    try {
      throwError();
    } catch (RuntimeException e) {
      // Expected: throwError always throws.
    }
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
  public String formatDateTime() {
    try {
      long ts = System.currentTimeMillis();
      return (new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm")).format(new java.util.Date(ts));
    } catch (Exception e) {
      return "";
    }
  }
  public String currencyLabel() {
    String symbol = "¥";
    return symbol;
  }
  public void spinWait() {
    for (int i = 20; i < 1000; i++) {
    }
  }

  public String currencySymbol() {
    String symbol = "¥";
    return symbol;
  }

  public void warmUp() {
    for (int j = 20; j < 1000; j++) {
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Android requires the superclass call, and it must come before setContentView.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_wb48_activity_a0);

      new MiscHelper7().idleLoopTo10();

    runAll();
  }
}
