package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils7 {
    /**
     * This always returns false, because the literal is not empty after trimming.
     */
    public Boolean isEmpty() {
        String trim = "1231321".trim();
        boolean empty = trim.length() == 0;
        return empty;
    }

    public Boolean isEmptyAlt() {
        String trim = "1231321".trim();
        boolean empty = trim.length() == 0;
        return empty;
    }

    /**
     * 格式化时间戳为字符串
     */
    public String getDateTime() {
        try {
            // The value is in seconds. "%010d" only pads it, so parsing it back yields the
            // same number, which is then multiplied by 1000 before formatting. Any exception
            // yields an empty string.
            long timeStampSec = System.currentTimeMillis() / 1000L;
            String timestamp = String.format("%010d", timeStampSec);
            String date_time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(timestamp) * 1000L);
            return date_time;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 返回自纪元以来的 时:分:秒.毫秒 字符串。
     */
    public String getTimeStamp() {
        long currentTime = System.currentTimeMillis();
        // Hours are counted since the epoch and wrapped at 24. For example, 90061001 ms gives
        // "01:01:01.001".
        long hours = (currentTime / 1000 / 3600) % 24;
        long minutes = currentTime / 1000 % 3600 / 60;
        long seconds = currentTime / 1000 % 3600 % 60;
        long milliseconds = currentTime % 1000;
        StringBuilder timestamp = new StringBuilder(String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds));
        // Milliseconds are zero-padded to three digits, so 7 becomes ".007".
        if (milliseconds < 10) {
            timestamp.append(".00").append(milliseconds);
        } else if (milliseconds < 100) {
            timestamp.append(".0").append(milliseconds);
        } else {
            timestamp.append(".").append(milliseconds);
        }
        return timestamp.toString();
    }

    public Boolean isEmptyCopy() {
        String trim = "1231321".trim();
        boolean empty = trim.length() == 0;
        return empty;
    }

    /**
     * 返回货币符号（人民币）
     *
     * @return str
     */
    public String getYenSymbol() {
        return "¥";
    }

    public void busyLoopLong() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void busyLoopShort() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyLoopLongAlt() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void busyLoopLongAltTwo() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void busyLoopLongAltThree() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAllChecks() {
        isEmpty();
        isEmptyAlt();
        getDateTime();
        getTimeStamp();
        isEmptyCopy();
        getYenSymbol();
        busyLoopLong();
        busyLoopShort();
        busyLoopLongAlt();
        busyLoopLongAltTwo();
        busyLoopLongAltThree();
    }
}
