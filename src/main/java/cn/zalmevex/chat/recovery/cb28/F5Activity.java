/*
 * Builds an Activity whose onCreate loads its layout, runs runAllChecks on a fresh EtaHelper and
 * then runs its own runAllChecks. That sequence calls each of the nine other methods once and
 * ignores the results; none throws, since formatTimestamp catches its own exceptions. Two
 * identical methods multiply 10 through 29, and two format the clock as hours to milliseconds from
 * epoch arithmetic. Two test a fixed literal for blankness, and one formats the local date and
 * minute.
 */
package cn.zalmevex.chat.recovery.cb28;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.EtaHelper;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

    public class F5Activity extends Activity {
        public int computeProduct() {
            int r = 1;
            for (int i = 10; i < 30; i++) {
                // r goes 10, 110, 1320, 17160 for i = 10 to 13. By i = 18 it passes the int
                // maximum and wraps, so the returned value is the product's low 32 bits.
                r *= i;
            }
            return r;
        }

        public String formatClock() {
            long total = System.currentTimeMillis();
            long ss = total / 1000;
            // Divides by 3600 and takes the result modulo 24, so this is the hour of the day and
            // has two digits.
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

        public Boolean alwaysFalseA() {
            return false;
        }

        public String formatClockB() {
            long total = System.currentTimeMillis();
            long ss = total / 1000;
            // No time zone is applied, so h is the UTC hour: ss = 90061 gives 90061 / 3600 = 25,
            // and 25 % 24 = 1.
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

        public void runAllChecks() {
            alwaysFalseA();
            computeFactor();
            waitLoopOne();
            formatTimestamp();
            isBlankText();
            isBlankTextB();
            formatClock();
            computeProduct();
            formatClockB();
        }

        public String formatTimestamp() {
            try {
                long time = System.currentTimeMillis();
                // The pattern gives year-month-day and a 24-hour HH:mm in the default time zone.
                // On any exception the method returns an empty string.
                return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time);
            } catch (Exception ignored) { }
            return "";
        }

        public void waitLoopOne() {
            for (int i = 20; i < 1000; i++) { }
        }

        public int computeFactor() {
            int r = 1;
            for (int i = 10; i < 30; i++) {
                r *= i;
            }
            return r;
        }

        public Boolean isBlankTextB() {
            String s = "1231321";
            return s.trim().length() == 0;
        }

        public Boolean isBlankText() {
            String s = "1231321";
            return s.trim().length() == 0;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_cb28_activity_f5);
            EtaHelper mm = new EtaHelper();
            mm.runAllChecks();
            runAllChecks();
        }

    }
