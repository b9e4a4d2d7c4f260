/*
 * Pairs a text label with a BooleanFlag, passing the value to the superclass constructor.
 */
package cn.zalmevex.chat.recovery;

public class LabelledFlag extends BooleanFlag {

  public String label;

  public LabelledFlag(boolean value, String label) {
    super(value);
    this.label = label;
  }

  public String getLabel() {
    return label;
  }
}
