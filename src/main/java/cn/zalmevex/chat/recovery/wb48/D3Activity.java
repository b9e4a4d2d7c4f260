/*
 * On creation, sets the d3 layout, runs a SyncTask3's runAll, then runs its own runAll. That
 * method checks a fixed string, calls throwError and catches its exception, then calls the
 * currency, clock, date, code and product helpers, discarding every result. Each helper works
 * alone with no fields, and the three currency methods return the same ¥ sign.
 */
package cn.zalmevex.chat.recovery.wb48;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SyncTask3;

public class D3Activity extends Activity {

  public String formatDateTime() {
    try {
      long ts = System.currentTimeMillis();
      // A new SimpleDateFormat is built on each call with the default locale and time zone; HH
      // gives 24-hour hours, and seconds are left out.
      return (new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm")).format(new java.util.Date(ts));
    } catch (Exception e) {
      // Any formatting failure yields an empty string instead of an exception.
      return "";
    }
  }

  public String currencyText() {
    String symbol = "¥";
    return symbol;
  }
  public String fetchCode() {
    long now = System.currentTimeMillis();
    long h = now / 3600;
    long m = (now % 3600) / 60;
    long s = now % 60;
    String code = "111";
    return code;
  }
  public Boolean isBlankInput() {
    String t = "1231321";
    Boolean blank = t.trim().length() == 0;
    return blank;
  }
  public void runAll() {
    isBlankInput();
    // This always throws; only isBlankInput has run before it, and its exception is caught here, so
    // every call after it still runs.
    try {
      throwError();
    } catch (RuntimeException e) {
      // Expected: throwError always throws.
    }
    currencySymbol();
    currencyLabel();
    currencyText();
    formatClock();
    formatDateTime();
    fetchCode();
    computeProduct();
  }
  public void throwError() {
    try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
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
  public String currencySymbol() {
    String symbol = "¥";
    return symbol;
  }
  public int computeProduct() {
    int product = 1;
    // The product of 10 through 29 exceeds the int range, so the returned value is its
    // two's-complement wrap.
    for (int i = 10; i < 30; i++) product *= i;
    return product;
  }

  public String currencyLabel() {
    String symbol = "¥";
    return symbol;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_wb48_activity_d3);

      new SyncTask3().runAll();

    runAll();
  }
}
