/*
 * Sets up an Activity whose onCreate loads its layout, calls spinIdleShort on a fresh MiscChecks
 * and then runs runAllChecks. That method calls each of the class's other methods once, in order,
 * and discards the results. Only failWithError throws, and its RuntimeException is caught inside
 * the sequence.
 */
package cn.zalmevex.chat.recovery.cb28;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.MiscChecks;
import cn.zalmevex.chat.recovery.R;

    public class D3Activity extends Activity {
        public String buildTimeCode() {
            long total = System.currentTimeMillis();
            // The returned string is always "111"; the clock reading and the h, m, s divisions do
            // not change it.
            long h = total / 3600;
            long m = (total % 3600) / 60;
            long s = (total % 3600) % 60;
            return "111";
        }

        public void waitLoopOne() {
            for (int i = 20; i < 1000; i++) { }
        }

        public void waitLoopTwo() {
            for (int i = 20; i < 1000; i++) { }
        }

        public Boolean alwaysFalseB() {
            return false;
        }

        public Boolean isBlankText() {
            String s = "1231321";
            return s.trim().length() == 0;
        }

        public void runAllChecks() {
            isBlankText();
            // This call always throws; its exception is caught here, so the calls after it still
            // run and nothing escapes onCreate.
            try {
                failWithError();
            } catch (RuntimeException e) {
                // Expected: failWithError always throws.
            }
            isBlankTextB();
            buildTimeCode();
            waitLoopOne();
            alwaysFalseB();
            computeProduct();
            alwaysFalseA();
            waitLoopTwo();
        }

        public Boolean isBlankTextB() {
            String s = "1231321";
            return s.trim().length() == 0;
        }

        public void failWithError() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        public int computeProduct() {
            int r = 1;
            for (int i = 10; i < 30; i++) {
                // Int multiplication wraps on overflow. After i = 17, r is 980179200, and
                // multiplying by 18 passes the int maximum, so the result is the true product's
                // low 32 bits.
                r *= i;
            }
            return r;
        }

        public Boolean alwaysFalseA() {
            return false;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Android throws SuperNotCalledException if onCreate does not call through to
            // super.onCreate.
            super.onCreate(savedInstanceState);
            setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_cb28_activity_d3);
            MiscChecks mm = new MiscChecks();
            mm.spinIdleShort();
            runAllChecks();
        }

    }
