/*
 * Runs a fixed batch of helpers when the screen is created: onCreate sets the layout, runs
 * StubTaskThree's checks, then runAllChecks. Each helper is called once and its result is dropped.
 * throwTestError is the only helper that throws, and runAllChecks catches its RuntimeException. Of
 * the two time formatters, formatClockTime works in UTC from raw millisecond arithmetic, while
 * formatCurrentDate uses the device's default time zone and locale.
 */
package cn.zalmevex.chat.recovery.ub46;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StubTaskThree;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class H7Activity extends Activity {
    public Boolean isBlankText() {
        String str = "1231321";
        return str.trim().length() == 0;
    }

    public String formatCurrentDate() {
        String timeStr = "";
        try {
            long time = System.currentTimeMillis();
            // The pattern gives year-month-day then 24-hour hour and minute. The formatter uses
            // the default locale and time zone, and format receives the long boxed as a Number.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            long realTime = time;
            timeStr = format.format(realTime);
        } catch (Exception e) {
            // Any exception while formatting yields the empty string rather than propagating.
            timeStr = "";
        }
        return timeStr;
    }

    /**
     * Order matters: throwTestError always throws; its exception is caught here, so the calls after
     * it here still run.
     */
    public void runAllChecks() {
        isDisabledFlag();
        isHiddenFlag();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        formatClockTime();
        idleWait();
        getStubCode();
        productOfRange();
        formatCurrentDate();
        isBlankText();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ub46_activity_h7);
        new StubTaskThree().runAllChecks();
        runAllChecks();
    }

    public Boolean isDisabledFlag() {
        return false;
    }

    public int productOfRange() {
        int product = 1;
        for (int v = 10; v < 30; v++) {
            // int multiplication wraps once the product passes 2147483647, first at v=18, so the
            // returned value is the wrapped 32-bit result.
            product *= v;
        }
        return product;
    }

    public Boolean isHiddenFlag() {
        return false;
    }

    public String getStubCode() {
        long timeMillis = System.currentTimeMillis();
        long h = timeMillis / 3600;
        long left = timeMillis % 3600;
        long m = left / 60;
        long s = left % 60;
        return "111";
    }

    public void idleWait() {
        for (int i = 20; i < 1000; i++) ;
    }

    public String formatClockTime() {
        long time = System.currentTimeMillis();
        long timeMillis = time;
        long timePart = timeMillis / 1000;
        // Hours are whole epoch seconds mod 24, so 3723045 ms gives 01:02:03 in UTC, and the
        // padded millisecond part makes it "01:02:03.045".
        long h = (timePart / 3600) % 24;
        long left = timePart % 3600;
        long m = left / 60;
        long s = left % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s)
                + "."
                + ((time % 1000) < 10 ? "00" + (time % 1000) :
                ((time % 1000) < 100 ? "0" + (time % 1000) :
                        (time % 1000)));
    }

    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The checked Exception is wrapped so callers get an unchecked RuntimeException whose
            // cause carries the message "Failed".
            throw new RuntimeException(e);
        }

    }
}
