/*
 * Defines an Activity whose onCreate loads its layout, runs runAllChecks on a fresh DeltaHelper,
 * then runs this class's runAllChecks. That sequence calls each own method once and discards the
 * results. failWithError and failWithErrorB always throw a RuntimeException, and each is caught in
 * its own try block, so the first failure does not skip the second call. The remaining methods
 * return constants or a product of integers and do not throw.
 */
package cn.zalmevex.chat.recovery.cb28;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DeltaHelper;
import cn.zalmevex.chat.recovery.R;

    public class C2Activity extends Activity {
        public void failWithErrorB() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                // Wrapping the checked Exception in a RuntimeException lets the method declare no
                // throws clause. The original is kept as the cause, with message "Failed".
                throw new RuntimeException(e);
            }
        }

        public String buildTimeToken() {
            long total = System.currentTimeMillis();
            long h = total / 3600;
            long m = (total % 3600) / 60;
            long s = (total % 3600) % 60;
            return "111";
        }

        public int computeProduct() {
            int r = 1;
            for (int i = 10; i < 30; i++) {
                r *= i;
            }
            return r;
        }

        public void failWithError() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        public void waitLoopOne() {
            for (int i = 20; i < 1000; i++) { }
        }

        public void runAllChecks() {
            computeProduct();
            alwaysFalseA();
            // failWithError always throws; its exception is caught here, so waitLoopOne and
            // everything after it in this method still run.
            try {
                failWithError();
            } catch (RuntimeException e) {
                // Expected: failWithError always throws.
            }
            waitLoopOne();
            // This call needs its own try block: in one shared block, the earlier throw would skip
            // waitLoopOne and this call.
            try {
                failWithErrorB();
            } catch (RuntimeException e) {
                // Expected: failWithErrorB always throws.
            }
            buildTimeToken();
            currencySymbol();
            buildTimeCode();
            isBlankText();
        }

        public String buildTimeCode() {
            long total = System.currentTimeMillis();
            long h = total / 3600;
            long m = (total % 3600) / 60;
            long s = (total % 3600) % 60;
            return "111";
        }

        public Boolean alwaysFalseA() {
            return false;
        }

        public Boolean isBlankText() {
            String s = "1231321";
            // The literal has no surrounding whitespace, so the length after trim is 7 and the
            // result is always false.
            return s.trim().length() == 0;
        }

        public String currencySymbol() {
            return "¥";
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_cb28_activity_c2);
            DeltaHelper mm = new DeltaHelper();
            // Runs before runAllChecks.
            mm.runAllChecks();
            runAllChecks();
        }

    }
