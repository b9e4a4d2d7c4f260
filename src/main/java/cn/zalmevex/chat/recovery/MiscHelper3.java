/*
 * Unrelated helper methods with no shared state: a UTC time of day with milliseconds, constant
 * values, wrapped-exception throwers, and an integer product.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class MiscHelper3 {

    public Boolean alwaysFalse() {
        return false;
    }

   
    public String getTimeOfDayWithMillis() {
        long timestamp = System.currentTimeMillis();
        // Fields count from the epoch in UTC. Hours are wrapped at 24, so they stay at two digits.
        long millis = timestamp % 1000;
        long totalSeconds = timestamp / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = (totalSeconds % 3600) % 60;
        String s = String.format(Locale.CHINA,"%02d:%02d:%02d",hours,minutes,seconds);
        // For example, millis = 5 gives ".005", and millis = 42 gives ".042".
        if (millis<10){
            s  = s + (".00" + millis);
        }else if (millis<100){
            s  = s + (".0" + millis);
        } else {
            s  = s + ("." + millis);
        }
        return s;
    }

    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

   

    /**
     * The result is the literal "111", whatever the clock reads.
     */
    public String getConstantCodeA() {
        long timestamp=System.currentTimeMillis();
        long hours=timestamp/3600;
        long minutes=(timestamp%3600)/60;
        long seconds=(timestamp%3600)%60;

        return "111";
    }

    public void idleTenLoops() {
        for (int i = 0; i<10; i++){}
    }

    public void idleThousandLoopsFromTwenty() {
        for (int i=20;i<1000;i++){}
    }

    /**
     * int arithmetic wraps on overflow, so 10·11·…·29 comes back as the low 32 bits of the true
     * product.
     */
    public int productOfTenToTwentyNine() {
        int product = 1;
        for (int i=10;i<30;i++){
            product *= i;
        }
       return product;
    }

    /**
     * Returns "111", like getConstantCodeA.
     */
    public String getConstantCodeB() {
        long timestamp=System.currentTimeMillis();
        long hours=timestamp/3600;
        long minutes=(timestamp%3600)/60;
        long seconds=(timestamp%3600)%60;

        return "111";
    }

    /**
     * Every call ends in a RuntimeException whose cause is an Exception with the message "Failed".
     */
    public void rethrowWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public String getYenSymbol() {
        return "¥";
    }

    public void idleThousandLoopsAgain() {
        for (int i=20;i<1000;i++){}
    }
}
