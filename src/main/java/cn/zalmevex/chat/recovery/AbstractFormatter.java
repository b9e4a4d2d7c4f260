/*
 * Routes the one-flag format and describe through the two-flag format each subclass implements.
 */
package cn.zalmevex.chat.recovery;

public abstract class AbstractFormatter extends FormatterBase {
    public final String describe() {
        return format(true, true);
    }

    @Override
    public final String format(boolean z) {
        return format(z, false);
    }

    public abstract String format(boolean z, boolean z2);
}
