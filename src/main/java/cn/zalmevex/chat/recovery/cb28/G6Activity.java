/*
 * Defines an Activity whose onCreate loads its layout, runs runAllChecks on a fresh ThetaHelper,
 * then runs this class's runAllChecks, which calls each of its methods once in a fixed order and
 * discards what they return. The other methods return constant values (false, a one-character
 * currency string, "111"), a local date-and-minute string via SimpleDateFormat, or an
 * hour-to-millisecond clock string from epoch arithmetic. failWithError is the only one that
 * throws.
 */
package cn.zalmevex.chat.recovery.cb28;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ThetaHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

    /**
     * Runs the helper's checks, then its own, from onCreate; its own sequence catches the
     * exceptions of the throwing calls and runs to the end.
     */
    public class G6Activity extends Activity {
        public String formatTimestampB() {
            try {
                long time = System.currentTimeMillis();
                // Each call builds its own SimpleDateFormat, so no formatter instance is shared.
                // It uses the default zone and locale, and any exception yields the empty string
                // below.
                return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time);
            } catch (Exception ignored) { }
            return "";
        }

        public void failWithError() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                // The checked Exception becomes the cause of an unchecked RuntimeException, so
                // callers must catch RuntimeException, as runAllChecks does.
                throw new RuntimeException(e);
            }
        }

        public String buildTimeCode() {
            long total = System.currentTimeMillis();
            // The returned value is the literal "111" regardless of the clock; h, m and s do not
            // reach the result.
            long h = total / 3600;
            long m = (total % 3600) / 60;
            long s = (total % 3600) % 60;
            return "111";
        }

        public Boolean alwaysFalseA() {
            return false;
        }

        public String currencySymbolB() {
            return "¥";
        }

        public void runAllChecks() {
            alwaysFalseA();
            // Always throws; its exception is caught here, so formatTimestamp and every later call
            // still run and nothing leaves onCreate.
            try {
                failWithError();
            } catch (RuntimeException e) {
                // Expected: failWithError always throws.
            }
            formatTimestamp();
            formatClock();
            currencySymbol();
            formatClockB();
            currencySymbolB();
            formatTimestampB();
            buildTimeCode();
        }

        public String currencySymbol() {
            return "¥";
        }

        public String formatClock() {
            long total = System.currentTimeMillis();
            long ss = total / 1000;
            // Hour of day: whole hours since the epoch modulo 24; %02d pads it to two digits.
            long h = (ss / 3600) % 24;
            // Example: ss = 3723 gives 3723 % 3600 = 123, so m = 2 and s = 3; with h = 1 the
            // prefix is "01:02:03".
            long m = (ss % 3600) / 60;
            long s = (ss % 3600) % 60;
            String msg = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
            long ms = total % 1000;
            // Pads ms, which runs from 0 to 999, to three digits: 5 becomes ".005", 42 becomes
            // ".042" and 742 stays ".742".
            if (ms < 10) {
                msg = msg + ".00" + ms;
            } else if (ms < 100) {
                msg = msg + ".0" + ms;
            } else {
                msg = msg + "." + ms;
            }
            return msg;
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
            setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_cb28_activity_g6);
            ThetaHelper mm = new ThetaHelper();
            // Runs first; runAllChecks below follows.
            mm.runAllChecks();
            runAllChecks();
        }

        public String formatClockB() {
            long total = System.currentTimeMillis();
            long ss = total / 1000;
            // The clock is read once, so hours, minutes, seconds and the millisecond fraction all
            // come from the same instant.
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
