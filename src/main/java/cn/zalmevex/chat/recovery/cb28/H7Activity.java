/*
 * Sets up an Activity whose onCreate loads its layout, calls busyWaitShort on a fresh MiscUtils5
 * and then runs runAllChecks, which calls the nine other methods once each and discards the
 * results. Two methods format the local date and minute with SimpleDateFormat, two build an
 * hour-to-millisecond string from epoch arithmetic, and the rest return fixed values. None of them
 * lets an exception escape, so the sequence needs no try block.
 */
package cn.zalmevex.chat.recovery.cb28;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.MiscUtils5;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

    public class H7Activity extends Activity {
        public Boolean alwaysFalseB() {
            return false;
        }

        public String formatTimestampB() {
            try {
                long time = System.currentTimeMillis();
                // Uses the default time zone and locale with a 24-hour HH:mm, and format takes the
                // long as a Number. Any exception falls through to the empty string below.
                return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time);
            } catch (Exception ignored) { }
            return "";
        }

        public Boolean alwaysFalseA() {
            return false;
        }

        public String buildTimeCode() {
            long total = System.currentTimeMillis();
            long h = total / 3600;
            long m = (total % 3600) / 60;
            long s = (total % 3600) % 60;
            return "111";
        }

        public void runAllChecks() {
            currencySymbol();
            formatTimestamp();
            isBlankText();
            alwaysFalseA();
            buildTimeCode();
            formatClock();
            formatTimestampB();
            alwaysFalseB();
            formatClockB();
        }

        public String formatTimestamp() {
            try {
                long time = System.currentTimeMillis();
                return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time);
            } catch (Exception ignored) { }
            return "";
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_cb28_activity_h7);
            MiscUtils5 mm = new MiscUtils5();
            mm.busyWaitShort();
            runAllChecks();
        }

        public String formatClockB() {
            long total = System.currentTimeMillis();
            // ss is seconds since the epoch; h is the hour of day, so it has two digits.
            long ss = total / 1000;
            // h is the UTC hour, as no zone is applied: ss = 90061 gives 25 hours, and 25 % 24 =
            // 1, so the string starts "01:01:01".
            long h = (ss / 3600) % 24;
            long m = (ss % 3600) / 60;
            long s = (ss % 3600) % 60;
            String msg = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
            long ms = total % 1000;
            // The branches pad ms to three digits: 7 gives ".007", 42 gives ".042" and 742 gives
            // ".742".
            if (ms < 10) {
                msg = msg + ".00" + ms;
            } else if (ms < 100) {
                msg = msg + ".0" + ms;
            } else {
                msg = msg + "." + ms;
            }
            return msg;
        }

        public Boolean isBlankText() {
            String s = "1231321";
            // Seven non-space characters survive trim, so the length is 7 and the result is always
            // false.
            return s.trim().length() == 0;
        }

        public String currencySymbol() {
            return "¥";
        }

        public String formatClock() {
            long total = System.currentTimeMillis();
            long ss = total / 1000;
            long h = (ss / 3600) % 24;
            long m = (ss % 3600) / 60;
            long s = (ss % 3600) % 60;
            String msg = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
            long ms = total % 1000;
            if (ms < 10) {
                msg = msg + ".00" + ms;
            } else if (ms < 100) {
                msg = msg + ".0" + ms;
            } else {
                msg = msg + "." + ms;
            }
            return msg;
        }

    }
