/*
 * FreeMarker bean model around a Number that also acts as a number template model; getAsNumber
 * casts the wrapped object back to Number.
 */
package cn.zalmevex.chat.recovery;

import freemarker.ext.beans.BeanModel;
import freemarker.ext.beans.BeansWrapper;

public class NumberElement extends BeanModel implements NumberTemplateModel {
    public static final WrapperFactory FACTORY = new NumericValueFactory();

    public NumberElement(Number number, BeansWrapper targetType) {
        super(number, targetType);
    }

    @Override
    public Number getAsNumber() {
        return (Number) object;
    }
}
