/*
 * Helpers that return fixed values or run empty loops, with runChecks calling those that return
 * normally.
 */
package cn.zalmevex.chat.recovery;

public class MiscUtils9 {
    public Boolean isDisabled() {
        return false;
    }

    public Boolean isBlank() {
        // The literal is not blank, so this returns false.
        return "1231321".trim().length() == 0;
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Always throws; wrapping the checked exception means no throws clause is needed.
            throw new RuntimeException(e);
        }
    }

    public void spinWait() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The product of 10 through 29 exceeds int range, so the result is that product wrapped modulo
     * 2^32.
     */
    public int productOfRange() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public String getYenSymbol() {
        return "¥";
    }

    /**
     * Returns "111" whatever the clock reads.
     */
    public String getCode() {
        long now = System.currentTimeMillis();
        long hours = now / 3600;
        long remainder = now % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;
        return "111";
    }

    public String getCodeAlt() {
        long now = System.currentTimeMillis();
        long hours = now / 3600;
        long remainder = now % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;
        return "111";
    }

    public int productOfRangeAlt() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public void busyWait() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runChecks() {
        isDisabled();
        isBlank();
        spinWait();
        idleLoop();
        productOfRange();
        getYenSymbol();
        getCode();
        getCodeAlt();
        productOfRangeAlt();
        busyWait();
    }
}
