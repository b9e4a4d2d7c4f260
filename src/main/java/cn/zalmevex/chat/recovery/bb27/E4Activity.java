/*
 * Screen that, during onCreate, sets its layout, calls spinShort on a SampleUtils, then runs
 * runAll. runAll goes through idle loops, a constant check, two clock-formatting methods and a
 * constant status, and catches the exception that throwError always raises so the final
 * getElapsedTime still runs. getClockTime and getElapsedTime use identical arithmetic, and
 * idleWait and idleSpin share an identical empty loop. No state is kept between calls.
 */
package cn.zalmevex.chat.recovery.bb27;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SampleUtils;

import java.util.Locale;

public class E4Activity extends Activity
{

    /**
     * Formats epoch milliseconds as HH:mm:ss.SSS with no time zone and hours wrapped at 24.
     * Example: 3,600,001 ms gives "01:00:00.001".
     */
    public String getClockTime()
    {
        long timeStamp = System.currentTimeMillis();
        long totalSeconds = timeStamp / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        // The CHINA locale affects only how the numbers are rendered; no time-zone offset is
        // applied.
        String resultTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long remainingMilliseconds = timeStamp % 1000;
        // Chooses the padding so the fraction always has three digits: 9 gives ".009", 99 gives
        // ".099", 100 gives ".100".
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

    public void idleWait()
    {
        for (int i = 20; i < 1000; i++)
        {
            // no-op
        }
    }

    /**
     * Raises a RuntimeException on every call, with Exception("Failed") as its cause.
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
     * throwError is eighth and always throws; its exception is caught here, so getElapsedTime
     * still runs and nothing leaves onCreate.
     */
    public void runAll()
    {
        idleWait();
        isBlank();
        getClockTime();
        computeProduct();
        idleSpin();
        isEnabled();
        getStatusCode();
        try
        {
            throwError();
        }
        catch (RuntimeException exception)
        {
            // throwError always throws; continue with the remaining calls.
        }
        getElapsedTime();
    }

    /**
     * Trims a fixed seven-character literal, so the result is always false.
     */
    public Boolean isBlank()
    {
        String sample = "1231321";
        return sample.trim().length() == 0;
    }

    /**
     * Multiplies 10 through 29; int arithmetic wraps past Integer.MAX_VALUE, so the value is the
     * product reduced to a signed 32-bit int.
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
     * Same computation as getClockTime; at 61,010 ms both give "00:01:01.010".
     */
    public String getElapsedTime()
    {
        long timeStamp = System.currentTimeMillis();
        long totalSeconds = timeStamp / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String resultTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long remainingMilliseconds = timeStamp % 1000;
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
        // Android requires the superclass onCreate; if it is skipped, the framework throws.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_bb27_activity_e4);
        SampleUtils loadHelper = new SampleUtils();
        // Runs to completion before runAll, on the thread that called onCreate.
        loadHelper.spinShort();
        runAll();
    }

    /**
     * Same 980-pass empty loop as idleWait.
     */
    public void idleSpin()
    {
        for (int i = 20; i < 1000; i++)
        {
            // no-op
        }
    }

    public Boolean isEnabled()
    {
        return false;
    }

    /**
     * Returns "111" whatever the time; the intermediate values do not reach the return.
     */
    public String getStatusCode()
    {
        long timeStamp = System.currentTimeMillis();
        long totalSeconds = timeStamp / 3600;
        long hours = timeStamp % 3600;
        long minutes = hours / 60;
        long seconds = hours % 60;
        return "111";
    }

}
