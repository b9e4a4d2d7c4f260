/*
 * Activity whose onCreate inflates its layout, runs a ScanTasks pass and then runAll, which calls
 * every helper once and discards what they return. The helpers hold no state: they return
 * constants, read the clock, multiply a fixed range of ints, spin an empty loop, or always throw,
 * and runAll catches the two that throw so the later calls still run.
 */
package cn.zalmevex.chat.recovery.ib34;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ScanTasks;

public class B1Activity extends Activity {

  public Boolean isBlank() {
    // The literal has 7 characters and no surrounding spaces, so trim leaves length 7 and this
    // always returns false.
    return "1231321".trim().length() == 0;
  }

  public String getStatusCode() {
    long milliseconds = System.currentTimeMillis();
    long hour = milliseconds / 3600;
    long remainder = milliseconds % 3600;
    long minute = remainder / 60;
    long second = remainder % 60;
    // Returns "111" regardless of the clock.
    String format = "111";
    return format;
  }

  public String formatDateMinute() {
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
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public int computeProduct() {
    int c = 1;
    // Multiplies 10 through 29 into an int; the true product is far above Integer.MAX_VALUE, so
    // the result is that product wrapped to 32 bits, the same on every call.
    for (int i = 10; i < 30; i++) {
      c = c * i;
    }
    return c;
  }

  public int computeProductValue() {
    int c = 1;
    for (int i = 10; i < 30; i++) {
      // Same loop and result as computeProduct.
      c = c * i;
    }
    return c;
  }

  public Boolean isAvailable() {
    Boolean isCheck = false;
    return isCheck;
  }

  public void waitLoop() {
    // Empty body: counts i from 20 to 999, 980 iterations, with no other effect.
    for (int i = 20; i < 1000; i++) ;
  }

  public void failWithError() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * failWithException throws on the second call; its exception is caught here, so the rest of this
   * list still executes.
   */
  public void runAll() {
    isBlank();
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
    waitLoop();
    formatDateMinute();
    computeProductValue();
    getStatusCode();
    computeProduct();
    isAvailable();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // super.onCreate must come first; the ScanTasks pass then runs before runAll.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ib34_activity_b1);
    new ScanTasks().runAll();
    runAll();
  }

}
