/*
 * Builds an Activity whose onCreate loads its layout, calls spin on a fresh DebugUtils and then
 * runs runAllChecks, which calls each of the class's other methods once, in a fixed order,
 * discarding every result. The methods format the current time in two ways. Four identical ones
 * render the local date and time to the minute with SimpleDateFormat, and formatClock builds an
 * hour-minute-second-millisecond string from epoch arithmetic. None of them lets an exception out
 * of the sequence.
 */
package cn.zalmevex.chat.recovery.cb28;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DebugUtils;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

    public class A0Activity extends Activity {
        public String formatTimestampB() {
            try {
                long time = System.currentTimeMillis();
                // SimpleDateFormat uses the device's default time zone and locale, and format
                // accepts the long as a Number. Any exception falls through to the empty-string
                // return.
                return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time);
            } catch (Exception ignored) { }
            return "";
        }

        public String formatClock() {
            long total = System.currentTimeMillis();
            long ss = total / 1000;
            // h is the hour of the day (hours since the epoch modulo 24), so %02d gives two digits.
            long h = (ss / 3600) % 24;
            // Example: total = 90061005 ms gives ss = 90061, h = 25 % 24 = 1, m = 61 / 60 = 1 and
            // s = 1, so "01:01:01" before the millisecond suffix.
            long m = (ss % 3600) / 60;
            long s = (ss % 3600) % 60;
            String msg = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
            long ms = total % 1000;
            // ms is 0 to 999, and the branches pad it to three digits, so 5 becomes ".005", 42
            // becomes ".042" and 742 stays ".742".
            if (ms < 10) {
                msg = msg + ".00" + ms;
            } else if (ms < 100) {
                msg = msg + ".0" + ms;
            } else {
                msg = msg + "." + ms;
            }
            return msg;
        }

        public void waitLoopOne() {
            for (int i = 20; i < 1000; i++) { }
        }

        public String buildTimeCode() {
            long total = System.currentTimeMillis();
            long h = total / 3600;
            long m = (total % 3600) / 60;
            long s = (total % 3600) % 60;
            return "111";
        }

        public String formatTimestamp() {
            try {
                long time = System.currentTimeMillis();
                return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time);
            } catch (Exception ignored) { }
            return "";
        }

        public String formatTimestampC() {
            try {
                long time = System.currentTimeMillis();
                return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time);
            } catch (Exception ignored) { }
            return "";
        }

        public String currencySymbol() {
            return "¥";
        }

        public void waitLoopTwo() {
            for (int i = 20; i < 1000; i++) { }
        }

        public String formatTimestampAlt() {
            try {
                long time = System.currentTimeMillis();
                return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time);
            } catch (Exception ignored) { }
            return "";
        }

        public void runAllChecks() {
            buildTimeCode();
            waitLoopOne();
            formatTimestampB();
            formatClock();
            formatTimestampC();
            waitLoopTwo();
            formatTimestamp();
            formatTimestampAlt();
            currencySymbol();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_cb28_activity_a0);
            DebugUtils mm = new DebugUtils();
            mm.spin();
            runAllChecks();
        }

    }
