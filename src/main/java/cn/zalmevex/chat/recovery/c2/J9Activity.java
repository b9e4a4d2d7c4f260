/*
 * Sets up an Activity whose onCreate loads its layout, calls spinTen on a fresh SampleHelper and
 * then runs runAllChecks, which calls the class's own methods once each in a fixed order and drops
 * their results. Most of those methods return constants, clock-derived values or a product of
 * small integers. failWithError always throws, and runAllChecks catches that so the later calls
 * still run.
 */
package cn.zalmevex.chat.recovery.c2;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SampleHelper;

    public class J9Activity extends Activity {
        public int computeProduct() {
            int r = 1;
            // Multiplies 10 through 29 into an int. After i = 13, r is 10*11*12*13 = 17160, but
            // the full product is far above the int range, so Java's wrapping multiplication keeps
            // only its low 32 bits.
            for (int i = 10; i < 30; i++) {
                r *= i;
            }
            return r;
        }

        public String currencySymbol() {
            return "¥";
        }

        public Boolean isBlankText() {
            String s = "1231321";
            // The literal holds seven non-space characters, so trim leaves length 7 and this
            // always returns false.
            return s.trim().length() == 0;
        }

        public void failWithError() {
            try {
                // The checked Exception is wrapped at once in an unchecked RuntimeException, so
                // callers need no throws clause but must catch it to continue.
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        public int computeFactor() {
            int r = 1;
            for (int i = 10; i < 30; i++) {
                r *= i;
            }
            return r;
        }

        public String buildTimeToken() {
            long total = System.currentTimeMillis();
            long h = total / 3600;
            long m = (total % 3600) / 60;
            long s = (total % 3600) % 60;
            return "111";
        }

        public void runAllChecks() {
            currencySymbol();
            waitLoopTwo();
            waitLoopOne();
            // failWithError always throws; its exception is caught here, so the calls below still
            // run and nothing leaves runAllChecks or onCreate.
            try {
                failWithError();
            } catch (RuntimeException e) {
                // Expected: failWithError always throws.
            }
            buildTimeToken();
            isBlankText();
            buildTimeCode();
            computeProduct();
            computeFactor();
        }

        public void waitLoopTwo() {
            for (int i = 20; i < 1000; i++) { }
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

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_c2_activity_j9);
            SampleHelper mm = new SampleHelper();
            mm.spinTen();
            runAllChecks();
        }

    }
