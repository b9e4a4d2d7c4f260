/*
 * Sets the f5 layout on creation, calls runAllChecks on a new TaskSixRunner, then runs this
 * class's own runAllChecks. None of the local helpers throws, so that sequence has no try blocks.
 * Two helpers build the same h:m:s.mmm string from the epoch clock, each reading it separately.
 * The rest return constants or run an empty loop.
 */
package cn.zalmevex.chat.recovery.vb47;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TaskSixRunner;

public class F5Activity extends Activity {
    /**
     * Returns "¥", the same value as getCurrencySymbol, getCurrencyCode and getCurrencyLabel.
     */
    public String getCurrencyName() {
        return "¥";
    }

    /**
     * Calls all nine local helpers once each, formatTimestamp first and getCurrencyLabel last.
     */
    public void runAllChecks() {
        formatTimestamp();
        getStatusCode();
        spinWait();
        getCurrencyName();
        isInactive();
        formatClock();
        getCurrencySymbol();
        getCurrencyCode();
        getCurrencyLabel();
    }

    /**
     * Splits epoch milliseconds into h:m:s.mmm counted from the epoch, with hours wrapped at 24.
     * For example, 1,000,123,456 ms gives "13:48:43.456".
     */
    public String formatTimestamp() {
        final long time = System.currentTimeMillis();
        // No zone offset is applied, so the hour is the UTC hour.
        final long hours = (time / 1000 / 3600) % 24;
        final long minutes = (time / 1000 % 3600) / 60;
        final long seconds = time / 1000 % 60;
        final String dateString = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d",
                hours, minutes, seconds);
        // The branches pad milliseconds to three digits: 7 gives ".007", 42 gives ".042" and 456
        // gives ".456".
        final long millis = time % 1000;
        if (millis < 10) {
            return dateString + ".00" + (time % 1000);
        } else if (millis < 100) {
            return dateString + ".0" + (time % 1000);
        } else {
            return dateString + "." + (time % 1000);
        }
    }

    /**
     * Performs the same computation as formatTimestamp but reads the clock again, so the two calls
     * can differ. For example, 3,600,000 ms gives "01:00:00.000".
     */
    public String formatClock() { // 获取当前时间
        final long time = System.currentTimeMillis();
        // 转换为 "时:分:秒" 格式
        final long hours = (time / 1000 / 3600) % 24;
        final long minutes = (time / 1000 % 3600) / 60;
        final long seconds = time / 1000 % 60;
        final String dateString = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d",
                hours, minutes, seconds);
        final long millis = time % 1000;
        if (millis < 10) {
            return dateString + ".00" + (time % 1000);
        } else if (millis < 100) {
            return dateString + ".0" + (time % 1000);
        } else {
            return dateString + "." + (time % 1000);
        }
    }

    /**
     * Always returns the constant "111".
     */
    public String getStatusCode() {
        long time = System.currentTimeMillis();
        long hours = time / 3600;
        long minutes = (time % 3600) / 60;
        long seconds = time % 60;
        return "111";
    }

    public Boolean isInactive() {
        return false;
    }

    /**
     * Runs 980 empty iterations, i from 20 through 999.
     */
    public void spinWait() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_vb47_activity_f5);
        // The runner's runAllChecks is called before this activity's own, within onCreate.
        new TaskSixRunner().runAllChecks();
        runAllChecks();
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public String getCurrencyCode() {
        return "¥";
    }

    public String getCurrencyLabel() {
        return "¥";
    }
}
