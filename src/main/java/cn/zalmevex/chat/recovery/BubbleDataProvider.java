package cn.zalmevex.chat.recovery;

/**
 * Bubble source that hands its data back as a LayerList.
 */
public interface BubbleDataProvider extends BubbleBase {
    LayerList getBubbleData();
}
