/*
 * Activity whose onCreate inflates its layout, runs a LoaderTasks pass and then runAll, which
 * calls every helper once and ignores what they return. Three helpers always throw; runAll gives
 * each its own try/catch so the calls around them still execute. The other helpers return false, a
 * product of fixed ints or the current minute as text, or spin an empty loop, and none keeps
 * state.
 */
package cn.zalmevex.chat.recovery.ib34;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.LoaderTasks;

public class G6Activity extends Activity {

  public Boolean isAvailable() {
    // Always false.
    Boolean isCheck = false;
    return isCheck;
  }

  public void runAll() {
    waitLoop();
    isAvailable();
    // Always throws; its exception is caught here, so spinWait, computeProduct and every call after
    // them still run.
    try {
      throwFailure();
    } catch (RuntimeException e) {
      // Expected: throwFailure always throws.
    }
    spinWait();
    computeProduct();
    formatDateMinuteOrEmpty();
    formatDateMinute();
    try {
      failWithException();
    } catch (RuntimeException e) {
      // Expected: failWithException always throws.
    }
    try {
      failWithError();
    } catch (RuntimeException e) {
      // Expected: failWithError always throws.
    }
  }

  public void waitLoop() {
    // 980 empty iterations; spinWait has the same loop.
    for (int i = 20; i < 1000; i++) ;
  }

  public String formatDateMinuteOrEmpty() {
    // Uses the default zone and locale and returns "" only when formatting throws;
    // formatDateMinute is identical.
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

  public void failWithException() {
    try {
      // Always throws a RuntimeException wrapping an Exception with message "Failed".
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public String formatDateMinute() {
    // Same steps as formatDateMinuteOrEmpty.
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

  public void failWithError() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void spinWait() {
    for (int i = 20; i < 1000; i++) ;
  }

  public int computeProduct() {
    int c = 1;
    // Multiplies 10 through 29; the product exceeds the int range and wraps, giving the same value
    // on every call.
    for (int i = 10; i < 30; i++) {
      c = c * i;
    }
    return c;
  }

  public void throwFailure() {
    try {
      // Wraps the checked exception so no throws clause is needed.
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Superclass setup runs first, then the layout, then LoaderTasks before runAll.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ib34_activity_g6);
    new LoaderTasks().runAll();
    runAll();
  }

}
