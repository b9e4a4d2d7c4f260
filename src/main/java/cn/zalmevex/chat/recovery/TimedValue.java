/*
 * Holds an optional epoch-millisecond value with an optional time zone and converts it to a
 * Calendar, falling back to the current time and the default zone.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.Nullable;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Represents a nullable {@link Long} value with a corresponding {@link TimeZone}.
 */
public class TimedValue {
    /**
     * Both fields are null, so converting it yields a Calendar at the current time in the default
     * zone.
     */
    public static final TimedValue EMPTY = new TimedValue(null, null);

    @Nullable public final Long millis;

    @Nullable public final TimeZone zone;

    public static TimedValue ofMillisInZone(long millis, @Nullable TimeZone zone) {
        return new TimedValue(millis, zone);
    }

    public static TimedValue empty() {
        return EMPTY;
    }

    public static TimedValue ofMillis(long millis) {
        return new TimedValue(millis, null);
    }

    public TimedValue(@Nullable Long millis, @Nullable TimeZone zone) {
        this.millis = millis;
        this.zone = zone;
    }

    public Calendar toCalendar() {
        return toCalendarIn(zone);
    }

    public Calendar toCalendarIn(@Nullable TimeZone zone) {
        final Calendar instance = zone == null ?
                Calendar.getInstance() :
                Calendar.getInstance(zone);

        // When millis is null the Calendar keeps the current time that getInstance gave it.
        if (millis != null) {
            instance.setTimeInMillis(millis);
        }

        return instance;
    }
}
