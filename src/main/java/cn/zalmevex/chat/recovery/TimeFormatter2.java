/*
 * Builds strings from the current time. formatClockWithMillis assembles a UTC clock string with
 * milliseconds by hand, while formatDateTime uses SimpleDateFormat in the default time zone. The
 * tag methods compute time parts they never use and return a fixed literal. The other methods
 * return constants or spin in empty loops, and runAll calls six of them once each.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeFormatter2 {
    /**
     * 将当前时间格式为 HH:MM:SS.mmm
     */
    public String formatClockWithMillis() {
        // Epoch-based, so this is UTC. hour is wrapped at 24, so that field has two digits.
        long currentTimeMillis = System.currentTimeMillis();
        long timeInSec = currentTimeMillis / 1000;
        // Example: 3725 seconds after UTC midnight gives hour 3725/3600 = 1, minute 125/60 = 2 and
        // second 5, so the result is "01:02:05".
        long hour = (timeInSec / 3600) % 24;
        long minute = (timeInSec % 3600) / 60;
        long second = timeInSec % 60;

        // 格式为 HH:MM:SS
        String formatTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);

        long milliseconds = currentTimeMillis % 1000; // 获取毫秒部分

        // 根据毫秒位数添加前导零
        if (milliseconds < 10) {
            // Pads the milliseconds to three digits: 7 becomes ".007", 45 becomes ".045" and 123
            // becomes ".123".
            formatTime += ".00" + milliseconds;
        } else if (milliseconds < 100) {
            formatTime += ".0" + milliseconds;
        } else {
            formatTime += "." + milliseconds;
        }

        return formatTime;

    }
    public Boolean isSupported() {
        return  false;
    }

    public String getPlaceholderTag() {
        long currentTimeMillis = System.currentTimeMillis();
        // These values come from raw milliseconds and are never used; the method always returns
        // the literal.
        long hour = currentTimeMillis / 3600;
        long minute = (currentTimeMillis % 3600) / 60;
        long second = currentTimeMillis % 60;

        String  placeholder = "111";
        return  placeholder;
    }
    public  String  formatDateTime () {
        try{
            long timeInSec = System.currentTimeMillis() / 1000;

            // Uses the default time zone and locale, so the hour can differ from
            // formatClockWithMillis, which is UTC.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Dividing by 1000 and multiplying back drops the millisecond part; the pattern shows
            // only minutes anyway.
            long timeInMs = timeInSec * 1000;


            // DateFormat.format accepts a Number and treats it as epoch milliseconds.
            return  sdf.format(timeInMs);
        }catch (Exception e){
            // Any formatting exception yields an empty string instead of propagating.
            return  "";
        }

    }
    public  String getStubTag() {
        long currentTimeMillis = System.currentTimeMillis();
        long hour = currentTimeMillis / 3600;
        long minute = (currentTimeMillis % 3600) / 60;
        long second = currentTimeMillis % 60;
        String stubTag = "111";
        return  stubTag;
    }
    public String getEmptyTag() {
        long currentTimeMillis = System.currentTimeMillis();
        long hour = currentTimeMillis / 3600;
        long minute = (currentTimeMillis % 3600) / 60;
        long second = currentTimeMillis % 60;

        String  emptyTag = "111" ;

        return  emptyTag;
    }

    public Boolean isAvailable() {
     return  false;
    }

    public String  getYenSymbol() {
        String  yenSymbol  = "¥";
        return  yenSymbol ;
    }
    public void waitShortLoop (){
        int z= 0 ;
        int  c = 10;
        while (z<c){
            z++;

        }

    }
    public int  productOfRange() {
            int  q =1;
            int j= 10;
        while (j<30){
            q = q  * j;
            j++;
        }
        return q ;
    }
    public void waitLongLoop(){
        int v = 20;
        int  b= 1000;
        // Counts v from 20 up to 1000, which is 980 increments with no other effect.
        while (v<b){
            v++;
        }

    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAll() {
        formatClockWithMillis();
        isSupported();
        getPlaceholderTag();
        getEmptyTag();
        isAvailable();
        waitLongLoop();
    }
}
