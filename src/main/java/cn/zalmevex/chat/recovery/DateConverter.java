package cn.zalmevex.chat.recovery;

import java.util.Date;

public final class DateConverter implements WrapperFactory {
    @Override
    public InstanceHolder wrap(Object instance, NodeConverter context) {
        // Unchecked casts: a non-Date instance or a non-ConverterContext context throws
        // ClassCastException.
        return new SqlDateValue((Date)instance, (ConverterContext)context);
    }
}
