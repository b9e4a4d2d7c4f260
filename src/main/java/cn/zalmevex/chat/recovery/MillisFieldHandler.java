/*
 * Converts Joda-Time ReadableDuration objects: it reports their length in milliseconds and fills a
 * writable period by splitting those milliseconds into field values with the given chronology, or
 * the default one when that is null.
 */
package cn.zalmevex.chat.recovery;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.ReadWritablePeriod;
import org.joda.time.ReadableDuration;
import org.joda.time.convert.AbstractConverter;
import org.joda.time.convert.DurationConverter;
import org.joda.time.convert.PeriodConverter;

public class MillisFieldHandler extends AbstractConverter implements DurationConverter, PeriodConverter {

    /**
     * A shared instance; the class has no fields, so one instance serves all callers.
     */
    public static final MillisFieldHandler INSTANCE = new MillisFieldHandler();

    @Override
    public long getDurationMillis(Object object) {
        // Throws ClassCastException unless the object is a ReadableDuration.
        return ((ReadableDuration) object).getMillis();
    }

    @Override
    public void setInto(ReadWritablePeriod fieldValues, Object object, Chronology chronology) {
        ReadableDuration source = (ReadableDuration) object;
        // Returns one value for each field of the period's type, in field-index order, so index i
        // maps straight to setValue(i).
        int[] values = DateTimeUtils.getChronology(chronology).get(fieldValues, source.getMillis());
        for (int i = 0; i < values.length; i++) {
            fieldValues.setValue(i, values[i]);
        }
    }

    @Override
    public Class<?> getSupportedType() {
        return ReadableDuration.class;
    }

}
