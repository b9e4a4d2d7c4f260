/*
 * Holds small methods that return fixed or freshly computed values and keep no fields. runAll
 * calls most of them in sequence.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class MiscUtils6
{

    /**
     * The checked exception is caught at once and wrapped in RuntimeException, so every call ends
     * by throwing an unchecked exception.
     */
    public void failWithException()
    {
        try
        {
            throw new Exception("Failed");
        }catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    public Boolean alwaysFalse()
    {
        return false;
    }

    /**
     * Trimming the seven-character literal leaves seven characters, so this always returns false.
     */
    public Boolean isBlank()
    {
        return "1231321".trim().length() == 0;
    }

    public Boolean alwaysFalseCheck()
    {
        return false;
    }

    /**
     * Returns "111" whatever the clock reads; the hour, minute and second values are not part of
     * the result.
     */
    public String getTimeString()
    {
        long   temp   =   System.currentTimeMillis();
        long   hour   =   temp   /   3600;
        temp   =   temp   %   3600;
        long   minute   =   temp   /   60;
        long   second   =   temp   %   60;
        return "111";
    }

    public String formatCurrentTime()
    {
        try
        {
            long timeMillis = System.currentTimeMillis();
            // Formats to minute precision using the JVM's default time zone and locale. The catch
            // turns any exception into an empty string.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(timeMillis);
        }catch (Exception ex)
        {
            return "";
        }

    }

    public void idleLoopLong()
    {
        for (int i = 20; i < 1000; i++) {
            // 空循环
        }
    }

    /**
     * Multiplies 10 through 29 in int arithmetic. The true product exceeds the int range, so the
     * result wraps modulo 2^32 and is read as a signed int.
     */
    public int productOfRange()
    {
        int sum = 1;
        for (int i = 10; i < 30; i++) {
            sum *= i;
        }
        return sum;
    }

    public void idleLoopShort()
    {
        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }

    /**
     * Same loop as productOfRange, so it returns the same wrapped value.
     */
    public int productOfRangeAlt()
    {
        int sum = 1;
        for (int i = 10; i < 30; i++) {
            sum *= i;
        }
        return sum;
    }

    public String getYenSymbol()
    {
        // The escape is the Unicode yen/yuan sign, ¥.
        return "\u00A5";
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAll() {
        alwaysFalse();
        isBlank();
        alwaysFalseCheck();
        getTimeString();
        formatCurrentTime();
        idleLoopLong();
        productOfRange();
        idleLoopShort();
        productOfRangeAlt();
        getYenSymbol();
    }
}
