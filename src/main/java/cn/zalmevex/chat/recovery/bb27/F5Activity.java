/*
 * Screen that sets its layout, runs MiscHelper4.spinShort, then calls nine methods in runAll, none
 * of which throws. Each method is independent: three return the yen sign, two multiply the
 * integers 10 to 29, one formats the epoch clock as HH:mm:ss.SSS, one returns "111" and one
 * returns false. All results are discarded.
 */
package cn.zalmevex.chat.recovery.bb27;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.MiscHelper4;

import java.util.Locale;

public class F5Activity extends Activity
{

    /**
     * Epoch time as HH:mm:ss.SSS without time zone, wrapped to a day. Example: 90,061,002 ms gives
     * 90,061 s, so "01:01:01.002".
     */
    public String getElapsedTime()
    {
        long timeStamp = System.currentTimeMillis();
        long totalSeconds = timeStamp / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        // %02d pads to two digits; Locale.CHINA fixes the digit formatting.
        String resultTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long remainingMilliseconds = timeStamp % 1000;
        // Pads the 0..999 remainder to three digits, e.g. 2 becomes ".002".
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
     * Running product of 10..29 in int, giving 10*11*12*13 = 17160 after four steps; it wraps once
     * it passes Integer.MAX_VALUE.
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
     * Same loop as computeProduct, so both return the same value.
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

    public String getCurrencySymbol()
    {
        return "¥";
    }

    /**
     * Returns the same yen sign as getCurrencySymbol and getCurrencyLabel.
     */
    public String getCurrencyUnit()
    {
        return "¥";
    }

    public String getCurrencyLabel()
    {
        return "¥";
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_bb27_activity_f5);
        MiscHelper4 loadHelper = new MiscHelper4();
        loadHelper.spinShort();
        runAll();
    }

    /**
     * Always "111"; the divisions by 3600 and 60 do not reach the return value.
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

    public void idleWait()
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
     * No step here throws, so all nine calls run in order on each creation.
     */
    public void runAll()
    {
        getCurrencyUnit();
        computeProduct();
        getCurrencyLabel();
        idleWait();
        computeFactorial();
        getElapsedTime();
        getStatusCode();
        getCurrencySymbol();
        isEnabled();
    }

}
