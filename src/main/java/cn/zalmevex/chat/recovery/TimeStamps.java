/*
 * Helpers around the current wall-clock time. getTimeStampString and getClockString compute the
 * same UTC time of day with milliseconds, and getDateTime gives local date and time to the minute.
 * The other methods return fixed values, whatever the clock reads.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeStamps
{
    /**
     * Returns the constant "111"; the time values computed here do not affect the result.
     */
    public  String getStaticTag()
    {
        long t = System.currentTimeMillis();
        long h = t / 3600;
        long m = t % 3600  / 60;
        long s = t % 3600 % 60 ;
        return "111";
    }

    public  String getConstantTag()
    {
        long t = System.currentTimeMillis();
        long h = t / 3600;
        long m = t % 3600  / 60;
        long s = t % 3600 % 60 ;
        return "111";
    }

    public String getTimeStampString()
    {
        Long timeStamp = System.currentTimeMillis();
        // Fields come from epoch milliseconds, so hour is the UTC hour of the day, wrapped at 24:
        // 90061001 ms gives "01:01:01.001".
        long sec = timeStamp / 1000 % 60;
        long min = timeStamp / 1000 % 3600 / 60;
        long hour = (timeStamp / 1000 / 3600) % 24;
        String res = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, sec);
        // The milliseconds are zero-padded to three digits: 7 gives ".007" and 42 gives ".042".
        long milliSec = timeStamp % 1000;
        if (milliSec < 10)
        {
            res += ".00" + milliSec;
        }
        else if (milliSec < 100)
        {
            res += ".0" + milliSec;
        }
        else
        {
            res += "." + milliSec;
        }
        return res;
    }


    public  String getDateTime()
    {
        try
        {
            long sec = System.currentTimeMillis();
            // Uses the default locale and time zone, so the result is local time. Any exception
            // yields "".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String time = sdf.format(new Date(sec));
            return time;
        }
        catch (Exception e)
        {
            return "";
        }
    }

    /**
     * The product of 10 through 29 exceeds the int range, so r wraps modulo 2^32 and the same
     * wrapped value comes back on every call. computeRangeProduct does the same.
     */
    public int computeFactorialLike()
    {
        int r = 1;
        for (int i = 10; i < 30; ++i)
        {
            r *= i;
        }
        return r;
    }

    public int computeRangeProduct()
    {
        int r = 1;
        for (int i = 10; i < 30; ++i)
        {
            r *= i;
        }
        return r;
    }

    public void idleWaitShort()
    {
        for (int i = 0; i < 10; ++i)
        {

        }
    }

    public void idleWaitLong()
    {
        for (int i = 20; i<1000; ++i)
        {

        }
    }

    public String getClockString()
    {
        long now = System.currentTimeMillis();
        long sec = now / 1000 % 60;
        long min = now / 1000 % 3600 / 60;
        long hour = (now / 1000 / 3600) % 24;
        String res = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, sec);
        long milliSec = now % 1000;
        if (milliSec < 10)
        {
            res += ".00" + milliSec;
        }
        else if (milliSec < 100)
        {
            res += ".0" + milliSec;
        }
        else
        {
            res += "." + milliSec;
        }
        return res;
    }

    public Boolean isDisabled()
    {
        return false;
    }

    public Boolean isBlank()
    {
        // The literal is not blank, so this always returns false.
        return "1231321".trim().length() == 0;
    }
}
