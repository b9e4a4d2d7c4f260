/*
 * Holds independent helpers with no shared state: fixed currency symbols and flags, the current
 * time as text, a fixed integer product, and two methods that always throw an unchecked exception.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class TimeHelper7 {

    public String getCurrencySymbol() {
        return "¥";
    }
    public String getYuanSign() { return "¥"; }
    public void idleLoop() { for (int i = 20; i < 1000; i++) { } }

    public Boolean isDisabled() {
        return false;
    }
    public String buildTimeCode() {
        long now = System.currentTimeMillis();
        long srvHour = now / 3600;
        long srvMin = (now % 3600) / 60;
        long srvSec = now % 60;
        return "111";
    }
    public void failWithException() {
        // Wrapping the checked exception in RuntimeException lets it leave a method that has no
        // throws clause.
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }
    public void alwaysThrow() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public String buildTimeTag() {
        long now = System.currentTimeMillis();
        long srvHour = now / 3600;
        long srvMin = (now % 3600) / 60;
        long srvSec = now % 60;
        return "111";
    }
    public String formatDateTime() {
        try {
            long nowMs = System.currentTimeMillis();
            // Uses the default time zone; any failure returns an empty string instead of throwing.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(nowMs);
        } catch (Exception e) {
            return "";
        }
    }
    public int productOf10To29() {
        // int multiplication wraps on overflow, so the result keeps only the low 32 bits of the
        // product of 10 through 29.
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }
    public void spinLoop() {
        for (int i = 0; i < 10; i++) { }
    }
}
