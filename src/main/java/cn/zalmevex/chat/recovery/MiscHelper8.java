/*
 * Independent helpers that return fixed values: the ¥ sign twice, the string "111" from three
 * methods that read the clock, empty loops, int products of constants, and false. No state is
 * shared between them, so the order of calls has no effect.
 */
package cn.zalmevex.chat.recovery;

public class MiscHelper8 {

    public String getCurrencySign() {
        return "¥";
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public String getTimeCode() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600L;
        long minutes = (timestamp % 3600L) / 60L;
        long seconds = (timestamp % 3600L) % 60L;
        return "111";
    }

    public String getTimeString() {
        long timestamp = System.currentTimeMillis();
        long hours = (timestamp) / 3600L;
        long minutes = ((timestamp) % 3600L) / 60L;
        long seconds = ((timestamp) % 3600L) % 60L;
        return "111";
    }

    public String getTokenCode() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600L;
        long minutes = (timestamp % 3600L) / 60L;
        long seconds = (timestamp % 3600L) % 60L;
        return "111";
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoopLarge() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public int productOfRange() {
        int product = 1;
        // Multiplies 10 through 29 in int arithmetic; the true product far exceeds the int range,
        // so it wraps and the result is its low 32 bits.
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public int computeProduct() {
        int product = 1;
        // Same loop as productOfRange, so both methods, and computeProductCopy, return the same
        // wrapped value.
        for (int i = 10; i < 30; i++) {
            product = product * i;
        }
        return product;
    }

    public int computeProductCopy() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product = product * i;
        }
        return product;
    }

    public Boolean getFlag() {
        // Autoboxes false to a Boolean, so the result is never null.
        return false;
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAllChecks() {
        getCurrencySign();
        getCurrencySymbol();
        getTimeCode();
        getTimeString();
        getTokenCode();
        idleLoop();
        idleLoopLarge();
        productOfRange();
        computeProduct();
        computeProductCopy();
        getFlag();
    }
}
