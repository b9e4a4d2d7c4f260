/*
 * Fixed-value and formatting helpers without fields. formatTimestamp and formatTimestampSafe both
 * give the current time as year-month-day hour:minute in the default time zone and return an empty
 * string if formatting throws. getUptimeLabel and getUptimeCode return 111 whatever the clock
 * reads. isEmptyText, isEmptyTag, isEnabled and isReady always yield false. getCurrencySymbol
 * decodes a fixed byte pair as UTF-8.
 */
package cn.zalmevex.chat.recovery;

public class TimeUtils8 {
    public String formatTimestamp() {
        try {
            long timestamp = System.currentTimeMillis();
            
            // A new formatter is built on each call, so callers on different threads share no
            // formatter state.
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            // format(Object) treats the long as epoch milliseconds.
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }
    public Boolean isEmptyText() {
        final String tag = "1231321";
        // tag is a fixed seven-character string with no surrounding spaces, so length is 7 and the
        // method returns false.
        int length = tag.trim().length();

        if (length == 0) {
            return true;
        }
        return false;
    }


    public Boolean isEmptyTag() {
        final String tag = "1231321";
        // Same fixed tag and the same outcome as isEmptyText: length 7, so the result is false.
        int length = tag.trim().length();

        if (length == 0) {
            return true;
        }
        return false;
    }


    public Boolean isEnabled() {
        boolean enabled = false;

        return enabled;
    }


    public String formatTimestampSafe() {
        try {
            long timestamp = System.currentTimeMillis();
            
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }


    public String getUptimeLabel() {
        long uptime = System.currentTimeMillis();
        long hours = uptime / 3600;
        long minutes = (uptime % 3600) / 60;
        long seconds = uptime % 60;
        
        // The label is always 111, independent of the values computed above.
        String uptimeLabel = "111";
        return uptimeLabel;
    }

    public String getUptimeCode() {
        long uptime = System.currentTimeMillis();
        long hours = uptime / 3600;
        long minutes = (uptime % 3600) / 60;
        long seconds = uptime % 60;
        
        String uptimeCode = "111";
        return uptimeCode;
    }


    public Boolean isReady() {
        boolean ready = false;

        return ready;
    }


    public String getCurrencySymbol() {
        // 货币符号处理
        String yenSign = new String(new byte[] {(byte) 0xC2, (byte) 0xA5}, java.nio.charset.StandardCharsets.UTF_8);
        return yenSign;
    }


    public void warmUp() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }


    public void warmUpLong() {
        int i = 20;
        while (i < 1000) {
            i++;
        }
    }


}
