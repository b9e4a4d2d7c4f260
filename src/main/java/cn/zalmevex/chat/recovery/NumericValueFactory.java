package cn.zalmevex.chat.recovery;

import freemarker.template.ObjectWrapper;
import freemarker.ext.beans.BeansWrapper;
import freemarker.template.TemplateModel;

public final class NumericValueFactory implements WrapperFactory {

    @Override
    public TemplateModel wrap(final Object value, final ObjectWrapper context) {
        // Throws ClassCastException unless value is a Number and context is a BeansWrapper.
        return new NumberElement((Number) value, (BeansWrapper) context);
    }
}
