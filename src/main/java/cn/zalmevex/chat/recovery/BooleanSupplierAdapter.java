/*
 * Wraps a Boolean as a FreeMarker bean model that also answers as a template boolean, keeping the
 * unboxed value; a null Boolean throws NullPointerException at unboxing.
 */
package cn.zalmevex.chat.recovery;

import freemarker.ext.beans.BeanModel;
import freemarker.ext.beans.BeansWrapper;
import freemarker.template.TemplateBooleanModel;

public class BooleanSupplierAdapter extends BeanModel implements TemplateBooleanModel {

    public final boolean value;

    public BooleanSupplierAdapter(Boolean value,BeansWrapper configItem) {
        super(value, configItem);
        this.value = (boolean) value;
    }

    @Override
    public boolean getAsBoolean() {
        return value;
    }

}
