/*
 * Screen that during onCreate sets its layout, runs ChatNotifier.runAll and then its own runAll.
 * runAll calls constant and clock methods, catches the RuntimeException that throwError always
 * raises, then finishes with getElapsedTime, computeProduct and getCurrencySymbol. Here
 * getTimestamp returns the same HH:mm:ss.SSS epoch string as getElapsedTime, not a calendar date.
 * There are no fields, so calls share no state, but moving throwError outside its try would abort
 * creation.
 */
package cn.zalmevex.chat.recovery.bb27;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ChatNotifier;

import java.util.Locale;

public class H7Activity extends Activity
{

    /**
     * Epoch time as HH:mm:ss.SSS, UTC-based and with hours wrapped at 24. Example: 3,661,500 ms
     * gives "01:01:01.500".
     */
    public String getElapsedTime()
    {
        long timeStamp = System.currentTimeMillis();
        long totalSeconds = timeStamp / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        // %02d pads hours, minutes and seconds to two digits; Locale.CHINA fixes the digit
        // formatting.
        String resultTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long remainingMilliseconds = timeStamp % 1000;
        // The three-digit fraction is built by branch: under 10 adds ".00", under 100 adds ".0",
        // and otherwise just ".".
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
     * Fixed false.
     */
    public Boolean isEnabled()
    {
        return false;
    }

    /**
     * throwError is sixth and always throws; its exception is caught here, so getElapsedTime,
     * computeProduct and getCurrencySymbol still run and nothing leaves onCreate.
     */
    public void runAll()
    {
        isEnabled();
        getTimestamp();
        idleWait();
        getStatusCode();
        idleSpin();
        try
        {
            throwError();
        }
        catch (RuntimeException exception)
        {
            // Expected on every call; the remaining steps still run.
        }
        getElapsedTime();
        computeProduct();
        getCurrencySymbol();
    }

    /**
     * Same arithmetic as getElapsedTime: whole seconds from the epoch, split into hours mod 24,
     * minutes and seconds, plus a three-digit millisecond part; e.g. 45,007 ms gives
     * "00:00:45.007".
     */
    public String getTimestamp()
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
     * Returns "111"; the clock values derived first do not change it.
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

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_bb27_activity_h7);
        ChatNotifier loadHelper = new ChatNotifier();
        // Finishes before runAll starts; onCreate has no catch, so an exception from it would stop
        // creation.
        loadHelper.runAll();
        runAll();
    }

    /**
     * Throws a RuntimeException on every call, with Exception("Failed") as its cause.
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
     * Product of 10 through 29 in int, e.g. 1320 after i = 12; the full product overflows the int
     * range and wraps.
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

    public String getCurrencySymbol()
    {
        return "¥";
    }

    /**
     * Loops 980 times with nothing inside; idleSpin has the same loop.
     */
    public void idleWait()
    {
        for (int i = 20; i < 1000; i++)
        {
            // no-op
        }
    }

    public void idleSpin()
    {
        for (int i = 20; i < 1000; i++)
        {
            // no-op
        }
    }

}
