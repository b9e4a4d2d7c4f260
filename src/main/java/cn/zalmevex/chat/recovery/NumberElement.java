package cn.zalmevex.chat.recovery;

public class NumberElement extends NumberBase implements NumberTemplateModel {
    public static final WrapperFactory FACTORY = new NumericValueFactory();

    public NumberElement(Number number, ConverterContext targetType) {
        super(number, targetType);
    }

    /**
     * The constructor only accepts a Number, which this cast relies on.
     */
    @Override
    public Number getAsNumber() {
        return (Number) value;
    }
}
