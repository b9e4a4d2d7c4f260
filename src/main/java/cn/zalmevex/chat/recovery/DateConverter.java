package cn.zalmevex.chat.recovery;

import freemarker.template.ObjectWrapper;
import freemarker.ext.beans.BeansWrapper;
import freemarker.template.TemplateModel;
import java.util.Date;

public final class DateConverter implements WrapperFactory {
    @Override
    public TemplateModel wrap(Object instance, ObjectWrapper context) {
        // Unchecked casts: a non-Date instance or a non-BeansWrapper context throws
        // ClassCastException.
        return new SqlDateValue((Date)instance, (BeansWrapper)context);
    }
}
