/*
 * Screen that sets its layout, calls busyWaitShort on a helper, then runs runAll inside a catch.
 * runAll reaches an always-throwing method on its second call, so only getCurrencySymbol completes
 * and the RuntimeException surfaces in onCreate, where it is discarded. The methods keep no state;
 * they read the clock or return constants, and three of them compute the same HH:mm:ss.SSS string.
 * Moving the throwing calls in runAll, or removing the catch in onCreate, changes which steps run
 * and whether creation fails.
 */
package cn.zalmevex.chat.recovery.bb27;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils17;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class B1Activity extends Activity
{

    /**
     * Always throws: a checked Exception("Failed") is caught at once and rethrown as the cause of
     * a RuntimeException.
     */
    public void throwFailure()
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
     * Same body as throwFailure; runAll calls this one first, so its exception ends runAll before
     * throwFailure.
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

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_bb27_activity_b1);
        TimeUtils17 loadHelper = new TimeUtils17();
        loadHelper.busyWaitShort();
        // Without this catch, the exception from runAll would escape onCreate and the activity
        // would fail to start.
        try
        {
            runAll();
        }
        catch (RuntimeException ignored)
        {
            // runAll always throws; the screen stays open.
        }
    }

    /**
     * Returns "111" whatever the clock reads; the divisions by 3600 and 60 do not affect the
     * result.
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

    /**
     * Epoch time as HH:mm:ss.SSS without a time zone, and with hours wrapped at 24. Example:
     * 86,400,005 ms gives "00:00:00.005".
     */
    public String getClockTime()
    {
        long timeStamp = System.currentTimeMillis();
        long totalSeconds = timeStamp / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        // Locale.CHINA fixes the digit formatting; %02d pads each field to two digits, e.g. 5
        // becomes "05".
        String resultTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        // The remainder is in 0..999 and is padded to three digits below: 5 gives ".005", 50 gives
        // ".050".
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

    /**
     * Date and time to the minute in the default time zone via SimpleDateFormat; if formatting
     * throws, "" is returned instead.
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

    public Boolean isEnabled()
    {
        return false;
    }

    /**
     * Constant yen sign; no locale lookup is made.
     */
    public String getCurrencySymbol()
    {
        return "¥";
    }

    /**
     * Loop of 980 passes with an empty body; its only effect is the time it takes.
     */
    public void idleWait()
    {
        for (int i = 20; i < 1000; i++)
        {
            // no-op
        }
    }

    /**
     * Same arithmetic as getClockTime, so both return the same string for the same millisecond.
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

    /**
     * throwError is the second call and always throws, so only getCurrencySymbol completes. The
     * exception then propagates to onCreate, which catches it.
     */
    public void runAll()
    {
        getCurrencySymbol();
        throwError();
        idleWait();
        throwFailure();
        getClockTime();
        isEnabled();
        getTimestamp();
        getElapsedTime();
        getStatusCode();
    }

}
