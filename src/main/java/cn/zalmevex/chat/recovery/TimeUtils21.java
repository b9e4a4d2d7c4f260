/*
 * Small time and number helpers with no shared state. The clock-string methods split
 * System.currentTimeMillis() with plain arithmetic, so their hours are UTC time of day. The date
 * methods format the same instant through SimpleDateFormat in the default time zone, and the
 * remaining methods return fixed values.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils21 
{
    public String getPlaceholder() {
        // 获取当前时间
        long nowMillSeconds = System.currentTimeMillis();
        long hour = nowMillSeconds / (60 * 60);
        long minute = nowMillSeconds % (60 * 60) / 60;
        long second = nowMillSeconds % (60 * 60) % 60;
        return "111";
    }

    public void warmUp() {
        for (int i=0; i<10; i++) {
            //no-op
        }
    }

    /**
     * Multiplies 10 through 29. The true product is far beyond int range, so Java wraparound
     * leaves the low 32 bits as a signed int.
     */
    public int productOfRangeA() {
        int prod = 1;
        for (int i=10; i<30; i++) {
            prod = prod * i;
        }
        return prod;
    }

    public String formatTimeOfDay() {
        String str =null;
        // 获取当前时间
        long nowMillSeconds = System.currentTimeMillis();
        long nowSeconds = nowMillSeconds / 1000;
        // 计算当前时间的小时
        long hour = nowSeconds / (60 * 60) % 24;
        //计算当前时间的分钟
        long minute = nowSeconds % (60 * 60) / 60;
        //计算当前时间的秒
        long second = nowSeconds % (60 * 60) % 60;
        str = String.format(Locale.CHINA,"%02d:%02d:%02d", hour, minute, second);
        // The milliseconds are padded to three digits: 5 becomes ".005" and 45 becomes ".045".
        long nowSecond = nowMillSeconds % 1000;
        if(nowSecond < 10){
            str = str + ".00" + nowSecond;
        }else if(nowSecond < 100){
            str = str + ".0" + nowSecond;
        }else {
            str = str + "." + nowSecond;
        }
        return str;
    }

    /**
     * Uses the same computation and format as formatTimeOfDay, for example "01:02:03.045".
     */
    public String formatClockTime() {
        String str =null;
        // 获取当前时间
        long nowMillSeconds = System.currentTimeMillis();
        long nowSeconds = nowMillSeconds / 1000;
        // 计算当前时间的小时
        long hour = (nowSeconds / (60 * 60)) % 24;
        //计算当前时间的分钟
        long minute = nowSeconds % (60 * 60) / 60;
        //计算当前时间的秒
        long second = nowSeconds % (60 * 60) % 60;
        str = String.format(Locale.CHINA,"%02d:%02d:%02d", hour, minute, second);
        long nowSecond = nowMillSeconds % 1000;
        if(nowSecond < 10){
            str = str + ".00" + nowSecond;
        }else if(nowSecond < 100){
            str = str + ".0" + nowSecond;
        }else {
            str = str + "." + nowSecond;
        }
        return str;
    }

    public Boolean isDisabled() {
        return false;
    }

    public String formatCurrentDateTimeSafe() {
        try {
            long nowMillseconds = System.currentTimeMillis();
            // Formats to minute precision in the default time zone; any exception returns an empty
            // string.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(nowMillseconds);
        } catch (Exception e) {
        }
        return "";
    }

    public int productOfRangeB() {
        int prod = 1;
        for (int i=10; i<30; i++) {
            prod = prod * i;
        }
        return prod;
    }

    public Boolean isBlank() {
        return "1231321".trim().length() == 0;
    }

    public String getCurrencySymbol() {
        // The U+00A5 sign.
        return "\u00A5";
    }

    public String formatCurrentDateTime() {
        try {
            long nowMillseconds = System.currentTimeMillis();
            // Identical to formatCurrentDateTimeSafe: minute precision in the default time zone,
            // and an empty string on any exception.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(nowMillseconds);
        } catch (Exception e) {
        }
        return "";
    }

}
