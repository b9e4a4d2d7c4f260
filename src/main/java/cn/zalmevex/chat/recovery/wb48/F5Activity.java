/*
 * On creation, sets the f5 layout, runs a ReportTask4's runAll, then runs its own runAll, which
 * calls every helper once and discards the results. Three methods format the current UTC time of
 * day with milliseconds, formatDateTime gives the local date to the minute, two methods return a
 * fixed code, and three run empty loops.
 */
package cn.zalmevex.chat.recovery.wb48;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ReportTask4;

public class F5Activity extends Activity {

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
  public String fetchCode() {
    long now = System.currentTimeMillis();
    long h = now / 3600;
    long m = (now % 3600) / 60;
    long s = now % 60;
    String code = "111";
    return code;
  }
  /**
   * Same computation as formatClock: for 3,723,045 ms, sec is 3723, giving h 1, m 2, s 3 and
   * millis 45, so the result is 01:02:03.045.
   */
  public String formatTimeLabel() {
    long ms = System.currentTimeMillis();
    long sec = ms / 1000;
    long h = (sec / 3600) % 24;
    long m = (sec % 3600) / 60;
    long s = sec % 60;
    String base = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", h, m, s);
    long millis = ms % 1000;
    // A millis value of 7 becomes .007 and 45 becomes .045, keeping three digits after the point.
    if (millis < 10) return base + ".00" + millis;
    if (millis < 100) return base + ".0" + millis;
    return base + "." + millis;
  }
  public void runAll() {
    fetchCode();
    formatDateTime();
    formatTimeLabel();
    idleLoop();
    fetchVersion();
    warmUp();
    formatClock();
    formatTimeStamp();
    spinWait();
  }
  public String formatDateTime() {
    try {
      long ts = System.currentTimeMillis();
      // Built per call with the default locale and time zone, so unlike formatClock this shows
      // device local time.
      return (new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm")).format(new java.util.Date(ts));
    } catch (Exception e) {
      return "";
    }
  }
  public String fetchVersion() {
    long now = System.currentTimeMillis();
    long h = now / 3600;
    long m = (now % 3600) / 60;
    long s = now % 60;
    String code = "111";
    return code;
  }
  public void spinWait() {
    for (int i = 20; i < 1000; i++) {
    }
  }

  public void idleLoop() {
    for (int j = 20; j < 1000; j++) {
    }
  }

  public void warmUp() {
    // Runs 980 empty iterations; k is local, and nothing outside the loop changes.
    for (int k = 20; k < 1000; k++) {
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_wb48_activity_f5);

      new ReportTask4().runAll();

    runAll();
  }
}
