package cn.zalmevex.chat.recovery;

public final class NumericValueFactory implements WrapperFactory {

    @Override
    public InstanceHolder wrap(final Object value, final NodeConverter context) {
        // Throws ClassCastException unless value is a Number and context is a ConverterContext.
        return new NumberElement((Number) value, (ConverterContext) context);
    }
}
