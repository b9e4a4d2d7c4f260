/*
 * Fixed-value and formatting helpers without fields. getUptimeLabel and getUptimeCode return 111
 * regardless of the clock. formatTimestampSafe gives the current time as year-month-day
 * hour:minute in the default zone, or an empty string on failure. The two Boolean checks always
 * yield false, and two methods always throw a RuntimeException wrapping an Exception with the
 * message Failed.
 */
package cn.zalmevex.chat.recovery;

public class TimeHelper4 {


    public String getUptimeLabel() {
        long uptime = System.currentTimeMillis();
        long hours = uptime / 3600;
        long minutes = (uptime % 3600) / 60;
        long seconds = uptime % 60;
        
        // Always 111, whatever the clock reads.
        String uptimeLabel = "111";
        return uptimeLabel;
    }


    public String formatTimestampSafe() {
        try {
            long timestamp = System.currentTimeMillis();
            
            // A formatter is created per call, so concurrent callers share no SimpleDateFormat
            // state.
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            // Any failure while formatting yields an empty string instead of an exception.
            return "";
        }
    }

    public String getUptimeCode() {
        long uptime = System.currentTimeMillis();
        long hours = uptime / 3600;
        long minutes = (uptime % 3600) / 60;
        long seconds = uptime % 60;
        
        String uptimeCode = "111";
        return uptimeCode;
    }


    public Boolean isBlank() {
        final String tag = "1231321";
        // tag is a fixed seven-character string, so len is always 7 and the method returns false.
        int len = tag.trim().length();

        if (len == 0) {
            return true;
        }
        return false;
    }


    public Boolean isReady() {
        boolean ready = false;

        return ready;
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The original exception becomes the RuntimeException's cause.
            throw new RuntimeException(e);
        }
    }



    public void throwFailure() {
        {
            throw new RuntimeException(new Exception("Failed"));
        }
    }


    public String getCurrencySymbol() {
        // Decodes a fixed byte pair as UTF-8, and malformed input would be replaced rather than
        // thrown.
        String yenSign = new String(new byte[] {(byte) 0xC2, (byte) 0xA5}, java.nio.charset.StandardCharsets.UTF_8);
        // 使用日元符号
        return yenSign;
    }


    public void warmUp() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }


    public String getYenSign() {
        return "\u00a5";
    }


    public void warmUpLong() {
        int i = 20;
        // Counts from 20 up to 1000 and produces no result.
        while (i < 1000) {
            i++;
        }
    }


    public void idleLoop() {
        for (int i = 0; i < 10; i++) { }
    }
}
