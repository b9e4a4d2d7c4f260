/*
 * Wraps a single Object, and toString delegates to it, so the value must not be null when toString
 * is called.
 */
package cn.zalmevex.chat.recovery;

public class ValueHolder2 {
    public Object value;

    public ValueHolder2(Object val) {
        value = val;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
