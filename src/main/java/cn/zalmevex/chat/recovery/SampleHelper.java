/*
 * Helper methods with fixed results: every Boolean check returns false, both throw methods wrap a
 * checked Exception in a RuntimeException, and the two product methods multiply 10 through 29.
 */
package cn.zalmevex.chat.recovery;

public class SampleHelper {
  public Boolean isLiteralBlank() {
    return "1231321".trim().length() == 0;
  }

  public void throwFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new java.lang.RuntimeException(e);
    }
  }

  public void throwWrappedFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Boolean isLiteralEmpty() {
    return "1231321".trim().length() == 0;
  }

  public Boolean isDisabled() {
    return false && true;
  }

  public Boolean isNotEnabled() {
    return false || false;
  }

  public Boolean isFlagOff() {
    return !true;
  }

  public int productFrom10To29() {
    // The product of 10 through 29 exceeds int range, so the wrapped 32-bit value is returned;
    // computeProduct yields the same value.
    int a = 1;
    for (int i = 10; i < 30; i++) {
      a = a * i;
    }
    return a;
  }


  public void spinTen() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinTwentyToThousand() {
    for (int j = 20; j < 1000; j++) {
    }
  }

  public int computeProduct() {

    int result = 1;
    for (int g = 10; g < 30; g++) {
      result *= g;
    }
    return result;

  }
}
