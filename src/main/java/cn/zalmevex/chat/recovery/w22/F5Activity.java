/*
 * Sets this screen's layout, calls runAllChecks on a new ChatCodes, then calls this class's
 * runAllChecks, which invokes each helper once and ignores what they return. Three methods format
 * the current time with the same SimpleDateFormat pattern. Two return false and one returns a
 * constant. None reads or writes a field.
 */
package cn.zalmevex.chat.recovery.w22;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ChatCodes;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;

public class F5Activity extends Activity {
    public void spinIdle() {
        // Counts n from 20 to 999 with an empty body; no value leaves the method.
        for (int n = 20; n < 1000; n++) {
        }
    }

    public String formatTimestampAlt() {
        try {
            long timestamp = System.currentTimeMillis();
            // Format.format accepts the Long as epoch milliseconds and renders it in the default
            // time zone and locale; if formatting throws, the catch returns an empty string.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isFlagOff() {
        boolean flag = false;
        return flag;
    }

    public void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isPlaceholderEmpty() {
        // The trimmed literal has seven characters, so the result is always false.
        return "1231321".trim().length() == 0;
    }

    public void runAllChecks() {
        this.formatTimestampAlt();
        this.spinIdle();
        this.isFlagOff();
        this.describeStatus();
        this.formatStampLocal();
        this.isDisabled();
        this.formatTimestamp();
        // failWithError always throws; its exception is caught here, so isPlaceholderEmpty below it
        // is still reached.
        try {
            this.failWithError();
        } catch (RuntimeException e) {
            // Expected: failWithError always throws.
        }
        this.isPlaceholderEmpty();
    }

    public Boolean isDisabled() {
        boolean flag = false;
        return flag;
    }

    public String formatTimestamp() {
        try {
            long timestamp = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same as formatTimestamp; separate calls read the clock separately and can differ in the
     * minute.
     */
    public String formatStampLocal() {
        try {
            long timestamp = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public String describeStatus() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long remainder = timestamp % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;
        return "111";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_w22_activity_f5);

        new ChatCodes().runAllChecks();
        runAllChecks();
    }
}
