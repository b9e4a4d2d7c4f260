/*
 * ClassModelFactory whose wrapClass turns a Class into a StaticClassModel, reusing the
 * BeansWrapper context given to the constructor.
 */
package cn.zalmevex.chat.recovery;

import freemarker.ext.beans.BeansWrapper;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

/**
 * Wraps classes into static models.
 **/
public class StaticModelWrapper extends ClassModelFactory {

    public StaticModelWrapper(BeansWrapper context) {
        super(context);
    }

    @Override
    public TemplateModel wrapClass(Class clazz) throws TemplateModelException {
        // Builds a new model on every call; nothing is cached here.
        return new StaticClassModel(clazz, getContext());
    }
}
