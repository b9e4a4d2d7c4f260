package cn.zalmevex.chat.recovery;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import java.util.ArrayList;

/**
 * A widget's placement along one axis for the solver: its start and end nodes and the size it
 * wraps to.
 */
public class WidgetRun {
    public final ConstraintWidget widget;
    public final DependencyNode start = new DependencyNode(this);
    public final DependencyNode end = new DependencyNode(this);
    public long wrapDimension;

    public WidgetRun(ConstraintWidget widget) {
        this.widget = widget;
    }

    public long getWrapDimension() {
        return wrapDimension;
    }

    /**
     * A widget's horizontal run.
     */
    public static class HorizontalRun extends WidgetRun {
        public HorizontalRun(ConstraintWidget widget) {
            super(widget);
        }
    }

    /**
     * A widget's vertical run.
     */
    public static class VerticalRun extends WidgetRun {
        public VerticalRun(ConstraintWidget widget) {
            super(widget);
        }
    }

    /**
     * The run of a helper (guideline, barrier), which ends a walk through the graph.
     */
    public static class HelperRun extends WidgetRun {
        public HelperRun(ConstraintWidget widget) {
            super(widget);
        }
    }

    /**
     * A chain: the runs of its widgets along its orientation (0 horizontal, 1 vertical).
     */
    public static class ChainedRun extends WidgetRun {
        public final int orientation;
        public final ArrayList<WidgetRun> runs = new ArrayList<>();

        public ChainedRun(ConstraintWidget widget, int orientation) {
            super(widget);
            this.orientation = orientation;
        }
    }
}
