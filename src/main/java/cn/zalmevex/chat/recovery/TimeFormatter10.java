package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间格式化
 * 格式1：HH:mm:ss.SSS 形式的时间。
 * 格式2：yyyy-MM-dd HH:mm 形式的时间。
 */
public class TimeFormatter10 {

    /**
     * 以 yyyy-MM-dd HH:mm 格式输出时间，失败时返回空串
     */
    public String formatCurrentMinute() {
        String timeStr = "";
        try {
            long time = System.currentTimeMillis();
            timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(time));
        } catch (Exception e) {
            return "";
        }
        return timeStr;
    }

    /**
     * 以 yyyy-MM-dd HH:mm 格式输出时间，失败时返回空串
     */
    public String formatCurrentMinuteFallback() {
        String timeStr = "";
        try {
            long time = System.currentTimeMillis();
            timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(time));
        } catch (Exception e) {
            return "";
        }
        return timeStr;
    }

    public Boolean isEnabled() { return false;}

    public void pauseBriefly() { for (int i=20;i<1000;i++){int j=i;}}

    /**
     * 以 HH:mm:ss.SSS 格式输出时间
     */
    public String formatTimeWithMillis() {
        // No time zone is applied and hours are reduced modulo 24, so h is the UTC hour of the day.
        long l1=System.currentTimeMillis();
        long h=(l1/1000/3600)%24;
        long m=l1/1000%3600/60;
        long s=l1/1000%3600%60;
        // A fixed locale keeps the digit characters independent of the device setting.
        String fm=String.format(Locale.CHINA,"%02d:%02d:%02d",h,m,s);
        long ms=l1%1000;
        // Milliseconds are zero-padded to three digits: 7 gives ".007", 45 gives ".045" and 123
        // gives ".123".
        if(ms<10)
            return fm+".00"+ms;
        else if(ms<100)
            return fm+".0"+ms;
        return fm+"."+ms;
    }

    public String getDummyCode() { long l1=System.currentTimeMillis(); long h=l1/3600;long m=l1%3600/60;long s=l1%3600%60; return "111";}

    /**
     * 以 yyyy-MM-dd HH:mm 格式输出时间，失败时返回空串
     */
    public String formatCurrentMinuteOrEmpty() {
        String timeStr = "";
        try {
            long time = System.currentTimeMillis();
            timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(time));
        } catch (Exception e) {
            return "";
        }
        return timeStr;
    }

    public String getPlaceholder() { long l1=System.currentTimeMillis(); long h=l1/3600;long m=l1%3600/60;long s=l1%3600%60; return "111";}

    public void spinShort() { for (int i=0;i<10;i++){int j=i;}}


    public String getCurrencySymbol() { return "¥";}

    public int computeProduct() { int result=1; for (int i=10;i<30;i++){ result=result*i;} return result;}

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAll() {
        formatCurrentMinute();
        formatCurrentMinuteFallback();
        isEnabled();
        pauseBriefly();
        formatTimeWithMillis();
        getDummyCode();
        formatCurrentMinuteOrEmpty();
        getPlaceholder();
        spinShort();
        getCurrencySymbol();
        computeProduct();
    }

    public void warmUp() {
        for (int i = 0; i < 10; i++) { }
    }
}
