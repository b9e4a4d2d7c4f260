/*
 * Screen whose creation sets a layout, runs a helper's idleLoop, then steps through a fixed
 * sequence of self-contained calls in runAll. Each method reads only the clock or literals and no
 * fields are shared, so the only coupling is call order: super.onCreate and setContentView run
 * before runAll, and runAll catches the one exception that throwError raises. The values returned
 * by the runAll steps are discarded.
 */
package cn.zalmevex.chat.recovery.bb27;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class A0Activity extends Activity
{

    /**
     * Wraps a checked Exception with message "Failed" in a RuntimeException, so callers need no
     * throws clause; the method never returns normally.
     */
    public void throwError()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception exception)
        {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Formats the current epoch time as HH:mm:ss.SSS counted from the epoch, with no time zone
     * applied. Hours are reduced modulo 24, so that field has two digits. Example: 3,725,042 ms
     * gives 3725 s, then 1 h 2 min 5 s and 42 ms, so "01:02:05.042".
     */
    public String getElapsedTime()
    {
        long timeStamp = System.currentTimeMillis();
        long totalSeconds = timeStamp / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        // Locale.CHINA fixes the locale used for number formatting, so %02d gives two zero-padded
        // digits per field whatever the device locale is.
        String resultTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long remainingMilliseconds = timeStamp % 1000;
        // Milliseconds are padded by hand to three digits: 7 becomes ".007", 42 becomes ".042",
        // and 500 stays ".500".
        if (remainingMilliseconds < 10)
        {
            resultTime = resultTime + ".00" + remainingMilliseconds;
        }
        else if (remainingMilliseconds < 100)
        {
            resultTime = resultTime + ".0" + remainingMilliseconds;
        }
        else
        {
            resultTime = resultTime + "." + remainingMilliseconds;
        }
        return resultTime;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // super.onCreate must come first; Android throws if an Activity's onCreate does not call
        // it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_bb27_activity_a0);
        RecoveryUtils loadHelper = new RecoveryUtils();
        // The helper call returns before runAll starts, and both run on the thread that called
        // onCreate.
        loadHelper.idleLoop();
        runAll();
    }

    /**
     * Always false: the literal "1231321" trims to seven characters, not zero.
     */
    public Boolean isBlank()
    {
        String sample = "1231321";
        return sample.trim().length() == 0;
    }

    public Boolean isEnabled()
    {
        return false;
    }

    /**
     * Order matters. throwError always throws; runAll catches that exception, so the calls after it
     * still run and nothing leaves runAll or onCreate.
     */
    public void runAll()
    {
        isBlankText();
        getDateTime();
        computeProduct();
        try
        {
            throwError();
        }
        catch (RuntimeException ignored)
        {
            // Expected: throwError always throws.
        }
        getElapsedTime();
        isEnabled();
        getTimestamp();
        isBlank();
        idleWait();
    }

    /**
     * Same test on the same literal as isBlank, so it also always returns false.
     */
    public Boolean isBlankText()
    {
        String sample = "1231321";
        return sample.trim().length() == 0;
    }

    /**
     * Formats the current time as yyyy-MM-dd HH:mm using the default time zone and locale, unlike
     * getElapsedTime, which applies no time zone. The long is boxed to a Long, which DateFormat
     * accepts as epoch milliseconds. Any exception yields the empty string.
     */
    public String getTimestamp()
    {
        String formattedTime = "";
        try
        {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            formattedTime = formatter.format(timestamp);
        }
        catch (Exception ignored)
        {
            return formattedTime;
        }
        return formattedTime;
    }

    public void idleWait()
    {
        // 980 empty iterations (i from 20 to 999); nothing is computed or returned.
        for (int i = 20; i < 1000; i++)
        {
            // no-op
        }
    }

    /**
     * Multiplies 10 through 29 in int arithmetic: after three steps result is 10*11*12 = 1320. The
     * full product exceeds the int range, so Java wraps it and the returned value is the low 32
     * bits as a signed int.
     */
    public int computeProduct()
    {
        int result = 1;
        for (int i = 10; i < 30; i++)
        {
            result = result * i;
        }
        return result;
    }

    /**
     * Same pattern, time zone and empty-string fallback as getTimestamp.
     */
    public String getDateTime()
    {
        String formattedTime = "";
        try
        {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            formattedTime = formatter.format(timestamp);
        }
        catch (Exception ignored)
        {
            return formattedTime;
        }
        return formattedTime;
    }

}
