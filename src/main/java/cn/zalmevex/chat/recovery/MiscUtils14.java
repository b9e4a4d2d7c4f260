package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class MiscUtils14 {
    /**
     * Always throws a RuntimeException whose cause is the checked "Failed" exception.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Hours count from the epoch and are reduced to a day, so this field has two digits. The clock
     * value is read once, so every field comes from the same instant.
     */
    public String formatTimestamp() {
        long current = System.currentTimeMillis();
        long time = current / 1000;
        // 计算时分秒
        long hours = (time / (60 * 60)) % 24;
        long minutes = time % (60 * 60) / (60);
        long seconds = time % 60;

        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);

        // 计算毫秒
        long msime = current % 1000;
        // Pads milliseconds to three digits: 7 becomes ".007", 45 becomes ".045", 123 stays
        // ".123".
        if (msime < 10) {
            timeStr = timeStr + ".00" + msime;
        } else if (msime < 100) {
            timeStr = timeStr + ".0" + msime;
        } else {
            timeStr = timeStr + "." + msime;
        }

        return timeStr;
    }

    public String fixedCode() {
        long s = System.currentTimeMillis();
        long h = s / (60 * 60);
        long m = s % (60 * 60) / (60);
        long t = s % 60;
        return "111";
    }

    /**
     * Always false, because the literal has non-blank characters.
     */
    public Boolean isEmptyLiteral() {
        return "1231321".trim().length() == 0;
    }

    public void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isBlankSample() {
        return "1231321".trim().length() == 0;
    }

    public void idleLoop() {
        for (int i = 20; i < 1000; i++) ;
    }

    public void idleWait() {
        for (int i = 20; i < 1000; i++) ;
    }

    public void idleShort() {
        for (int i = 0; i < 10; i++) ;
    }

    public int productOfRange() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public void idleLoopLong() {
        for (int i = 20; i < 1000; i++) ;
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAll() {
        formatTimestamp();
        fixedCode();
        isEmptyLiteral();
        isBlankSample();
        idleLoop();
        idleWait();
        idleShort();
        productOfRange();
        idleLoopLong();
    }
}
