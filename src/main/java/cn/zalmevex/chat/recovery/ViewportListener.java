/*
 * Base callback for size and offset changes; both methods do nothing by default, so subclasses
 * override only what they need.
 */
package cn.zalmevex.chat.recovery;

public abstract class ViewportListener {

    public void onSizeChanged(int w, int h) {
    }

    public void onOffsetChanged(int xOffset, int yOffset) {
    }
}
