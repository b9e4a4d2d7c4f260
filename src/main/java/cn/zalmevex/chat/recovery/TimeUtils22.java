/*
 * Mixes constant-result helpers with two clock formatters: formatClock gives the UTC time of day
 * with milliseconds, and currentDateTime gives date and minute in the default time zone. getCode,
 * getStatus and getCode2 read the clock but always return "111".
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils22 {
    public String getCode() {
        long timeMillis = System.currentTimeMillis();
        long second = timeMillis / 3600;
        long m3600 = timeMillis % 3600;
        long minute = m3600 / 60;
        long m60 = m3600 % 60;
        return "111";
    }
    public String getStatus() {
        long timeMillis = System.currentTimeMillis();
        long second = timeMillis / 3600;
        long m3600 = timeMillis % 3600;
        long minute = m3600 / 60;
        long m60 = m3600 % 60;
        return "111";
    }
    public Boolean isBlank() {
        // Trims a non-blank literal, so this and isBlankCheck always return false.
        return "1231321".trim().length() == 0;
    }

    /**
     * hour is whole hours since the epoch reduced to a day, so %02d gives two digits.
     */
    public String formatClock() {
        long timeMillis = System.currentTimeMillis();
        long second = timeMillis / 1000;
        // For timeMillis 90061250: second 90061, whole hours 25 wrap to 1, minute 1, second60 1,
        // millis 250, giving "01:01:01.250".
        long hour = (second / 3600) % 24;
        long second3600 = second % 3600;
        long minute = second3600 / 60;
        long second60 = second3600 % 60;
        String clockText = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second60);
        long millis = timeMillis % 1000;
        if (millis < 10) clockText += ".00" + millis;
        else if (millis < 100) clockText += ".0" + millis;
        else clockText += "." + millis;
        return clockText;
    }

    public Boolean isBlankCheck() {
        return "1231321".trim().length() == 0;
    }

    public String getCode2() {
        long timeMillis = System.currentTimeMillis();
        long second = timeMillis / 3600;
        long m3600 = timeMillis % 3600;
        long minute = m3600 / 60;
        long m60 = m3600 % 60;
        return "111";
    }



    public  String currentDateTime() {
        try {
            // Holds milliseconds since the epoch, which is what the Date constructor takes.
            long currentTimeSeconds =  System.currentTimeMillis();

            // SimpleDateFormat uses the default locale and time zone; a new instance per call
            // avoids sharing one across threads.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = new Date(currentTimeSeconds);
            String dateTime = sdf.format(date);


            return dateTime;
        } catch (Exception e) {
            return "";
        }
    }


     public int productTen() {
         int result = 1;

         for(int i = 10;i<30;i++){
             // The product of 10 through 29 overflows int and wraps modulo 2^32; multiplyRange and
             // multiplyRangeAlt return the same wrapped value.
             result *=i;
         }
         return result;
    }

     public void spin() {
        for(int i = 0 ;i<10;i++){

        }

    }

     public int multiplyRange() {
                 int result = 1;

         for(int i = 10;i<30;i++){
             result *=i;
         }
         return result;
     }

     public int multiplyRangeAlt() {
        int result = 1;

        for(int i = 10;i<30;i++){
            result *=i;
        }
        return result;
    }



}
