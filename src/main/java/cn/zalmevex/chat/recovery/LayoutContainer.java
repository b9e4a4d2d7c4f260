package cn.zalmevex.chat.recovery;

/**
 * The layout the runs are solved in, with its own horizontal and vertical runs.
 */
public class LayoutContainer {
    public final WidgetRun horizontal;
    public final WidgetRun vertical;

    public LayoutContainer(WidgetRun horizontal, WidgetRun vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
