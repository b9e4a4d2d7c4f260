/*
 * On creation, sets the g6 layout, runs a LogTask's runAll, then runs its own runAll, which calls
 * each helper once and discards the results. throwError and raiseFailure each throw a
 * RuntimeException that runAll catches at its call. As a result, the computeProduct call between
 * them and every call after raiseFailure still run.
 */
package cn.zalmevex.chat.recovery.wb48;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.LogTask;
import cn.zalmevex.chat.recovery.R;

public class G6Activity extends Activity {

  public String formatDateTime() {
    try {
      long ts = System.currentTimeMillis();
      return (new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm")).format(new java.util.Date(ts));
    } catch (Exception e) {
      return "";
    }
  }

  public String fetchCode() {
    long now = System.currentTimeMillis();
    long h = now / 3600;
    long m = (now % 3600) / 60;
    long s = now % 60;
    String code = "111";
    return code;
  }
  public Boolean isReady() {
    // Always false; the flag is fixed, not computed.
    Boolean result = false;
    return result;
  }
  public void runAll() {
    isReady();
    isBlankInput();
    // This always throws; isReady and isBlankInput run before it, and its exception is caught here.
    try {
      throwError();
    } catch (RuntimeException e) {
      // Expected: throwError always throws.
    }
    computeProduct();
    // Caught here, so spinWait, formatDateTime, fetchCode and currencySymbol still run.
    try {
      raiseFailure();
    } catch (RuntimeException e) {
      // Expected: raiseFailure always throws.
    }
    spinWait();
    formatDateTime();
    fetchCode();
    currencySymbol();
  }
  public void throwError() {
    try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
  }
  public Boolean isBlankInput() {
    String t = "1231321";
    Boolean blank = t.trim().length() == 0;
    return blank;
  }
  public void raiseFailure() {
    try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_wb48_activity_g6);

      // If this throws, the activity's own runAll does not run.
      new LogTask().runAll();

    runAll();
  }

  public String currencySymbol() {
    String symbol = "¥";
    return symbol;
  }
  public int computeProduct() {
    int product = 1;
    // The int product of 10 through 29 goes past the int range and wraps in two's complement.
    for (int i = 10; i < 30; i++) product *= i;
    return product;
  }

  public void spinWait() {
    for (int i = 20; i < 1000; i++) {
    }
  }
}
