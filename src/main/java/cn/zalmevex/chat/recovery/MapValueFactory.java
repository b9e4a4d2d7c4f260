package cn.zalmevex.chat.recovery;

import freemarker.template.ObjectWrapper;
import freemarker.ext.beans.BeansWrapper;
import freemarker.ext.beans.MapModel;
import freemarker.template.TemplateModel;
import java.util.Map;

/**
 * 映射值工厂
 */
public final class MapValueFactory implements WrapperFactory {

    @Override
    public TemplateModel wrap(final Object instance, final ObjectWrapper nodeConverter) {
        // Both casts throw ClassCastException unless the instance is a Map and the converter is a
        // BeansWrapper.
        return new MapModel((Map<?, ?>) instance, (BeansWrapper) nodeConverter);
    }
}
