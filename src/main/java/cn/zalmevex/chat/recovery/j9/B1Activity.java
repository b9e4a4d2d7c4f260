/*
 * Activity that, when created, sets its layout, calls runAllChecks on a new DataMigrator and then
 * runs its own runAllChecks, which calls each helper once and drops the results. The helpers share
 * no fields and work only on literals or the current clock. None of them is wrapped in a try block
 * here, and formatDateTime catches its own exceptions.
 */
package cn.zalmevex.chat.recovery.j9;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.DataMigrator;

import java.text.SimpleDateFormat;

public class B1Activity extends Activity {

    public Boolean isBlankSample() {

        // The literal "1231321" trims to seven characters, so the length test fails and this
        // returns false.
        String sample = "1231321";
        String v = sample;

        v = v.trim();

        Boolean w = v.length() == 0;

        return w;
    }

    public String formatDateTime() {
        try {
            long now_ms = System.currentTimeMillis();

            long timestamp = 0;
            timestamp = now_ms;

            Long ms = timestamp;
            // SimpleDateFormat uses the device's default locale and time zone, so the text depends
            // on device settings; the pattern gives a 24-hour clock to the minute.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // DateFormat.format accepts a Number and reads it as epoch milliseconds, so the boxed
            // Long works here.
            String result = sdf.format(ms);
            return result;
        } catch (Exception e) {
        }
        // Reached only when formatting throws inside the try, and callers then get an empty string
        // instead of an exception.
        return "";
    }

    public String getStatusCode() {
        long now_ms = System.currentTimeMillis();
        long h = now_ms / 3600;
        long rest = now_ms % 3600;
        long m = rest / 60;
        long s = rest % 60;
        // Returns "111" however the clock values above come out.
        return "111";
    }

    public Boolean isActive() {
        return false;
    }

    public int computeProduct() {
        int result = 1;
        int i = 10;
        int maxIter = 30;
        int step = 1;
        // i starts at 10 outside the loop header and steps to 29, so twenty factors are multiplied
        // and the int result wraps past 2^31.
        for (; i < maxIter; i += step) {
            result *= i;
        }
        return result;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * Each call's return value is ignored; the order only fixes when the clock is read by
     * formatDateTime and getStatusCode.
     */
    public void runAllChecks() {
        idleLoop();
        formatDateTime();
        isEnabled();
        isPlaceholderEmpty();
        computeProduct();
        isActive();
        isBlankSample();
        getStatusCode();
        getCurrencySymbol();
    }

    public void idleLoop() {
        int limit = 1000;
        int step = 1;
        for (int i = 20; i < limit; i += step) {
        }
    }

    public Boolean isPlaceholderEmpty() {

        Boolean result;
        String text = "1231321";

        String s = text;
        // "1231321" has no surrounding whitespace, so trim leaves seven characters and the result
        // is false.
        Boolean r4 = s.trim().length() == 0;

        result = r4;

        return result;
    }

    public Boolean isEnabled() {
        Boolean v = false;
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_j9_activity_b1);

        // DataMigrator's checks run first, outside any try block, before this activity's own
        // runAllChecks.
        new DataMigrator().runAllChecks();

        runAllChecks();
    }


}
