/*
 * An activity that sets its layout, runs DebugUtils2.waitBusyLoopShort, and then calls its helpers
 * in a fixed order through runAllChecks. The helpers return constants, format the current date,
 * run an empty loop, throw and catch an exception, and multiply 10 through 29.
 */
package cn.zalmevex.chat.recovery.z25;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.DebugUtils2;

import java.text.SimpleDateFormat;

public class J9Activity extends Activity {
    /**
     * The RuntimeException from throwTestError is caught so that the remaining calls still run in
     * order.
     */
    public void runAllChecks() {
        isDebugMode();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        getDecoySymbol();
        formatNowDate();
        formatNowDate2();
        getDecoySymbol2();
        spinDelay();
        getFixedTag();
        computeFactorial();

    }

    /**
     * The empty body runs 980 times, for i from 20 to 999.
     */
    public void spinDelay() {
        // 等待无内容的for循环
        for (int i = 20; i < 1000; i++) {
            // 空循环，无实际操作
        }
    }

    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Both this method and getDecoySymbol2 return the same "¥" string.
     */
    public String getDecoySymbol() {
        return "¥";
    }

    public String getDecoySymbol2() {
        return "¥";
    }

    /**
     * Returns "111" on every call; the time values computed first do not reach the result.
     */
    public String getFixedTag() {
        long now = System.currentTimeMillis();

        long hours = now / 3600;
        long remainder = now % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;

    return "111";
    }

    public String formatNowDate() {
        try {
            long now = System.currentTimeMillis();

            return  new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now);
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * Same pattern and fallback as formatNowDate: local "yyyy-MM-dd HH:mm", or "" if formatting
     * throws.
     */
    public String formatNowDate2() {
        try {
            long now = System.currentTimeMillis();

            return  new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now);
        } catch (Exception e) {
            return "";
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_z25_activity_j9);

        DebugUtils2 debugUtils2 = new DebugUtils2();
        // The busy loop runs before this class's own checks.
        debugUtils2.waitBusyLoopShort();
        runAllChecks();
    }
    public Boolean isDebugMode() {
        return false;
    }
    //计算10到29的连乘积
    public int computeFactorial() {
        // int arithmetic: the product stays in range through x = 17 (980,179,200), and multiplying
        // by 18 wraps modulo 2^32, so the returned value is the wrapped result.
        int j=1;
        for(int x=10;x<30;x++){
            j*=x;//j=j*x
        }
        return j;
    }
}
