package cn.zalmevex.chat.recovery;

import freemarker.ext.beans.BeansWrapper;
import freemarker.template.TemplateHashModel;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

/**
 * The static fields and methods of a class as a hash (FreeMarker's StaticModel is package-private;
 * the wrapper's static models hand out the same).
 */
public class StaticClassModel implements TemplateHashModel {
    private final TemplateHashModel statics;

    public StaticClassModel(Class clazz, BeansWrapper wrapper) throws TemplateModelException {
        statics = (TemplateHashModel) wrapper.getStaticModels().get(clazz.getName());
    }

    @Override
    public TemplateModel get(String key) throws TemplateModelException {
        return statics.get(key);
    }

    @Override
    public boolean isEmpty() throws TemplateModelException {
        return statics.isEmpty();
    }
}
