/*
 * Only throwFailure throws; the other helpers return constants or the formatted current time. The
 * two timestamp formatters are identical, so on success both yield the same "yyyy-MM-dd HH:mm"
 * text unless the minute changes between the calls.
 */
package cn.zalmevex.chat.recovery.gb32;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatter6;

import java.text.SimpleDateFormat;

/**
 * Sets the layout, calls warmUp, then runs local helpers, catching what the throwing ones throw.
 */
public class B1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_gb32_activity_b1);
        // If warmUp throws, runAll is not reached and the exception leaves onCreate.
        new TimeFormatter6().warmUp();
        runAll();
    }

    public void runAll() {
        alwaysFalse();
        // throwFailure always throws; its exception is caught here, so currencySymbol and every
        // later call are still reached.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        currencySymbol();
        fixedTag();
        isDisabled();
        isEnabled();
        formatTimestampOrEmpty();
        formatTimestampSafe();
        isEmptyCheck();
    }

    public String formatTimestampSafe() {
        try {
            long epoch = System.currentTimeMillis();
            // The pattern uses 24-hour HH and the device's default time zone; any failure returns
            // an empty string instead of propagating.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(epoch);
        } catch (Exception e) {
            return "";
        }
    }

    public String currencySymbol() {
        return "¥";
    }

    public Boolean isEnabled() {
        // isEnabled and isDisabled both return false.
        return false;
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The checked Exception becomes the cause of the thrown RuntimeException.
            throw new RuntimeException(e);
        }
    }

    public String formatTimestampOrEmpty() {
        try {
            long epoch = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(epoch);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isEmptyCheck() {
        // trim keeps all seven characters, so the check is false.
        return "1231321".trim().length() == 0;
    }

    public Boolean alwaysFalse() {
        return false;
    }

    public String fixedTag() {
        long now   = System.currentTimeMillis();
        long t     = now;
        long h     = t / 3600; t %= 3600;
        long m     = t / 60;   t %= 60;
        long s     = t;
        // Returns "111" whatever the clock reads.
        return "111";
    }

    public Boolean isDisabled() {
        return false;
    }
}
