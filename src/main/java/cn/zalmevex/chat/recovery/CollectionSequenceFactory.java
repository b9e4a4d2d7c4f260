package cn.zalmevex.chat.recovery;

import java.util.Collection;

public final class CollectionSequenceFactory implements WrapperFactory {
    @Override
    public InstanceHolder wrap(Object obj, NodeConverter nodeConverter) {
        // Unchecked casts: obj must be a Collection and nodeConverter a ConverterContext, or a
        // ClassCastException is thrown.
        return new CollectionHolder((Collection) obj, (ConverterContext) nodeConverter);
    }
}
