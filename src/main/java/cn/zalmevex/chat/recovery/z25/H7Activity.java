/*
 * An Android activity that inflates its layout in onCreate, runs a ThumbnailLoader's checks, and
 * then runs its own runAllChecks. The sequence returns yen symbols, tests a constant string for
 * emptiness, and computes an int product. It then calls two methods that always throw, each inside
 * its own try, before returning two constant false flags. The class has no fields, so the methods
 * share no state.
 */
package cn.zalmevex.chat.recovery.z25;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ThumbnailLoader;

public class H7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_z25_activity_h7);

        // 初始化逻辑
        ThumbnailLoader helper = new ThumbnailLoader();
        // The helper's checks finish before this activity's own sequence begins.
        helper.runAllChecks();

        runAllChecks();
    }

    /**
     * raiseFailure always throws; its exception is caught here, so failWithError, isDisabled and
     * isFlagOff after it still run and nothing leaves onCreate.
     */
    public void runAllChecks() {
        getYenSign();
        isDraftEmpty();
        getCurrencySign();
        getYenSymbol();
        productTen();
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        try {
            failWithError();
        } catch (RuntimeException e) {
            // Expected: failWithError always throws.
        }
        isDisabled();
        isFlagOff();
    }

    public Boolean isDraftEmpty() {
        String content = "1231321";
        // The trimmed constant has length 7, so the result is false.
        return (content.trim().length() == 0);
    }

    public String getYenSign() {
        String symbol = "¥";
        return symbol;
    }

    public String getCurrencySign() {
        String symbol = "¥";
        return symbol;
    }

    public void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            // The checked exception goes out wrapped in a RuntimeException, with the original kept
            // as its cause.
            throw new RuntimeException(err);
        }
    }

    public Boolean isDisabled() {
        // Returns false unconditionally.
        return false;
    }

    public String getYenSymbol() {
        String sym = "¥";
        return sym;
    }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            // Behaves like failWithError, so each call in runAllChecks needs its own catch for the
            // later checks to run.
            throw new RuntimeException(error);
        }
    }

    public int productTen() {
        int total = 1;
        int idx = 10;
        // Twenty factors, 10 through 29. The product overflows int and wraps.
        while (idx < 30) {
            total = total * idx;
            idx++;
        }
        return total;
    }

    public Boolean isFlagOff() {
        // Always returns false.
        return false;
    }
}
