package cn.zalmevex.chat.recovery;

/**
 * A value that keeps the context it belongs to.
 */
public class ValueBase {
    public final ValueContext parent;

    public ValueBase(ValueContext parent) {
        this.parent = parent;
    }
}
