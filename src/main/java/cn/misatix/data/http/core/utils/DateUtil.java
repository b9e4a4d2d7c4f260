package cn.misatix.data.http.core.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time in milliseconds for display or for file names.
 */
public class DateUtil {

    /**
     * For example "2021-03-05 14:07".
     */
    public static String switchFomatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * The day only, for example "2021-03-05".
     */
    public static String switchFomatTime3(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /**
     * For example "20210305_140702".
     */
    public static String toFileNameTime(long millis) {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date(millis));
    }
}
