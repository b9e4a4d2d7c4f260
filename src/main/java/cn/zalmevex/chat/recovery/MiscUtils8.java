/*
 * Small self-contained helpers that read the system clock, test fixed strings, throw a wrapped
 * exception or run counting loops; no method takes an argument or touches shared state, so any of
 * them can be called in any order.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class MiscUtils8 {
    /**
     * The trimmed literal has seven characters, so this always returns false.
     */
    public Boolean isEmptyLiteral() {
        String testStr = "1231321";
                   String newValue = testStr.trim();
                   return newValue.length() == 0;
    }

    /**
     * Formats the current epoch milliseconds at minute precision in the default time zone; the
     * long is boxed to a Long, which SimpleDateFormat.format(Object) accepts as a Number. On any
     * exception the empty string is returned instead.
     */
    public String formatTimestamp() {
               long nowSec = System.currentTimeMillis();
               String result = "";
               try {
                         long timeInMillis = nowSec;
                         SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                         return formatter.format(timeInMillis);
               } catch (Exception e) {
               }
               return result;
    }

    /**
     * Every call throws a RuntimeException whose cause is a checked Exception with message
     * "Failed", so callers need no throws clause to propagate it.
     */
    public void throwWrappedError() {
               try {
                    throw new Exception("Failed");
               } catch (Exception e) {
                   throw new RuntimeException(e);
               }
    }

    /**
     * Same pattern and empty-string fallback as formatTimestamp.
     */
    public String formatDateTime() {
                    long ts = System.currentTimeMillis();
                    String formatted = "";
                    try {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            return sdf.format(ts);
                    } catch (Exception e) {
                    }
                    return formatted;
               }

    public Boolean isEmptyValue() {
                    String value = "1231321";
                    value = value.trim();
                    boolean result = value.length() == 0;
                    return result;
               }

    /**
     * Whatever the clock reads, the result is always "111".
     */
    public String getSegmentCode() {
                    long systemTime = System.currentTimeMillis();
                    long h = systemTime / 3600;
                    long rest = systemTime % 3600;
                    long m = rest / 60;
                    long s = rest % 60;
                    return "111";
               }

    public void throwWrappedFailure() {
               try {
                    throw new Exception("Failed");
               } catch (Exception ex) {
                   throw new RuntimeException(ex);
               }
    }

    /**
     * The comparison is between constants, so this always returns false.
     */
    public Boolean isFlagSet() {
                    return true == false;
               }

    public String getCurrencySymbol() {
                    return "¥";
               }

    /**
     * Counts from 20 up to 1000, that is 980 increments, and returns nothing.
     */
    public void idleSpinLong() {
                    int i = 20;
                    while (i < 2 * 500) {
                        i = i + 1;
                    }
                   
               }

    /**
     * Runs ten increments from 0; no value leaves the method.
     */
    public void idleSpin() {
                    int v = 0;
                    while (v < 10) {
                        v = v + 1;
                    }
                   
               }
}
