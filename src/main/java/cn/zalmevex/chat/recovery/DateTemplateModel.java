package cn.zalmevex.chat.recovery;

import freemarker.core.TemplateDateFormat;
import freemarker.core.UnknownDateTypeFormattingUnsupportedException;
import freemarker.template.TemplateModelException;

import java.text.ParseException;
import java.util.TimeZone;

/**
 * Holds the time zone used by the models this class creates.
 */
public abstract class DateTemplateModel {

    public final TimeZone timeZone;

    /**
     * @param timeZone The timezone that will be returned by the {@code getTimeZone()} method.
     */
    public DateTemplateModel(TimeZone timeZone) {
        // Fixed at construction. getTimeZone returns this same instance, including null if null
        // was passed.
        this.timeZone = timeZone;
    }

    /**
     * Each subclass states whether it supports the time zone.
     */
    public abstract boolean supportsTimeZone();


    public TimeZone getTimeZone() {
        return timeZone;
    }

    public abstract TemplateDateFormat createModel(int nativeType, boolean isDateOnly, String expectedType) throws ParseException, TemplateModelException, UnknownDateTypeFormattingUnsupportedException;
}
