package cn.zalmevex.chat.recovery;

public class MillisFieldHandler extends BaseFieldHandler implements MillisGetter, MillisSetter {

    public static final MillisFieldHandler INSTANCE = new MillisFieldHandler();

    @Override
    public long getMillisValue(Object object) {
        // Throws ClassCastException unless the object is a MillisSource.
        return ((MillisSource) object).getMillis();
    }

    @Override
    public void setValues(FieldValues fieldValues, Object object, Chronology chronology) {
        MillisSource source = (MillisSource) object;
        int[] values = ChronologyUtils.getConverter(chronology).get(fieldValues, source.getMillis());
        // The converter's array length decides how many fields are written, starting at index 0
        // and going in order.
        for (int i = 0; i < values.length; i++) {
            fieldValues.setValue(i, values[i]);
        }
    }

    @Override
    public Class<?> getValueType() {
        return MillisSource.class;
    }

}
