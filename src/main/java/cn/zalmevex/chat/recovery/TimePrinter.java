package cn.zalmevex.chat.recovery;

import org.joda.time.ReadablePartial;
import org.joda.time.Chronology;
import java.io.IOException;
import java.util.Locale;

import org.joda.time.DateTimeZone;

/**
 * Writes a time value to an Appendable. The long-instant variant takes its calendar rules, offset
 * and zone explicitly. Both pass on IOException from the Appendable.
 */
public interface TimePrinter {

    /**
     * 输出时间
     */
    void printTo(Appendable buf, ReadablePartial instant, Locale locale) throws IOException;

    /**
     * Prints the time details from an instant.
     *
     * @param buf 输出
     * @param instant 时间点
     * @param chrono 日历
     * @param displayOffset 显示的时间偏移
     * @param displayZone 显示的时区
     * @param locale 语言环境
     */
    void printTo(
            Appendable buf,
            long instant,
            Chronology chrono,
            int displayOffset,
            DateTimeZone displayZone,
            Locale locale) throws IOException;

    /**
     * 估算输出字符串长度
     */
    int estimatePrintedLength();

}
