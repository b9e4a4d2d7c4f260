package cn.zalmevex.chat.recovery;

import java.util.Map;

/**
 * 映射值工厂
 */
public final class MapValueFactory implements WrapperFactory {

    @Override
    public InstanceHolder wrap(final Object instance, final NodeConverter nodeConverter) {
        // Both casts throw ClassCastException unless the instance is a Map and the converter is a
        // ConverterContext.
        return new MapBackedValue((Map<?, ?>) instance, (ConverterContext) nodeConverter);
    }
}
