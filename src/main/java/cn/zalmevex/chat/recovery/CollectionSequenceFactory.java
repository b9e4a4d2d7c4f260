package cn.zalmevex.chat.recovery;

import freemarker.template.ObjectWrapper;
import freemarker.ext.beans.BeansWrapper;
import freemarker.ext.beans.CollectionModel;
import freemarker.template.TemplateModel;
import java.util.Collection;

public final class CollectionSequenceFactory implements WrapperFactory {
    @Override
    public TemplateModel wrap(Object obj, ObjectWrapper nodeConverter) {
        // Unchecked casts: obj must be a Collection and nodeConverter a BeansWrapper, or a
        // ClassCastException is thrown.
        return new CollectionModel((Collection) obj, (BeansWrapper) nodeConverter);
    }
}
