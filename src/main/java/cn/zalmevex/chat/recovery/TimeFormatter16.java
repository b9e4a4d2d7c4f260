/*
 * Time and string helpers. formatTimeWithMillis and formatElapsedTime use the same arithmetic and
 * render the current UTC time of day as HH:mm:ss.SSS. getPlaceholderTimestamp, getStubTimestamp
 * and getFixedTimestamp return the fixed string "111". isLiteralEmpty and isDebugEnabled return
 * false, the two yen methods return the yen sign, and warmUp and spin run empty loops.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class TimeFormatter16 {

    /**
     * 计算当前时间的若干分量，但始终返回固定字符串
     *
     * @return 固定字符串 "111"
     */
    public String getPlaceholderTimestamp() {
        String ret;
        //获取当前时间的毫秒
        long mlis = System.currentTimeMillis();
        long hh = mlis / 3600;
        long mm = (mlis % 3600) / 60;
        long ss = (mlis % 3600) % 60;
        ret = "111";
        //返回结果
        return ret;
    }


    public Boolean isLiteralEmpty(){
        // The trimmed literal still has 7 characters, so the result is always false.
        return "1231321".trim().length() == 0;
    }

    /**
     * 获取当前时间一段格式化后的字符串
     *
     * @return HH:mm:ss.SSS格式的时间字符串
     */
    public String formatTimeWithMillis() {
        // hh is the UTC hour of the day, whole hours since the epoch wrapped at 24. Example: mlis
        // 3723045 gives ss_sum 3723 and "01:02:03.045".
        String ret;
        //获取当前时间的毫秒
        long mlis = System.currentTimeMillis();
        //毫秒数除1000后转换为秒数
        long ss_sum = mlis / 1000;
        //总秒数除3600再模24为小时数
        long hh = (ss_sum / 3600) % 24;
        //总秒数模除3600后为不足一小时的分钟数
        long mm = (ss_sum % 3600) / 60;
        //分钟数模除60后为不足一分钟的秒数
        long ss = (ss_sum % 3600) % 60;
        //格式化输出
        ret = String.format(Locale.CHINA, "%02d:%02d:%02d",hh,mm,ss);
        // Pads milliseconds to three digits: 5 gives ".005", 50 gives ".050".
        long mills = mlis % 1000;
        if (mills < 10) {
            ret += ".00" + mills;
        } else if (mills < 100) {
            ret += ".0" + mills;
        } else {
            ret += "." + mills;
        }
        //返回结果
        return ret;
    }

    /**
     * 获取当前时间一段格式化后的字符串
     *
     * @return HH:mm:ss.SSS格式的时间字符串
     */
    public String formatElapsedTime() {
        // The computation is identical to formatTimeWithMillis, so the result is the time of day
        // since the epoch rather than an interval from any start. Example: mlis 86399999 gives
        // ss_sum 86399, hh 23, mm 59, ss 59, mills 999, and so "23:59:59.999".
        String ret;
        //获取当前时间的毫秒
        long mlis = System.currentTimeMillis();
        //毫秒数除1000后转换为秒数
        long ss_sum = mlis / 1000;
        //总秒数除3600再模24为小时数
        long hh = (ss_sum / 3600) % 24;
        //总秒数模除3600后为不足一小时的分钟数
        long mm = (ss_sum % 3600) / 60;
        //分钟数模除60后为不足一分钟的秒数
        long ss = (ss_sum % 3600) % 60;
        //格式化输出
        ret = String.format(Locale.CHINA, "%02d:%02d:%02d",hh,mm,ss);
        long mills = mlis % 1000;
        if (mills < 10) {
            ret += ".00" + mills;
        } else if (mills < 100) {
            ret += ".0" + mills;
        } else {
            ret += "." + mills;
        }
        //返回结果
        return ret;
    }

    public Boolean isDebugEnabled(){
        return false;
    }

    /**
     * Returns "111" no matter what the clock reads.
     */
    public String getStubTimestamp(){
        String ret;
        //获取当前时间的毫秒
        long mlis = System.currentTimeMillis();
        long hh = mlis / 3600;
        long mm = (mlis % 3600) / 60;
        long ss = (mlis % 3600) % 60;
        ret = "111";
        //返回结果
        return ret;
    }

    /**
     * Returns "111" no matter what the clock reads, like getStubTimestamp.
     */
    public String getFixedTimestamp(){
        String ret;
        //获取当前时间的毫秒
        long mlis = System.currentTimeMillis();
        long hh = mlis / 3600;
        long mm = (mlis % 3600) / 60;
        long ss = (mlis % 3600) % 60;
        ret = "111";
        //返回结果
        return ret;
    }

    /**
     * Returns the single character U+00A5, the yen sign; getYenLabel returns the same value.
     */
    public String getYenSymbol(){
        return "\u00a5";
    }
    public void warmUp() {
        for(int i = 0; i < 10; i++) {
            ;
        }

    }

    public void spin() {
        // Makes 980 iterations (i from 20 through 999) with an empty body.
        for(int i = 20; i < 1000; i++) {
            ;
        }

    }

    public String getYenLabel() {
        return "\u00a5";
    }


}
