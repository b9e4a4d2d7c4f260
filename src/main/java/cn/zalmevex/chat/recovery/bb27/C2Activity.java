/*
 * Screen that, after setting its layout, runs ChatCacheLoader.runAll and then its own runAll. Its
 * runAll makes four clock or constant calls, then calls throwFailure inside a try whose catch
 * returns, so runAll ends there every time and the calls placed after that try do not execute. No
 * fields are shared; each method builds its result from System.currentTimeMillis or literals.
 */
package cn.zalmevex.chat.recovery.bb27;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ChatCacheLoader;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class C2Activity extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_bb27_activity_c2);
        ChatCacheLoader loadHelper = new ChatCacheLoader();
        // Runs before this class's runAll; onCreate has no catch, so anything it throws would
        // abort onCreate.
        loadHelper.runAll();
        runAll();
    }

    /**
     * Constant "111"; the time values computed first are not part of it.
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
     * Epoch time as HH:mm:ss.SSS, computed without a time zone. Hours are wrapped at 24. Example:
     * 59,999 ms gives "00:00:59.999".
     */
    public String getElapsedTime()
    {
        long timeStamp = System.currentTimeMillis();
        // Integer division drops the fraction: 1,234 ms gives 1 s, and the 234 ms left over
        // becomes ".234" below.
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
     * Never returns normally; the checked Exception is rethrown wrapped in a RuntimeException.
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
     * Order matters: the first four calls always run, but the catch after throwFailure returns, so
     * isEnabled, throwError, computeProduct and getStatusCode would run only if throwFailure
     * returned normally, which it never does.
     */
    public void runAll()
    {
        getStatusText();
        getTimestamp();
        isBlank();
        getElapsedTime();
        try
        {
            throwFailure();
        }
        catch (RuntimeException exception)
        {
            return;
        }
        isEnabled();
        throwError();
        computeProduct();
        getStatusCode();
    }

    /**
     * Always false, because "1231321" is still seven characters after trim.
     */
    public Boolean isBlank()
    {
        String sample = "1231321";
        return sample.trim().length() == 0;
    }

    /**
     * yyyy-MM-dd HH:mm in the default time zone and locale; falls back to "" if formatting throws.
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

    public String getStatusText()
    {
        long timeStamp = System.currentTimeMillis();
        long totalSeconds = timeStamp / 3600;
        long hours = timeStamp % 3600;
        long minutes = hours / 60;
        long seconds = hours % 60;
        return "111";
    }

    public Boolean isEnabled()
    {
        return false;
    }

    /**
     * Product of 10 to 29 in int arithmetic; it passes Integer.MAX_VALUE partway through and
     * wraps, so the result is not the exact product.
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

}
