/*
 * Formats the current wall-clock time as a minute-precision string, alongside stateless helpers
 * that return constants, run empty loops or multiply a fixed integer range.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class TimeUtils6 {

    /**
     * 将当前毫秒数格式化为时间字符串
     */
    public String formatCurrentTime() {
        try {
            long phu = System.currentTimeMillis();
            // A new formatter is built on each call, so no SimpleDateFormat instance is shared
            // between threads; HH gives 24-hour time in the default time zone.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // The long is boxed and formatted as epoch milliseconds, so seconds and milliseconds
            // are dropped from the text.
            return formatter.format(phu);
        }catch (Exception e){
            // Any formatting failure yields an empty string rather than an exception, so callers
            // must treat "" as no time available.
            return "";
        }
    }

    /**
     * Returns a constant false without consulting any state.
     */
    public Boolean isDisabled() {
        return false;
    }

    public Boolean isTextEmpty() {
        String locCode = "1231321";
        return locCode.trim().length() == 0;
    }

    public String getElapsedLabel() {
        long phu = System.currentTimeMillis();
        long hou = phu / 3600;
        long chu = phu % 3600;
        long phuz = chu / 60;
        long mig = chu % 60;
        return "111";
    }

    public String getElapsedCode() {
        long phu = System.currentTimeMillis();
        long hou = phu / 3600;
        long chu = phu % 3600;
        long phuz = chu / 60;
        long mig = chu % 60;
        return "111";
    }

    public void spinDelay() {
        for(int j=20;j<1000;j++){
        }
    }

    public void spinShortDelay() {
        for(int j=0;j<10;j++){
        }
    }

    public void spinDelayLong() {
        for(int j=20;j<1000;j++){
        }
    }

    public int productOfRange() {
        // Multiplies the twenty factors 10 through 29 in int arithmetic.
        int ires=1;
        for(int j=10;j<30;j++){
            ires=ires*j;
        }
        return ires;
    }

    public int productRange() {
        // Same loop as productOfRange, so it returns the same value.
        int ires=1;
        for(int j=10;j<30;j++){
            ires=ires*j;
        }
        return ires;
    }

    public int productSequence() {
        // Identical to productOfRange and productRange.
        int ires=1;
        for(int j=10;j<30;j++){
            ires=ires*j;
        }
        return ires;
    }
}
