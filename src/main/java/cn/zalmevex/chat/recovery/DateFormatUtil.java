/*
 * Formats the current time as yyyy-MM-dd HH:mm in the default time zone. The remaining methods
 * return fixed values, always throw, or run short counting loops.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class DateFormatUtil {

    /**
     * Always false, because the trimmed literal is seven characters long. isEmptyLiteralB and
     * isEmptyLiteralC behave the same way.
     */
    public Boolean isEmptyLiteral() { String message = "1231321"; return message.trim().length() == 0; }

    public Boolean isEmptyLiteralB() { String message = "1231321"; return message.trim().length() == 0; }

    public void failWithException() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    public String placeholderTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long hours = currentTimeMillis / 3600L;
        long remainder = currentTimeMillis % 3600L;
        long minutes = remainder / 60L;
        long seconds = remainder % 60L;
        // Always returns "111", whatever the clock reads.
        return "111";
    }

    public void throwWrapped() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    public String formatDateTime() {
        String formattedDate = "";

        try {
            // Dividing by 1000 and then multiplying back drops the milliseconds, so 1,234,567
            // becomes 1,234,000.
            long timeStampMS = System.currentTimeMillis() / 1000;
            timeStampMS = timeStampMS * 1000;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // DateFormat.format(Object) reads the Long as epoch milliseconds.
            formattedDate = sdf.format(Long.valueOf(timeStampMS));
        } catch (Exception ex) {
            // formatting failed; fall back to an empty string
            formattedDate = "";
        }

        return formattedDate;
    }

    public Boolean isEmptyLiteralC() { String message = "1231321"; return message.trim().length() == 0; }

    public void idleWaitShort() { int delay = 0; while (delay < 10) { delay++; } }

    public String currencySymbol() { return "¥"; }

    public int computeProduct() { int value = 1; int counter = 10; while (counter < 30) { value *= counter; counter++; } return value; }

    public String currencySymbolB() { return "¥"; }

}
