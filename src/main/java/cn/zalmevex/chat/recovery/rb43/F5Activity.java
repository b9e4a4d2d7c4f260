/*
 * Sets the layout on creation, runs MiscUtils12's checks, then its own runAllChecks. The local
 * helpers return fixed results: the single character U+00A5, the string "111", or false from
 * trimming a non-blank literal. throwFailure throws a wrapped exception, and idleLoop runs an
 * empty loop.
 */
package cn.zalmevex.chat.recovery.rb43;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.MiscUtils12;

public class F5Activity extends Activity {

  public String constantCode() {
    long time = System.currentTimeMillis();
    // Returns "111" whatever the clock reads.
    long h = time / 3600;
    long m = (time % 3600) / 60;
    long s = time % 60;
    return "111";
  }

  public String currencySymbol() {
    String code = "\u00A5";
    return code;
  }

  /**
   * throwFailure is third and always throws; its exception is caught here, so the six calls after
   * it are still reached.
   */
  public void runAllChecks() {
    currencySymbol();
    isTextBlank();
    try {
      throwFailure();
    } catch (RuntimeException e) {
      // Expected: throwFailure always throws.
    }
    placeholderCode();
    isBlankInput();
    moneySymbol();
    idleLoop();
    constantCode();
    yenSymbol();
  }

  public void throwFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      // The RuntimeException carries the checked Exception, with message "Failed", as its cause.
      throw new RuntimeException(e);
    }
  }

  public Boolean isTextBlank() {
    // "1231321" keeps its seven characters after trim, so the result is always false.
    return "1231321".trim().length() == 0;
  }

  public String placeholderCode() {
    long time = System.currentTimeMillis();
    long h = time / 3600;
    long m = (time % 3600) / 60;
    long s = time % 60;
    return "111";
  }

  public Boolean isBlankInput() {
    return "1231321".trim().length() == 0;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_rb43_activity_f5);
    MiscUtils12 miscUtils12 = new MiscUtils12();
    miscUtils12.runAllChecks();
    runAllChecks();
  }

  public void idleLoop() {
    // Makes 980 passes, i from 20 to 999, with an empty body.
    for (int i = 20; i < 1000; i++) {

    }
  }

  public String yenSymbol() {
    String code = "\u00A5";
    return code;
  }

  public String moneySymbol() {
    String code = "\u00A5";
    return code;
  }

}
