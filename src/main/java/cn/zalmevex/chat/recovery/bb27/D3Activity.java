/*
 * Screen that runs ChatPolicy.runAll and then its own runAll while being created. runAll calls its
 * steps in a fixed order and ends with throwError, whose RuntimeException it catches, so every
 * step runs once per creation. The methods share no fields: they format the clock, return fixed
 * booleans or multiply a fixed range. computeFactorial and computeProduct have the same body, as
 * do getTimestamp and getDateTime.
 */
package cn.zalmevex.chat.recovery.bb27;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ChatPolicy;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class D3Activity extends Activity
{

    /**
     * Fixed false; no setting is read.
     */
    public Boolean isEnabled()
    {
        return false;
    }

    /**
     * throwError is last here and always throws; its exception is caught here, so every earlier
     * call completes and onCreate returns normally.
     */
    public void runAll()
    {
        computeFactorial();
        getElapsedTime();
        idleWait();
        getTimestamp();
        getDateTime();
        isEnabled();
        isActive();
        computeProduct();
        try
        {
            throwError();
        }
        catch (RuntimeException ignored)
        {
        }
    }

    /**
     * Current time as HH:mm:ss.SSS from the epoch in UTC terms, with hours wrapped at 24. Example:
     * 7,200,100 ms gives 7200 s, so "02:00:00.100".
     */
    public String getElapsedTime()
    {
        long timeStamp = System.currentTimeMillis();
        long totalSeconds = timeStamp / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        // %02d with Locale.CHINA gives two digits per field, so 2 hours renders as "02".
        String resultTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long remainingMilliseconds = timeStamp % 1000;
        // Three-digit millisecond field built by hand: 0 to 9 get two leading zeros, 10 to 99 get
        // one.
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
     * Always false, like isEnabled.
     */
    public Boolean isActive()
    {
        return false;
    }

    /**
     * Running product of i for i = 10..29; after i = 11 the result is 110. The int wraps once the
     * product passes Integer.MAX_VALUE.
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
     * Same loop as computeProduct: multiplies 10 through 29 into an int, which wraps past
     * Integer.MAX_VALUE, so both return the same value.
     */
    public int computeFactorial()
    {
        int result = 1;
        for (int i = 10; i < 30; i++)
        {
            result = result * i;
        }
        return result;
    }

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
     * Formats the current time with pattern yyyy-MM-dd HH:mm in the default zone and locale; any
     * exception leaves the initial "" as the result.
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

    /**
     * Same body as getTimestamp, so both give the same minute-level string.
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

    /**
     * Runs i from 20 to 999 with an empty body.
     */
    public void idleWait()
    {
        for (int i = 20; i < 1000; i++)
        {
            // no-op
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_bb27_activity_d3);
        // ChatPolicy.runAll completes before this class's runAll begins; an exception from it is
        // not caught in onCreate.
        ChatPolicy loadHelper = new ChatPolicy();
        loadHelper.runAll();
        runAll();
    }

}
