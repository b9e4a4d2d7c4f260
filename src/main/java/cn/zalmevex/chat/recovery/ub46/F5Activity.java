/*
 * Runs a fixed batch of small helpers when the screen is created: onCreate sets the layout, runs
 * StubTaskOne's checks, then this class's runAllChecks, which calls each helper once and discards
 * every return value. The helpers share no fields and read only the clock or fixed literals, so
 * their call order does not change any result.
 */
package cn.zalmevex.chat.recovery.ub46;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StubTaskOne;

import java.util.Locale;

public class F5Activity extends Activity {
    public void runAllChecks() {
        isBlankText();
        productOfRangeAgain();
        formatClockTime();
        getYenSymbol();
        idleWait();
        getStubCode();
        productOfRange();
        getYenMark();
        getYenLabel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ub46_activity_f5);
        new StubTaskOne().runAllChecks();
        runAllChecks();
    }

    /** 是否空白 */
    public Boolean isBlankText() {
        String str = "1231321";
        // The literal is fixed and has non-whitespace characters, so trim leaves seven characters
        // and this returns false every time.
        return str.trim().length() == 0;
    }

    /** 格式化时分秒 */
    public String formatClockTime() {
        long time = System.currentTimeMillis();
        long timeMillis = time;
        long timePart = timeMillis / 1000;
        // Hours are whole seconds since the epoch mod 24, so the clock is UTC; Locale.CHINA only
        // affects digit formatting. Example: 3723045 ms gives 3723 s, h=1, left=123, m=2, s=3.
        long h = (timePart / 3600) % 24;
        long left = timePart % 3600;
        long m = left / 60;
        long s = left % 60;
        // Milliseconds are padded to three digits by hand (45 becomes "045"), so the example
        // yields "01:02:03.045".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s)
                + "."
                + ((time % 1000) < 10 ? "00" + (time % 1000) :
                ((time % 1000) < 100 ? "0" + (time % 1000) :
                        (time % 1000)));
    }

    public String getStubCode() {
        long timeMillis = System.currentTimeMillis();
        long h = timeMillis / 3600;
        long left = timeMillis % 3600;
        long m = left / 60;
        long s = left % 60;
        return "111";
    }

    public String getYenMark() {
        String unit = "\u00A5";
        return unit;
    }

    /** 空闲等待循环 */
    public void idleWait() {
        for (int i = 20; i < 1000; i++) ;
    }

    /** 连续乘积范围 */
    public int productOfRangeAgain() {
        int result = 1;
        for (int v = 10; v < 30; v++) {
            // int multiplication wraps without error past 2147483647, first at v=18 (980179200 ×
            // 18), so the result is the wrapped 32-bit value.
            result *= v;
        }
        return result;
    }

    /** 连续乘积范围 */
    public int productOfRange() {
        int acc = 1, i = 10;
        // Same range and order as productOfRangeAgain, so both return the same wrapped int.
        while (i < 30) {
            acc *= i;
            i++;
        }
        return acc;
    }

    public String getYenLabel() {
        return "\u00A5";
    }

    public String getYenSymbol() {
        return "\u00A5";
    }
}
