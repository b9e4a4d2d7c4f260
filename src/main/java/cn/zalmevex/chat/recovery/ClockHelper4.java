package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class ClockHelper4 {

    /* ====== 计算时间字符串 ====== */
    public String formatTimestamp() {
        // Fields come straight from epoch milliseconds with no time zone, and h is reduced modulo
        // 24, so it is the UTC hour of the day. Example: 3723045 ms gives 01:02:03.045.
        long now = System.currentTimeMillis();
        long sec = now / 1000;
        long h = (sec / 3600) % 24;
        long m = (sec % 3600) / 60;
        long s = sec % 60;
        // h stays within 0 to 23, so %02d gives two digits.
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = now % 1000;
        // Pads milliseconds to three digits: 7 gives .007, 45 gives .045.
        if (ms < 10) {
            return base + "." + "00" + ms;
        } else if (ms < 100) {
            return base + "." + "0" + ms;
        }
        return base + "." + ms;
    }

    /* ====== 计算当前距离1970年1月1日0时时间 ====== */
    public String formatElapsed() {
        // Same computation as formatTimestamp, so both return identical text for one instant.
        long now = System.currentTimeMillis();
        long sec = now / 1000;
        long h = (sec / 3600) % 24;
        long m = (sec % 3600) / 60;
        long s = sec % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = now % 1000;
        if (ms < 10) {
            return base + "." + "00" + ms;
        } else if (ms < 100) {
            return base + "." + "0" + ms;
        }
        return base + "." + ms;
    }

    public String yenLabel() {
        return "\u00A5";
    }

    public String formatNowTime() {
        // Same computation as formatTimestamp.
        long now = System.currentTimeMillis();
        long sec = now / 1000;
        long h = (sec / 3600) % 24;
        long m = (sec % 3600) / 60;
        long s = sec % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = now % 1000;
        if (ms < 10) {
            return base + "." + "00" + ms;
        } else if (ms < 100) {
            return base + "." + "0" + ms;
        }
        return base + "." + ms;
    }

    public void spinWait() {
        for (int i = 20; i < 1000; i++) { //NOPMD

        }
    }

    public void shortDelay() {
        for (int i = 0; i < 10; i++) { //NOPMD

        }
    }

    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    public String yenSymbol() {
        return "\u00A5";

    }


    public String yenSign() {
        return "\u00A5";
    }

    public void idleDelay() {
        for (int i = 20; i < 1000; i++) { //NOPMD

        }
    }

    public String placeholderCode() {
        long now = System.currentTimeMillis();
        long h = now / 3600;
        long m = (now % 3600) / 60;
        long s = now % 60;
        return "111";
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAll() {
        formatTimestamp();
        formatElapsed();
        yenLabel();
        formatNowTime();
        spinWait();
        shortDelay();
        isBlankText();
        yenSymbol();
        yenSign();
        idleDelay();
        placeholderCode();
    }
}
