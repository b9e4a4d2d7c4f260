/*
 * Sets the layout on creation, runs SampleTaskH's checks, then its own runAllChecks, which calls
 * nine helpers once each. Each helper returns a fixed result: false from trimming a non-blank
 * literal, boxed false, "111", or the wrapped product of 10 through 29. None of them throws or
 * keeps state.
 */
package cn.zalmevex.chat.recovery.rb43;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SampleTaskH;

public class H7Activity extends Activity {

  public Boolean isTextBlank() {
    // Trim leaves "1231321" at seven characters, so this is false every time.
    return "1231321".trim().length() == 0;
  }

  public String constantCode() {
    // Returns "111" on every call.
    long time = System.currentTimeMillis();
    long h = time / 3600;
    long m = (time % 3600) / 60;
    long s = time % 60;
    return "111";
  }

  public Boolean isBlankInput() {
    return "1231321".trim().length() == 0;
  }

  public Boolean isEmptyTrimmed() {
    return "1231321".trim().length() == 0;
  }

  public void runAllChecks() {
    isEmptyTrimmed();
    productOfRange();
    isDisabled();
    isHidden();
    isInactive();
    placeholderCode();
    isTextBlank();
    constantCode();
    isBlankInput();
  }

  public Boolean isDisabled() {
    // Autoboxed false, so the result is Boolean.FALSE and never null.
    Boolean value = false;
    return value;
  }

  public Boolean isHidden() {
    Boolean value = false;
    return value;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_rb43_activity_h7);
    SampleTaskH sampleTaskH = new SampleTaskH();
    sampleTaskH.runAllChecks();
    runAllChecks();
  }

  public String placeholderCode() {
    long time = System.currentTimeMillis();
    long h = time / 3600;
    long m = (time % 3600) / 60;
    long s = time % 60;
    return "111";
  }

  public Boolean isInactive() {
    Boolean value = false;
    return value;
  }

  public int productOfRange() {
    // The int product wraps once i reaches 18.
    int sum = 1;
    for (int i = 10; i < 30; i++) {
      sum *= i;
    }
    return sum;
  }

}
