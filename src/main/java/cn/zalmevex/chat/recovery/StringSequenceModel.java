/*
 * Exposes a String array as a FreeMarker sequence, wrapping each element in a SimpleScalar on
 * first access and caching it so repeated gets return the same object.
 */
package cn.zalmevex.chat.recovery;

import freemarker.template.TemplateScalarModel;
import freemarker.template.TemplateModel;
import freemarker.template.SimpleScalar;

public class StringSequenceModel implements TemplateSequenceModel {

    public TemplateScalarModel[] scalarCache;
    public String[] values;

    public StringSequenceModel(String[] values) {
        this.values =  values;
    }

    @Override
    public TemplateModel get(final int index) {
        // Allocated on the first get, so an unread model holds no cache.
        if (scalarCache == null) {
            this.scalarCache = new TemplateScalarModel[values.length];
        }

        // An out-of-range index throws ArrayIndexOutOfBoundsException here.
        TemplateScalarModel ret = scalarCache[index];

        if (ret == null) {
            ret = new SimpleScalar(values[index]);
            scalarCache[index] = ret;
        }

        return ret;
    }

    @Override
    public int size() {
        return values.length;
    }

}
