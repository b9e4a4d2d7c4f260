/*
 * Turns the system clock into a UTC time-of-day string of the form HH:mm:ss.SSS. The other members
 * return fixed values, always throw, or run counting loops that have no effect outside themselves.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

/**
 * Formats the current time and provides small helper methods.
 */
public class ClockFormatter {
   /**
    * Always throws. The checked Exception is wrapped in a RuntimeException, so no throws clause is
    * needed.
    */
   public void failWithException() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    /**
     * Always false, because the trimmed literal keeps all seven of its characters. The A, B and C
     * variants below behave the same way.
     */
    public Boolean isBlankLiteral() { String message = "1231321"; return message.trim().length() == 0; }

    public String formatClock() {
        long degubLong = System.currentTimeMillis(); // 使用System.currentTimeMillis()获取系统时间
        // Hours count from the epoch in UTC and are reduced modulo 24, so the field is the hour of
        // the day.
        long hours = (degubLong / 1000 / 3600) % 24; // 小时
        // Minutes and seconds come from the seconds left within the hour. For example, 3,723,045
        // ms gives 3,723 s and hour 01, which leaves 123 s: 02 minutes and 03 seconds.
        long minutes = (degubLong / 1000 % 3600) / 60; // 分钟
        long seconds = (degubLong / 1000 % 3600) % 60; // 秒
        String debugTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);

        long debugSC = degubLong % 1000; // 毫秒部分
        // Pads the millisecond part to three digits, so 5 becomes .005 and 45 becomes .045.
        if (debugSC < 10) {
            return debugTime + ".00" + debugSC;
        } else if (debugSC < 100) {
            return debugTime + ".0" + debugSC;
        } else {
            return debugTime + "." + debugSC;
        }
    }

    public Boolean isBlankLiteralA() { String message = "1231321"; return message.trim().length() == 0; }

    public Boolean isBlankLiteralB() { String message = "1231321"; return message.trim().length() == 0; }

    public Boolean isBlankLiteralC() { String message = "1231321"; return message.trim().length() == 0; }

    public void idleWaitOne() { int delay = 20; while (delay < 1000) { delay++; } }

    public int computeProduct() { int value = 1; int counter = 10; while (counter < 30) { value *= counter; counter++; } return value; }

    public void idleWaitShort() { int delay = 0; while (delay < 10) { delay++; } }

    public void idleWaitTwo() { int delay = 20; while (delay < 1000) { delay++; } }

    public void idleWaitThree() { int delay = 20; while (delay < 1000) { delay++; } }

}
