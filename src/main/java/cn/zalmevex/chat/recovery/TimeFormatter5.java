/*
 * Builds time strings from the system clock and holds a few fixed-value helpers. formatDateTime
 * formats through SimpleDateFormat in the default time zone, while formatTimeOfDay and
 * formatCurrentTime derive hours, minutes and seconds by plain arithmetic on epoch milliseconds,
 * so their clock reads UTC.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter5 {
    /**
     * Always throws a RuntimeException whose cause is the checked Exception carrying the message.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public String getTimeCode() {
        long time = System.currentTimeMillis();
        long hour = time / 3600;
        long min = (time % 3600 / 60);
        long sec = (time % 3600 % 60);
        // Returns this constant regardless of the clock.
        return "111";
    }



    public String formatDateTime() {
        try {
            long timestamp = System.currentTimeMillis();
            Date date = new Date(timestamp);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String dateFormat = simpleDateFormat.format(date);
            return dateFormat;
        }catch (Exception e){
            // Any formatting failure yields an empty string instead of an exception.
            return "";
        }
    }

    public Boolean alwaysFalse() {
        return false;
    }

    public String formatTimeOfDay() {
        long currentTime = System.currentTimeMillis();
        // Example: 3,725,042 ms is 3725 s, giving hh 1, mm 125/60 = 2, ss 125%60 = 5, so 01:02:05;
        // msec 42 then appends .042.
        long hh = (currentTime / 1000 / 3600) % 24;
        long mm = currentTime / 1000 % 3600 / 60;
        long ss = currentTime / 1000 %3600 %60;
        String timeName = String.format(Locale.CHINA,"%02d:%02d:%02d",hh,mm,ss);


        long msec = currentTime % 1000;
        String msName = "";
        // Pads milliseconds to three digits: 7 becomes .007, 42 becomes .042, 500 stays .500.
        if (msec < 10) {
            msName = ".00" + msec;
        } else if (msec >= 10 && msec < 100) {
            msName = ".0" + msec;
        } else {
            msName = "." + msec;
        }
        return timeName + msName;
    }


    public String formatCurrentTime() {
        long currentTime = System.currentTimeMillis();
        long hh = (currentTime / 1000 / 3600) % 24;
        long mm = currentTime / 1000 % 3600 / 60;
        long ss = currentTime / 1000 %3600 %60;
        String timeName = String.format(Locale.CHINA,"%02d:%02d:%02d",hh,mm,ss);


        long msec = currentTime % 1000;
        String msName = "";
        if (msec < 10) {
            msName = ".00" + msec;
        } else if (msec >= 10 && msec < 100) {
            msName = ".0" + msec;
        } else {
            msName = "." + msec;
        }
        return timeName + msName;
    }

    public Boolean isSampleBlank() {
        // The literal trims to seven characters, so this always returns false.
        return "1231321".trim().length() == 0;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public void loopTen() {
        for (int index = 0; index < 10; index++) {

        }
    }

    public int multiplyRange() {
        int result = 1;
        // The product of 10 through 29 exceeds int range, so the result wraps under Java's
        // two's-complement overflow.
        for (int index = 10; index < 30; index++) {
            result *= index;
        }
        return result;
    }

    public void loopToThousand() {
        for (int index = 20; index < 1000; index++) {

        }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) { }
    }
}
