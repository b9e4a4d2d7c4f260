/*
 * Unrelated helpers that share no state: constant getters, two formatters for the current time of
 * day, and methods that multiply or loop over fixed integer ranges.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class TimeHelper11 {

    /**
     * Returns a boxed false on each call.
     */
    public Boolean getDefaultFlag(){
        return false;
    }

    public String getTimestampPlaceholder() {
        long currentMillis = System.currentTimeMillis();

        long hours = currentMillis / 3600;
        long minutes = (currentMillis % 3600) / 60;
        long seconds = (currentMillis % 3600) % 60;

        return "111";
    }

    public String formatTimeWithMillis(){
        // 获得当前时间的毫秒时间戳
        long timeStamp = System.currentTimeMillis();
        // The epoch milliseconds are split into whole hours, minutes and seconds with no time zone
        // applied, so hr % 24 is the UTC hour. For 3,723,045 ms this gives 01:02:03.
        long sec = timeStamp / 1000;
        long hr = sec / 3600;
        long min = (sec- hr * 3600) / 60;
        sec = sec- hr * 3600 - min * 60;
        String mSecond = "";

        String formattedTime = String.format(Locale.CHINA,"%02d:%02d:%02d", hr % 24, min, sec) ;
        long millis = timeStamp%1000;
        // Pads milliseconds to three digits, so 7 becomes ".007" and 45 becomes ".045", giving
        // 01:02:03.045 in the example.
        if(millis<10){
            mSecond = ".00" +millis;
        }else if(millis<100){
            mSecond = ".0" +millis;
        }else {
            mSecond = "."+millis;
        }

        return formattedTime + mSecond;

    }

    /**
     * Same steps and output format as formatTimeWithMillis.
     */
    public String formatTime(){
        // 获得当前时间的毫秒时间戳
        long timeStamp = System.currentTimeMillis();
        long sec = timeStamp / 1000;
        long hr = sec / 3600;
        long min = (sec- hr * 3600) / 60;
        sec = sec- hr * 3600 - min * 60;
        String mSecond = "";

        String formattedTime = String.format(Locale.CHINA,"%02d:%02d:%02d", hr % 24, min, sec) ;
        long millis = timeStamp%1000;
        if(millis<10){
            mSecond = ".00" +millis;
        }else if(millis<100){
            mSecond = ".0" +millis;
        }else {
            mSecond = "."+millis;
        }

        return formattedTime + mSecond;

    }


    public int computeProductOne() {
        // Multiplies 10 through 29 in int arithmetic, which wraps on overflow, so the result is
        // the low 32 bits of that product. The other compute methods repeat these steps and return
        // the same value.
        var product = 1;
        for (var i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public String getCurrencySymbol() {
        return "¥";
    }


    public int computeProductTwo() {
        var product = 1;
        for (var i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public void idleTenTimes() {
        for (var i = 0; i < 10; i++) {
        }
    }

    public int computeProductThree() {
        var product = 1;
        for (var i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }


    public void idleLongLoop() {
        for (var i = 20; i < 1000; i++) {
        }
    }


    public int computeProductFour() {
        var product = 1;
        for (var i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }


}
