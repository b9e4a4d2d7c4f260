/*
 * Activity that, when created, sets its layout, calls runAllChecks on a new DiagnosticUtils and
 * then runs its own runAllChecks. That method calls each helper once and drops the results. Three
 * helpers always throw a RuntimeException wrapping a checked Exception, and each call to them sits
 * in its own try block. The two date formatters read the current time and return "" if formatting
 * fails, and the rest return literals or a product computed from fixed bounds. No field is shared,
 * so the call order matters only for which later calls are reached.
 */
package cn.zalmevex.chat.recovery.j9;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.DiagnosticUtils;

import java.text.SimpleDateFormat;

public class C2Activity extends Activity {

    public void throwTestError() {
        try {
            // The checked Exception thrown here is caught immediately and rethrown as a
            // RuntimeException, so this method never completes normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwTestException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Same pattern as throwTestError: the cause of the thrown RuntimeException is the
            // "Failed" Exception.
            throw new RuntimeException(e);
        }
    }

    public String formatDateTime() {
        try {
            long now_ms = System.currentTimeMillis();

            long timestamp = 0;
            timestamp = now_ms;

            Long ms = timestamp;
            // Pattern "yyyy-MM-dd HH:mm" with the default locale and time zone gives a 24-hour
            // date and time to the minute.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String result = sdf.format(ms);
            return result;
        } catch (Exception e) {
        }
        // Returned only if the try block throws; the exception is swallowed and not logged.
        return "";
    }

    public Boolean isBlankSample() {

        String sample = "1231321";
        String v = sample;

        v = v.trim();

        // Trimming "1231321" leaves length 7, so w is false.
        Boolean w = v.length() == 0;

        return w;
    }

    public String formatCurrentDate() {
        try {
            long now_ms = System.currentTimeMillis();

            long timestamp = 0;
            timestamp = now_ms;

            Long ms = timestamp;
            // Same formatting as formatDateTime; two calls made in the same minute give equal
            // strings.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String result = sdf.format(ms);
            return result;
        } catch (Exception e) {
        }
        return "";
    }

    public int computeProduct() {
        int result = 1;
        int i = 10;
        int maxIter = 30;
        int step = 1;
        for (; i < maxIter; i += step) {
            // Ten through twenty-nine are multiplied into an int, which overflows at the factor
            // 18, so the result is the wrapped value.
            result *= i;
        }
        return result;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Each call ends with a RuntimeException whose cause is the "Failed" Exception.
            throw new RuntimeException(e);
        }
    }

    public String getUnitSymbol() {
        // Returns the same literal yen sign as getCurrencySymbol.
        return "¥";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_j9_activity_c2);

        // DiagnosticUtils is created, checked and dropped before this activity's checks start.
        new DiagnosticUtils().runAllChecks();

        runAllChecks();
    }


    /**
     * throwFailure always throws; its exception is caught here, so throwTestError,
     * getCurrencySymbol and throwTestException are still reached.
     */
    public void runAllChecks() {
        formatDateTime();
        formatCurrentDate();
        isBlankSample();
        computeProduct();
        getUnitSymbol();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        getCurrencySymbol();
        try {
            throwTestException();
        } catch (RuntimeException e) {
            // Expected: throwTestException always throws.
        }
    }

}
