/*
 * Groups standalone methods with fixed results: trim checks on a constant string, an int product
 * over a fixed range, a method that always throws, empty loops and a one-character string. None of
 * them reads or shares state.
 */
package cn.zalmevex.chat.recovery;

public class MiscChecks {

    public Boolean isTrimmedEmptyA() {
        // The literal has no surrounding whitespace, so trim leaves seven characters and this
        // returns false.
        return "1231321".trim().length() == 0;
    }

    public Boolean isTrimmedEmptyB() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isTrimmedEmptyC() {
        return "1231321".trim().length() == 0;
    }

    public void throwFailure() {
        try {
            throw new
            Exception("Failed");
        } catch (Exception e) {
            // The checked exception is wrapped, so callers always get a RuntimeException whose
            // cause carries the message "Failed".
            throw new RuntimeException(e);
        }
    }

    public Boolean isTrimmedEmptyD() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isTrimmedEmptyE() {
        return "1231321".trim().length() == 0;
    }

    public void spinIdleLong() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void spinIdleShort() {
        for (int i = 0; i < 10; i++) {}
    }

    public int computeProductA() {
        int r = 1;
        for (int i = 10; i < 30; i++) {
            // The product of 10 through 29 exceeds the int range, so r wraps under Java's 32-bit
            // arithmetic.
            r *= i;
        }
        return r;
    }

    public int computeProductB() {
        int r = 1;
        for (int i = 10; i < 30; i++) {
            r *= i;
        }
        return r;
    }

    public String getYenSign() {
        return "\u00A5";
    }



};
