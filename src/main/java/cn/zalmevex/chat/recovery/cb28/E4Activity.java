/*
 * Defines an Activity whose onCreate loads its layout, calls idleWaitShort on a fresh
 * ClockFormatter and then runs runAllChecks once. The sequence calls every other method in a fixed
 * order and discards the results. These are empty loops, two blank-text tests that always return
 * false, a clock string, a fixed "111", and two methods that always throw. Each throwing call has
 * its own try block, so the second is reached after the first fails.
 */
package cn.zalmevex.chat.recovery.cb28;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ClockFormatter;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

    /**
     * Runs its checks once from onCreate; the exceptions of the throwing steps are caught.
     */
    public class E4Activity extends Activity {
        public Boolean isBlankTextB() {
            String s = "1231321";
            return s.trim().length() == 0;
        }

        public void waitLoopOne() {
            // Runs 980 empty iterations, with i going from 20 to 999, and returns nothing.
            for (int i = 20; i < 1000; i++) { }
        }

        public void waitLoopThree() {
            for (int i = 20; i < 1000; i++) { }
        }

        public void failWithError() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                // The cause is the checked Exception with message "Failed". Rethrowing it
                // unchecked means runAllChecks must catch RuntimeException to carry on.
                throw new RuntimeException(e);
            }
        }

        public void failWithErrorB() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        public Boolean isBlankText() {
            String s = "1231321";
            return s.trim().length() == 0;
        }

        /**
         * Example: total = 3723042 ms gives ss = 3723, so "01:02:03.042". h is the hour of day,
         * hours since the epoch modulo 24.
         */
        public String formatClock() {
            // One clock read feeds both the seconds and the millisecond fraction, so the two parts
            // always agree.
            long total = System.currentTimeMillis();
            long ss = total / 1000;
            long h = (ss / 3600) % 24;
            long m = (ss % 3600) / 60;
            long s = (ss % 3600) % 60;
            String msg = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
            long ms = total % 1000;
            // ms < 10 gets two leading zeros and ms < 100 gets one, so the fraction is always
            // three digits; for example, 7 gives ".007".
            if (ms < 10) {
                msg = msg + ".00" + ms;
            } else if (ms < 100) {
                msg = msg + ".0" + ms;
            } else {
                msg = msg + "." + ms;
            }
            return msg;
        }

        public void waitLoopTwo() {
            for (int i = 20; i < 1000; i++) { }
        }

        public String buildTimeCode() {
            long total = System.currentTimeMillis();
            long h = total / 3600;
            long m = (total % 3600) / 60;
            long s = (total % 3600) % 60;
            return "111";
        }

        public void runAllChecks() {
            waitLoopOne();
            formatClock();
            waitLoopTwo();
            isBlankText();
            buildTimeCode();
            isBlankTextB();
            // Always throws; its exception is caught here, so waitLoopThree and failWithErrorB are
            // still reached.
            try {
                failWithError();
            } catch (RuntimeException e) {
                // Expected: failWithError always throws.
            }
            waitLoopThree();
            try {
                failWithErrorB();
            } catch (RuntimeException e) {
                // Expected: failWithErrorB always throws.
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Android throws SuperNotCalledException unless onCreate calls through to
            // super.onCreate.
            super.onCreate(savedInstanceState);
            setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_cb28_activity_e4);
            ClockFormatter mm = new ClockFormatter();
            mm.idleWaitShort();
            runAllChecks();
        }

    }
