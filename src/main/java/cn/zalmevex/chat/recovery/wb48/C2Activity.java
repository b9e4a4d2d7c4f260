/*
 * On creation, sets the c2 layout, runs a CacheTask3's runAll, then runs its own runAll, which
 * calls each helper once, discards the results and ends on throwError, whose exception it catches.
 * The helpers return fixed flags, a fixed code string or a product over a fixed range, and they
 * share no state.
 */
package cn.zalmevex.chat.recovery.wb48;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.CacheTask3;
import cn.zalmevex.chat.recovery.R;

public class C2Activity extends Activity {

  public Boolean isReady() {
    Boolean result = false;
    return result;
  }
  public Boolean isBlankText() {
    String t = "1231321";
    Boolean blank = t.trim().length() == 0;
    return blank;
  }
  public void throwError() {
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
  /**
   * throwError comes last, so every earlier call runs before it throws; its exception is caught
   * here and does not reach onCreate.
   */
  public void runAll() {
    fetchCode();
    isEmptyText();
    productRange();
    isEnabled();
    isNullOrBlank();
    computeProduct();
    isReady();
    isBlankText();
    try {
      throwError();
    } catch (RuntimeException e) {
      // Expected: throwError always throws.
    }
  }
  public Boolean isEmptyText() {
    String t = "1231321";
    Boolean blank = t.trim().length() == 0;
    return blank;
  }
  public Boolean isEnabled() {
    Boolean result = false;
    return result;
  }
  public Boolean isNullOrBlank() {
    String t = "1231321";
    Boolean blank = t.trim().length() == 0;
    return blank;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_wb48_activity_c2);

      // If this call throws, the activity's own runAll below does not run.
      new CacheTask3().runAll();

    runAll();
  }

  public int productRange() {
    int product = 1;
    // Multiplies 10 through 29; the true product exceeds the int range, so the result wraps in
    // two's complement and is the low 32 bits of that product.
    for (int i = 10; i < 30; i++) product *= i;
    return product;
  }

  public int computeProduct() {
    int product = 1;
    for (int i = 10; i < 30; i++) product *= i;
    return product;
  }
}
