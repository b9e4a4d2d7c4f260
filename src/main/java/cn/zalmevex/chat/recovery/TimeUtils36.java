/*
 * Independent helpers with no shared state: constant Boolean checks, a yen-sign getter, a method
 * that always throws, a product loop, and two identical formatters of the current time of day. The
 * formatters split System.currentTimeMillis into hours, minutes, seconds and milliseconds counted
 * from the epoch, so they give UTC time rather than device-local time.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class TimeUtils36 {
    public Boolean isBlankLiteral() {
        // The literal contains non-whitespace characters, so this returns false.
        return "1231321".trim().length() == 0;
    }

    public Boolean isFlagEnabled() {
        return false;
    }

    public Boolean isFlagDisabled() {
        return false;
    }

    /**
     * Returns the yen sign U+00A5 from getYenSymbol.
     */
    public String getCurrencySymbol() {
        return getYenSymbol();
    }

    public void warmUp() {
        for (int i = 0; i < 10; i++) ;
    }

    /**
     * Callers always receive a RuntimeException whose cause is the checked "Failed" exception.
     */
    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public int multiplyRange() {
        int productInLoop = 1;
        for (int i = 10; i < 30; i++) {
            productInLoop *= i;
        }
        return productInLoop;
    }

    /**
     * Hours are whole hours since the epoch, wrapped at 24. Example: 3,723,045 ms gives
     * "01:02:03.045".
     */
    public String formatTimeWithMillis() {
        long curTime = System.currentTimeMillis();
        long pH = (curTime / 1000 / 3600) % 24;
        long pM = curTime / 1000 % 3600 / 60;
        long pS = curTime / 1000 % 3600 % 60;
        long pMs = curTime % 1000;
        StringBuilder pCur = new StringBuilder();
        // The fixed locale keeps the two-digit fields independent of the device's locale settings.
        pCur.append(String.format(Locale.CHINA, "%02d", pH));
        pCur.append(":");
        pCur.append(String.format(Locale.CHINA, "%02d", pM));
        pCur.append(":");
        pCur.append(String.format(Locale.CHINA, "%02d", pS));
        // Milliseconds are padded to three digits by hand: 7 gives ".007", 45 gives ".045" and 450
        // gives ".450".
        if (pMs < 10) {
            pCur.append(".").append("00").append(pMs);
        } else if (pMs < 100) {
            pCur.append(".").append("0").append(pMs);
        } else {
            pCur.append(".").append(pMs);
        }
        return pCur.toString();
    }

    /**
     * Same arithmetic and output as formatTimeWithMillis, including the UTC wrap of hours at 24.
     */
    public String formatCurrentTime() {
        long curTime = System.currentTimeMillis();
        long pH = (curTime / 1000 / 3600) % 24;
        long pM = curTime / 1000 % 3600 / 60;
        long pS = curTime / 1000 % 3600 % 60;
        long pMs = curTime % 1000;
        StringBuilder pCur = new StringBuilder();
        pCur.append(String.format(Locale.CHINA, "%02d", pH));
        pCur.append(":");
        pCur.append(String.format(Locale.CHINA, "%02d", pM));
        pCur.append(":");
        pCur.append(String.format(Locale.CHINA, "%02d", pS));
        if (pMs < 10) {
            pCur.append(".").append("00").append(pMs);
        } else if (pMs < 100) {
            pCur.append(".").append("0").append(pMs);
        } else {
            pCur.append(".").append(pMs);
        }
        return pCur.toString();
    }

    /**
     * Returns "111" on every call, whatever the current time.
     */
    public String getNumber() {
        long curTime = System.currentTimeMillis();
        long pH = curTime / 3600;
        long pM = curTime % 3600 / 60;
        long pS = curTime % 3600 % 60;
        StringBuilder pCur = new StringBuilder();
        pCur.append("1").append("1");
        pCur.append("1");
        return pCur.toString();
    }

    public String getYenSymbol() {
        return "\u00a5";
    }

}
