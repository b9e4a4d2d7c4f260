/*
 * Pairs a ChartModel with the boolean passed on to BooleanFlag.
 */
package cn.zalmevex.chat.recovery;

public class ModelWrapper extends BooleanFlag {
  public ChartModel model;

  public ModelWrapper(boolean vip, ChartModel model) {
    super(vip);
    this.model = model;
  }

  public ChartModel getModel() {
    return model;
  }
}
