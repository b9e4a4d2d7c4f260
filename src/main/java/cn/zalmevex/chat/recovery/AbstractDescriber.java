package cn.zalmevex.chat.recovery;

/**
 * Turns values into text for messages; subclasses override describe or format.
 */
public abstract class AbstractDescriber {
    public final Object outer;

    public AbstractDescriber(Object outer) {
        this.outer = outer;
    }

    public String describe(Object value) {
        return format(value);
    }

    public String format(Object value) {
        return String.valueOf(value);
    }
}
