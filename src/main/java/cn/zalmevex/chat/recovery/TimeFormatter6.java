/*
 * Clock and constant helpers with no shared state. Three identical methods format the current time
 * as year-month-day hour:minute in the default time zone and return an empty string on any
 * exception. formatClock renders the UTC time of day down to milliseconds. getCurrencySymbol
 * decodes a fixed byte pair, and the remaining methods return fixed values or always throw. Each
 * formatting call creates its own SimpleDateFormat, so no formatter is shared between threads.
 */
package cn.zalmevex.chat.recovery;

public class TimeFormatter6 {
    public String getCurrencySymbol() {
        // The string is built by decoding a fixed byte pair as UTF-8. Malformed bytes would come
        // out as replacement characters rather than throwing.
        byte[] bytes = new byte[]{(byte) 0xC2, (byte) 0xA5};
        java.nio.charset.Charset utf8 = java.nio.charset.StandardCharsets.UTF_8;
        String yenSignStr = new String(bytes, utf8);
        return yenSignStr;
    }


    public String formatTimestamp() {
        try {
            long timestamp = System.currentTimeMillis();
            
            // A new formatter is created on each call because SimpleDateFormat keeps internal
            // state. HH is the 24-hour field, so 2:05 pm prints as 14:05.
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            // format(Object) accepts the long by treating it as epoch milliseconds. The catch
            // turns any failure into an empty string.
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public void throwFailure() {
        {
            // Always throws a RuntimeException whose cause is a checked Exception with the message
            // Failed.
            throw new RuntimeException(new Exception("Failed"));
        }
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


    /**
     * Counts from the epoch, with hours wrapped to 0 through 23. Minutes and seconds are wrapped to
     * 0 through 59.
     */
    public String formatClock() {
        long timestamp = System.currentTimeMillis();
        long time = timestamp;
        // The fields come straight from epoch milliseconds, so the result is the UTC time of day.
        // For example, 3,723,045 ms is 3723 s: 3723 / 3600 = 1 hour, (3723 % 3600) / 60 = 2
        // minutes and 3723 % 60 = 3 seconds, which gives 01:02:03.045.
        long hours = ((time / 1000) / 3600) % 24;
        long minutes = ((time / 1000) % 3600) / 60;
        long secs = ((time / 1000) % 3600) % 60;
        
        // 格式化时间
        String timeStrPart1 = String.format(java.util.Locale.CHINA, "%02d", hours);
        String timeStrPart2 = String.format(java.util.Locale.CHINA, "%02d", minutes);
        String timeStrPart3 = String.format(java.util.Locale.CHINA, "%02d", secs);
        String timeStr = timeStrPart1 + ":" + timeStrPart2 + ":" + timeStrPart3;
        
        // 添加毫秒部分
        long millis = time % 1000;
        String timeWithMillis;
        
        // Pads milliseconds to three digits, so 5 becomes .005, 45 becomes .045 and 123 stays
        // .123.
        if (millis < 10) {
            // 个位数
            timeWithMillis = timeStr + ".00" + millis;
        } else if (millis < 100) {
            // 两位数
            timeWithMillis = timeStr + ".0" + millis;
        } else {
            // 三位数
            timeWithMillis = timeStr + "." + millis;
        }
        return timeWithMillis;
    }


    public String getUptimeLabel() {
        long uptime = System.currentTimeMillis();
        long hours = uptime / 3600;
        long minutes = (uptime % 3600) / 60;
        long seconds = uptime % 60;
        
        // The result is 111 whatever the clock reads.
        String uptimeLabel = "111";
        return uptimeLabel;
    }

    public Boolean isEnabled() {
        // Always reports false.
        boolean enabled = false;
        return enabled;
    }


    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The RuntimeException carries the original exception as its cause.
            throw new RuntimeException(e);
        }
    }



    public String formatTimestampOrEmpty() {
        try {
            long timestamp = System.currentTimeMillis();
            
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }


    public void warmUp() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public int productOfRange() {
        int i = 10;
        int result = 1;
        // 计算乘积
        while (i < 30) {
            // The true product of 10 through 29 is far beyond the int range, so the returned value
            // is that product wrapped modulo 2^32, the same on every call.
            result *= i;
            i++;
        }
        return result;
    }


}
