package cn.zalmevex.chat.recovery;

/**
 * The chart a ModelWrapper carries.
 */
public interface ChartModel {
}
