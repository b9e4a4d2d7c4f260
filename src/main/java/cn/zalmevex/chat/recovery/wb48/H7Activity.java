/*
 * On creation, sets the h7 layout, calls idleLoop on a new TimeStamper, then runs its own runAll,
 * which calls each helper once and discards the results. throwError comes third, and its
 * RuntimeException is caught at the call, so the code, currency, clock, date and flag helpers
 * after it still run. formatDate and formatDateTime use the same pattern and default time zone,
 * while formatClock reports UTC time of day.
 */
package cn.zalmevex.chat.recovery.wb48;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeStamper;

public class H7Activity extends Activity {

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
  public String formatDateTime() {
    try {
      long ts = System.currentTimeMillis();
      return (new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm")).format(new java.util.Date(ts));
    } catch (Exception e) {
      return "";
    }
  }

  public Boolean isEnabled() {
    Boolean result = false;
    return result;
  }


  public String formatDate() {
    try {
      long ts = System.currentTimeMillis();
      // Same pattern as formatDateTime, yyyy-MM-dd HH:mm with the default locale and time zone;
      // any exception returns an empty string.
      return (new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm")).format(new java.util.Date(ts));
    } catch (Exception e) {
      return "";
    }
  }

  public void runAll() {
    formatDate();
    spinWait();
    // This always throws after formatDate and spinWait; its exception is caught here, so the
    // remaining calls still run.
    try {
      throwError();
    } catch (RuntimeException e) {
      // Expected: throwError always throws.
    }
    fetchCode();
    fetchVersion();
    currencySymbol();
    formatClock();
    formatDateTime();
    isEnabled();
  }
  public void throwError() {
    // The checked Exception is wrapped so the method needs no throws clause; runAll catches the
    // resulting RuntimeException.
    try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
  }
  public String fetchCode() {
    long now = System.currentTimeMillis();
    long h = now / 3600;
    long m = (now % 3600) / 60;
    long s = now % 60;
    String code = "111";
    return code;
  }
  public String fetchVersion() {
    long now = System.currentTimeMillis();
    long h = now / 3600;
    long m = (now % 3600) / 60;
    long s = now % 60;
    // Returns the fixed code whatever the clock reads.
    String code = "111";
    return code;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_wb48_activity_h7);

      new TimeStamper().idleLoop();

    runAll();
  }

  public void spinWait() {
    // Runs 980 empty iterations that change no state.
    for (int i = 20; i < 1000; i++) {
    }
  }

  public String currencySymbol() {
    String symbol = "¥";
    return symbol;
  }
}
