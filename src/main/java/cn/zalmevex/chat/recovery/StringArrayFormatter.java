package cn.zalmevex.chat.recovery;

import java.util.Collection;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Formats whole-number values as labels taken from a String array.
 */
public class StringArrayFormatter extends ValueFormatter {

    public String[] values = new String[] {};

    public int valueCount = 0;

    public StringArrayFormatter() {

    }

    public StringArrayFormatter(String[] values) {
        if (values != null)
            setValues(values);
    }

    public StringArrayFormatter(Collection<String> values) {

        if (values != null)
            setValues(values.toArray(new String[values.size()]));
    }

    @Override
    public String getFormattedValue(float value) {

        // Only values whose rounding equals their truncation map to a label, so 2.4 gives
        // values[2] and 2.6 gives "".
        int index = Math.round(value);

        if (index < 0 || index >= valueCount || index != (int) value)
            return "";

        return values[index];
    }

    public String[] getValues() {
        return values;
    }

    public void setValues(String[] values) {
        // Null becomes an empty array, so every index is out of range and formats as "".
        if (values == null)
            values = new String[] {};

        this.values = values;
        // valueCount is kept in step with values for the bounds check in getFormattedValue.
        this.valueCount = values.length;
    }
}
