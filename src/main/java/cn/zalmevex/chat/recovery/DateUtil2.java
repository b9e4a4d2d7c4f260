package cn.zalmevex.chat.recovery;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil2 {

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * A play time or length as "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The time the text stands for in the pattern, or 0 when it doesn't match.
     */
    public static long parseToMillis(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A time stamp for file names, e.g. "20230501143000".
     */
    public static String toFileNameTime(long millis) {
        return formatDate(millis, "yyyyMMddHHmmss");
    }
}
