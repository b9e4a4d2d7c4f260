package cn.zalmevex.chat.recovery;

public class BooleanSupplierAdapter extends NumberBase implements BooleanValueSupplier {

    public final boolean value;

    public BooleanSupplierAdapter(Boolean value,ConfigItem configItem) {
        super(value, configItem, false);
        // Unboxing means a null value throws NullPointerException here.
        this.value = (boolean) value;
    }

    @Override
    public boolean getAsBoolean() {
        return value;
    }

}
