/*
 * Activity whose onCreate inflates its layout, calls a TimeHelper13 idle wait and then runAll,
 * which calls every helper once and discards their results. Three helpers always throw; each is
 * wrapped in its own try/catch in runAll so the calls after it still run. The others return false
 * or "111", format the current minute, or run empty loops, and none keeps state.
 */
package cn.zalmevex.chat.recovery.ib34;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeHelper13;

public class I8Activity extends Activity {

  public String formatDateMinute() {
    // Uses the default zone and locale; returns "" only when formatting throws.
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

  public void waitLoop() {
    // 980 empty iterations, the same as spinWait.
    for (int i = 20; i < 1000; i++) ;
  }

  public Boolean isBlank() {
    // The trimmed literal keeps length 7, so this is always false.
    return "1231321".trim().length() == 0;
  }

  public void failWithException() {
    try {
      // Wraps the checked exception; every call throws a RuntimeException.
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Boolean isAvailable() {
    Boolean isCheck = false;
    return isCheck;
  }

  public void runAll() {
    isAvailable();
    // Always throws; its exception is caught here, so isBlank and the remaining calls still run.
    try {
      failWithError();
    } catch (RuntimeException e) {
      // Expected: failWithError always throws.
    }
    isBlank();
    try {
      throwFailure();
    } catch (RuntimeException e) {
      // Expected: throwFailure always throws.
    }
    spinWait();
    formatDateMinute();
    getStatusCode();
    try {
      failWithException();
    } catch (RuntimeException e) {
      // Expected: failWithException always throws.
    }
    waitLoop();
  }

  public void throwFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public String getStatusCode() {
    long milliseconds = System.currentTimeMillis();
    long hour = milliseconds / 3600;
    long remainder = milliseconds % 3600;
    long minute = remainder / 60;
    long second = remainder % 60;
    // Always "111", whatever the clock reads.
    String format = "111";
    return format;
  }

  public void spinWait() {
    for (int i = 20; i < 1000; i++) ;
  }

  public void failWithError() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Superclass setup runs first, then the layout, then the TimeHelper13 wait before runAll.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ib34_activity_i8);
    new TimeHelper13().idleWait();
    runAll();
  }

}
