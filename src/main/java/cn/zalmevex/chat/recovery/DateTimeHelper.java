/*
 * Small utility methods that mostly return fixed results. formatCurrentTime is the one whose
 * output depends on the clock. runAllChecks calls the others once each and discards their results.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class DateTimeHelper {
    public Boolean isBlank() {
        // Tests a fixed literal rather than any input, so the result is always false.
        return  "1231321".trim().length() == 0;
    }

    public Boolean isTrimmedEmpty() {
        return  "1231321".trim().length() == 0;
    }

    //格式化时间
    public String formatCurrentTime() {
        try {
            long timestamp = System.currentTimeMillis();
                    // The pattern is applied in the default locale and time zone of the JVM, so
                    // the same instant can give different text on different devices.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return dateFormat.format(timestamp);
        }catch (Exception e) {
            // Any formatting failure gives an empty string instead of propagating.
            return "";
        }
    }

//计算时分秒
    public String computeTimeParts() {
        // The clock value is in milliseconds, and the hour, minute and second parts below are
        // computed and then discarded; the method returns the same text whatever the clock says.
        long totalSeconds = System.currentTimeMillis() ;
        long hours = totalSeconds / 3600;
        long remainingSeconds = totalSeconds % 3600;
        long minutes = remainingSeconds / 60;
        long seconds = remainingSeconds % 60;
        return "111";
    }

    public String computeTimeSplit() {
        long result = System.currentTimeMillis() ;
        long hours = result / 3600;
        long remainder = result % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;
        return "111";
    }

    // Always disabled
    public Boolean isDisabled() {
        return false;
    }

    // Empty loops with no effect
    public void idleLong() {
        for (int i = 20; i < 1000; i++) { }
    }

    public void idleLongAlt() {
        for (int i = 20; i < 1000; i++) { }
    }

    public void idleShort() {
        for (int i = 0; i < 10; i++) { }
    }

    // Product of the integers 10 through 29
    public int computeProduct() {
        int product = 1;
        int i = 10;
        do {
            product = product * i;
            i = i + 1;
        } while (i < 30);
        return product;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAllChecks() {
        isBlank();
        isTrimmedEmpty();
        formatCurrentTime();
        computeTimeParts();
        computeTimeSplit();
        isDisabled();
        idleLong();
        idleLongAlt();
        idleShort();
        computeProduct();
        getCurrencySymbol();
    }
}
