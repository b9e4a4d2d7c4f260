/*
 * Screen that sets its layout, runs ChatUploader.runAll, then calls nine methods in runAll that
 * never throw: empty loops, yen-sign constants, the constant "111", two int products of 10 to 29
 * and two checks that are always false. No state is shared and every result is discarded.
 */
package cn.zalmevex.chat.recovery.bb27;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ChatUploader;

public class I8Activity extends Activity
{

    /**
     * False every time; "1231321" trims to length 7.
     */
    public Boolean isBlank()
    {
        String sample = "1231321";
        return sample.trim().length() == 0;
    }

    public Boolean isEmpty()
    {
        String sample = "1231321";
        return sample.trim().length() == 0;
    }

    public void runAll()
    {
        computeFactorial();
        idleWait();
        getCurrencySymbol();
        idleSpin();
        getStatusCode();
        getCurrencyUnit();
        computeProduct();
        isBlank();
        isEmpty();
    }

    /**
     * Always "111"; the time arithmetic does not reach the result.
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
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_bb27_activity_i8);
        ChatUploader loadHelper = new ChatUploader();
        // Completes before runAll; onCreate does not catch exceptions from it.
        loadHelper.runAll();
        runAll();
    }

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
     * Same multiply-10-through-29 loop as computeProduct, wrapping in int.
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

    public String getCurrencyUnit()
    {
        return "¥";
    }

}
