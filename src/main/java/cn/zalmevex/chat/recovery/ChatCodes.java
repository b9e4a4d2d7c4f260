/*
 * Every method here returns a fixed result or does no visible work: the two code getters return
 * "111", isEnabled returns false, isBlank tests a fixed non-empty literal, the product methods
 * multiply 10 through 29, and the loop methods have empty bodies. runAllChecks calls each of the
 * other methods once, in declaration order, and discards what they return. The class keeps no
 * fields, so calls can come in any order.
 */
package cn.zalmevex.chat.recovery;

public class ChatCodes {
    public String getCode() {
        long secondsPerHour = 3600L;
        long now = System.currentTimeMillis();

        long hours = now / secondsPerHour;
        long remainder = now % secondsPerHour;
        long minutes = remainder / 60L;
        long seconds = remainder % 60L;

        return "111";
    }

    public Boolean isEnabled() {
        return false;
    }

    public String getFallbackCode() {
        long secondsPerHour = 3600L;
        long now = System.currentTimeMillis();

        long hours = now / secondsPerHour;
        long remainder = now % secondsPerHour;
        long minutes = remainder / 60L;
        long seconds = remainder % 60L;

        return "111";
    }

    public Boolean isBlank() {
        // trim strips only leading and trailing whitespace, and this literal has none, so the
        // length stays 7 and the result is always false.
        return "1231321".trim().length() == 0;
    }

    public int productRange() {
        int product = 1;
        // Multiplies the 20 factors 10 through 29; the true product is far beyond
        // Integer.MAX_VALUE, so int multiplication wraps and only the low 32 bits are returned.
        for (int i = 10; i < 30; i++) {
            product = product * i;
        }
        return product;
    }

    public int productRangeCopy() {
        int product = 1;
        // Same loop as productRange, so both methods always return the same wrapped value.
        for (int i = 10; i < 30; i++) {
            product = product * i;
        }
        return product;
    }

    public void loopTwentyToThousand() {
        for (int i = 20; i < 1000; i++) {
            //do nothing
        }
    }

    public void loopZeroToTen() {
        for (int i = 0; i < 10; i++) {
            //do nothing
        }
    }

    public String getYenSign() {
        return "¥";
    }

    public void loopTwentyToThousandCopy() {
        for (int i = 20; i < 1000; i++) {
            //do nothing
        }
    }

    public void loopTwentyToThousandAgain() {
        for (int i = 20; i < 1000; i++) {
            //do nothing
        }
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAllChecks() {
        getCode();
        isEnabled();
        getFallbackCode();
        isBlank();
        productRange();
        productRangeCopy();
        loopTwentyToThousand();
        loopZeroToTen();
        getYenSign();
        loopTwentyToThousandCopy();
        loopTwentyToThousandAgain();
    }
}
