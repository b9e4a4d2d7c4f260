/*
 * Runs a fixed batch of helpers when the screen is created: onCreate sets the layout, runs
 * StubTaskTwo's checks, then calls runAllChecks. runAllChecks invokes each helper once and ignores
 * the results. The three flag methods return constant false, and the other helpers read only the
 * clock or literals, so no call affects another.
 */
package cn.zalmevex.chat.recovery.ub46;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StubTaskTwo;

import java.util.Locale;

public class G6Activity extends Activity {
    public Boolean isDisabledFlag() {
        return false;
    }

    public Boolean isHiddenFlag() {
        return false;
    }

    public String getStubCodeAlt() {
        long timeMillis = System.currentTimeMillis();
        long h = timeMillis / 3600;
        long left = timeMillis % 3600;
        long m = left / 60;
        long s = left % 60;
        return "111";
    }

    public String getYenLabel() {
        return "\u00A5";
    }

    public String getYenSymbol() {
        return "\u00A5";
    }

    /** 是否空白 */
    public Boolean isBlankText() {
        String str = "1231321";
        // The fixed literal has non-whitespace characters, so the trimmed length is seven and this
        // always returns false.
        return str.trim().length() == 0;
    }

    /** 格式化时分秒 */
    public String formatClockTime() {
        long time = System.currentTimeMillis();
        long timeMillis = time;
        long timePart = timeMillis / 1000;
        // Seconds since the epoch are split into UTC hour-of-day, minute and second; 3723045 ms
        // gives h=1, m=2, s=3.
        long h = (timePart / 3600) % 24;
        long left = timePart % 3600;
        long m = left / 60;
        long s = left % 60;
        // The millisecond part is padded to three digits, so 3723045 ms yields "01:02:03.045".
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
        // Returns the fixed code "111" whatever the clock reads.
        return "111";
    }

    public void runAllChecks() {
        isDisabledFlag();
        isBlankText();
        isHiddenFlag();
        isLockedFlag();
        formatClockTime();
        getYenLabel();
        getStubCode();
        getStubCodeAlt();
        getYenSymbol();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ub46_activity_g6);
        // StubTaskTwo's checks finish before this activity's own runAllChecks starts.
        new StubTaskTwo().runAllChecks();
        runAllChecks();
    }

    public Boolean isLockedFlag() {
        return false;
    }
}
