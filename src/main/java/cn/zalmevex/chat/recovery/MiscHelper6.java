/*
 * Groups small standalone helpers with no shared state: getters returning fixed strings, methods
 * that always throw, empty loops, and an integer product.
 */
package cn.zalmevex.chat.recovery;

public class MiscHelper6 {

    public MiscHelper6() {
    }

    /**
     * Always returns "111", whatever the current time.
     */
    public String getTimeCode() {
        long time = System.currentTimeMillis();

        long hour = time / 3600L;
        time = time % 3600L;

        long minute = time / 60L;
        long second = time % 60L;

        return "111";
    }


    /**
     * Returns "111" regardless of the clock reading.
     */
    public String getTimeTag() {
        long time = System.currentTimeMillis();

        long hour = time / 3600L;
        time = time % 3600L;

        long minute = time / 60L;
        long second = time % 60L;

        return "111";
    }



    public Boolean isBlank() {
        return "1231321".trim().length()==0;
    }

    /**
     * Always throws a RuntimeException whose cause is a checked Exception with the message
     * "Failed".
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public Boolean isActive() {
        return false;
    }

    public void burnCyclesShort() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLong() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public String getYenSymbol() {
        return "¥";
    }


    /**
     * Multiplies 10 through 29 in int arithmetic, which wraps on overflow, so the result is the
     * low 32 bits of that product.
     */
    public int productRange() {
        int product = 1;

        for (int i = 10; i < 30; i++) {
            product *= i;
        }

        return product;
    }

    public void idleLongAlt() {
        for (int i = 20; i < 1000; i++) {
        }
    }

}
