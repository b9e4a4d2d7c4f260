package cn.zalmevex.chat.recovery;

import freemarker.ext.beans.BeansWrapper;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

/**
 * Base of factories that make one model per class (FreeMarker's ClassBasedModelFactory is
 * package-private).
 */
public abstract class ClassModelFactory {
    private final BeansWrapper context;

    public ClassModelFactory(BeansWrapper context) {
        this.context = context;
    }

    public BeansWrapper getContext() {
        return context;
    }

    public abstract TemplateModel wrapClass(Class clazz) throws TemplateModelException;
}
