/*
 * Adds an int to NamedBase's name; describe brackets both with caller text, and getValue returns
 * the int as a double.
 */
package cn.zalmevex.chat.recovery;

public abstract class LabeledValue extends NamedBase {
    public final int value;

    public LabeledValue(String name, int value) {
        super(name);
        this.value = value;
    }

    public String describe(String properties) {
        return "[" + super.toString() + properties + "'" + value + "']";
    }

    public double getValue() {
        return value;
    }
}
