/*
 * Screen whose onCreate sets its layout, runs ChatSessionManager.runAll, then its own runAll.
 * runAll mixes empty loops, constant checks and a minute-level timestamp with two always-throwing
 * calls, each in its own try, so the later steps keep running. No method reads or writes shared
 * state, and all results are discarded.
 */
package cn.zalmevex.chat.recovery.bb27;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ChatSessionManager;

import java.text.SimpleDateFormat;

public class G6Activity extends Activity
{

    /**
     * Always false: the literal trims to seven characters.
     */
    public Boolean isBlank()
    {
        String sample = "1231321";
        return sample.trim().length() == 0;
    }

    /**
     * yyyy-MM-dd HH:mm in the default time zone and locale; "" is returned if formatting throws.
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
     * Always ends with a RuntimeException whose cause is Exception("Failed").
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
     * throwFailure is fourth and always throws; its exception is caught here, so isEmpty,
     * idleWaitLong, isBlank, getTimestamp and throwError are still reached.
     */
    public void runAll()
    {
        idleWait();
        getCurrencySymbol();
        idleSpin();
        try
        {
            throwFailure();
        }
        catch (RuntimeException e)
        {
            // Expected: throwFailure always throws.
        }
        isEmpty();
        idleWaitLong();
        isBlank();
        getTimestamp();
        // This try is separate from the first one; without it, throwError's exception would reach
        // onCreate, which has no catch.
        try
        {
            throwError();
        }
        catch (RuntimeException e)
        {
            // Expected: throwError always throws.
        }
    }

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
     * Same check as isBlank, so it is also always false.
     */
    public Boolean isEmpty()
    {
        String sample = "1231321";
        return sample.trim().length() == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_bb27_activity_g6);
        ChatSessionManager loadHelper = new ChatSessionManager();
        // Runs before runAll; an exception from it is not caught in onCreate.
        loadHelper.runAll();
        runAll();
    }

    /**
     * 980 empty passes; idleSpin and idleWaitLong have the same loop.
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

    public String getCurrencySymbol()
    {
        return "¥";
    }

    public void idleWaitLong()
    {
        for (int i = 20; i < 1000; i++)
        {
            // no-op
        }
    }

}
