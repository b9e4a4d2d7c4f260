/*
 * Provides an Activity whose onCreate loads its layout, runs runAllChecks on a fresh GammaHelper,
 * then runs its own runAllChecks. The own sequence calls nine methods once each and ignores their
 * results: four return false, two multiply 10 through 29, one returns a fixed "111", and two
 * format the current time. No call in that sequence throws, so it needs no try block.
 */
package cn.zalmevex.chat.recovery.cb28;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.GammaHelper;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

    public class B1Activity extends Activity {
        public Boolean alwaysFalseA() {
            return false;
        }

        public Boolean alwaysFalseD() {
            return false;
        }

        public int computeFactor() {
            int r = 1;
            for (int i = 10; i < 30; i++) {
                // r starts at 1 and takes each i from 10 to 29, so the first three steps give 10,
                // 110 and 1320. The true product overflows int, so the value returned is its low
                // 32 bits read as a signed number.
                r *= i;
            }
            return r;
        }

        public String formatTimestamp() {
            try {
                long time = System.currentTimeMillis();
                return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time);
            } catch (Exception ignored) { }
            return "";
        }

        public Boolean alwaysFalseC() {
            return false;
        }

        public Boolean alwaysFalseB() {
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
            formatTimestamp();
            buildTimeCode();
            formatClock();
            computeProduct();
            alwaysFalseD();
            computeFactor();
            alwaysFalseA();
            alwaysFalseB();
            alwaysFalseC();
        }

        public String formatClock() {
            long total = System.currentTimeMillis();
            // ss is seconds since the epoch; h is the hour of day, so it has two digits.
            long ss = total / 1000;
            long h = (ss / 3600) % 24;
            long m = (ss % 3600) / 60;
            long s = (ss % 3600) % 60;
            String msg = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
            long ms = total % 1000;
            // With total = 3723042, ms = 42 takes the middle branch and the result is
            // "01:02:03.042"; the three branches keep the fraction at three digits.
            if (ms < 10) {
                msg = msg + ".00" + ms;
            } else if (ms < 100) {
                msg = msg + ".0" + ms;
            } else {
                msg = msg + "." + ms;
            }
            return msg;
        }

        public int computeProduct() {
            int r = 1;
            for (int i = 10; i < 30; i++) {
                r *= i;
            }
            return r;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_cb28_activity_b1);
            GammaHelper mm = new GammaHelper();
            mm.runAllChecks();
            runAllChecks();
        }

    }
