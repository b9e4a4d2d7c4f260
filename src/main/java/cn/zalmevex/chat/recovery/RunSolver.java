package cn.zalmevex.chat.recovery;

import cn.zalmevex.chat.recovery.WidgetRun.ChainedRun;
import cn.zalmevex.chat.recovery.WidgetRun.HelperRun;
import cn.zalmevex.chat.recovery.WidgetRun.HorizontalRun;
import cn.zalmevex.chat.recovery.WidgetRun.VerticalRun;

import java.util.ArrayList;

/**
 * A solver for a widget run
 */
public class RunSolver {
    public static final int SPREAD = 0;
    public static final int SPREAD_INSIDE = 1;
    public static final int PACKED = 2;
    public static int instanceCount = 0;
    public int index = 0;
    public boolean resolved = false;
    public WidgetRun widgetRun = null;
    public WidgetRun lastRun = null;
    public ArrayList<WidgetRun> runs = new ArrayList<>();
    /**
     * Each instance takes the counter's value before it is incremented, so the first solver gets 0
     * and ids follow creation order.
     */
    public int instanceId = instanceCount++;
    public int orientation;

    /**
     * Constructor
     *
     * @param run the widget run
     */
    public RunSolver(WidgetRun run, int orientation) {
        // lastRun starts as the run itself; addRun later moves it to the most recently added run.
        widgetRun = run;
        lastRun = run;
        this.orientation = orientation;
    }

    /**
     * Returns the maximum position of a widget run
     *
     * @param startNode the run's start node (either left or top)
     * @param position  the current known position of the run
     * @return the calculated maximum position of the run
     */
    private long findMaxPosition(DependencyNode startNode, long position) {
        // Walks forward through the dependents of startNode and returns the farthest position
        // reached. The dependency graph must be acyclic, since no node is marked as visited.
        WidgetRun run = startNode.run;
        // Helper runs end the walk and report the position unchanged.
        if (run instanceof HelperRun) {
            return position;
        }
        long val = position;
        int dependenciesCount = startNode.dependencies.size();
        for (int i = 0; i < dependenciesCount; i++) {
            Observer di = startNode.dependencies.get(i);
            if (di instanceof DependencyNode) {
                DependencyNode dn = (DependencyNode) di;
                // Nodes of the same run are skipped here; the run's own end is reached only
                // through the start-node branch below.
                if (dn.run != run) {
                    // Each dependent is placed at this position plus its own margin, e.g. position
                    // 10 with margin 8 is explored at 18.
                    long solution = findMaxPosition(dn, dn.margin + position);
                    val = Math.max(val, solution);
                }
            }
        }
        // Only when entering at the start does the walk cross the run's own width to its end node.
        // With position 10, wrap 40 and end margin 5, the walk continues from 50 and d2 is 45.
        if (startNode == run.start) {
            long wrapSize = run.getWrapDimension();
            long d1 = findMaxPosition(run.end, position + wrapSize);
            val = Math.max(val, d1);
            long d2 = position + wrapSize - run.end.margin;
            val = Math.max(val, d2);
        }
        return val;
    }

    /**
     * Add a widget run to this solver
     *
     * @param run the widget run
     */
    public void addRun(WidgetRun run) {
        runs.add(run);
        lastRun = run;
    }

    /**
     * Returns the minimum position of a widget run
     *
     * @param endNode  the run's end node (either right or bottom)
     * @param position the current known position of the run
     * @return the calculated minimum position of the run
     */
    private long findMinPosition(DependencyNode endNode, long position) {
        // Mirror of findMaxPosition, walking toward smaller values and returning the lowest
        // position reached.
        WidgetRun run = endNode.run;
        if (run instanceof HelperRun) {
            return position;
        }
        long val = position;
        int dependenciesCount = endNode.dependencies.size();
        for (int i = 0; i < dependenciesCount; i++) {
            Observer di = endNode.dependencies.get(i);
            if (di instanceof DependencyNode) {
                DependencyNode dn = (DependencyNode) di;
                if (dn.run != run) {
                    // The dependent's margin is added, not subtracted, exactly as in
                    // findMaxPosition.
                    long solution = findMinPosition(dn, dn.margin + position);
                    val = Math.min(val, solution);
                }
            }
        }
        // Entering at the end steps back by the wrap size to the start node. With position 0, wrap
        // 40 and start margin 5, the walk continues from -40 and d2 is -45.
        if (endNode == run.end) {
            long wrapSize = run.getWrapDimension();
            long d1 = findMinPosition(run.start, position - wrapSize);
            val = Math.min(val, d1);
            long d2 = position - wrapSize - run.start.margin;
            val = Math.min(val, d2);
        }
        return val;
    }

    /**
     * Returns a resolved position for the run
     *
     * @param layout      the layout from which to solve
     * @param orientation constraint solver's orientation the run is solved in
     * @return the calculated position
     */
    public long getResolvedPosition(LayoutContainer layout, int orientation) {
        // A run that does not belong to the requested orientation contributes 0. Chains are
        // matched by their orientation field, other runs by class.
        if (widgetRun instanceof ChainedRun) {
            if (((ChainedRun) widgetRun).orientation != orientation) {
                return 0;
            }
        } else {
            if (orientation == 0) {
                if (!(widgetRun instanceof HorizontalRun)) {
                    return 0;
                }
            } else if (!(widgetRun instanceof VerticalRun)) {
                return 0;
            }
        }
        // Orientation 0 selects the horizontal nodes; any other value selects the vertical ones.
        DependencyNode layoutStart = orientation == 0 ? layout.horizontal.start : layout.vertical.start;
        DependencyNode layoutEnd = orientation == 0 ? layout.horizontal.end : layout.vertical.end;
        // A side counts as relative only if the run targets the layout's own start or end node
        // directly.
        boolean relativeStart = this.widgetRun.start.targets.contains(layoutStart);
        boolean relativeEnd = this.widgetRun.end.targets.contains(layoutEnd);
        long wrapSize = this.widgetRun.getWrapDimension();
        if (relativeStart && relativeEnd) { // both start and end are connected to the layout borders
            // Both walks start at 0, so startPosition is never below 0 and endPosition never above
            // 0.
            long startPosition = findMaxPosition(this.widgetRun.start, 0);
            long endPosition = findMinPosition(this.widgetRun.end, 0);
            long l1 = startPosition - wrapSize;
            int endMargin = this.widgetRun.end.margin;
            // The end margin is added only while l1 stays at or above its negation.
            if (l1 >= -endMargin) {
                l1 += endMargin;
            }
            // Negating endPosition turns the backward reach into a non-negative length.
            long l2 = -endPosition - wrapSize - this.widgetRun.start.margin;
            if (l2 >= this.widgetRun.start.margin) {
                l2 -= this.widgetRun.start.margin;
            }
            float bias = this.widgetRun.widget.getBiasPercent(orientation);
            float f2 = 0;
            // With a bias of 0, f2 stays 0 and l2 is never divided by it.
            if (bias > 0) {
                // The sum is truncated to a whole number before it is stored back as a float.
                f2 = (long) (l2 / bias + (l1 / (1f - bias)));
            }
            // Adding 0.5f before the cast rounds non-negative parts to the nearest whole number.
            // Example: l1 = 20, l2 = 30, bias 0.5 gives f2 = 100, and distance = 50 + wrap + 50.
            long distance = (long) (f2 * bias + 0.5f) + wrapSize + (long) (f2 * (1f - bias) + 0.5f);
            long newPosition = 0;
            newPosition += widgetRun.start.margin;
            newPosition += distance;
            newPosition -= widgetRun.end.margin;
            return newPosition;
        } else if (relativeStart) { // only left/top connected
            // Takes the larger of the farthest forward reach and the start margin plus the wrap
            // size, e.g. margin 8 and wrap 40 give at least 48.
            return Math.max(findMaxPosition(this.widgetRun.start, this.widgetRun.start.margin), this.widgetRun.start.margin + wrapSize);
        } else if (relativeEnd) { // only right/bottom connected
            // The backward minimum is negated into a length. With end margin -8 and wrap 40, the
            // floor is 48.
            return Math.max(-findMinPosition(this.widgetRun.end, this.widgetRun.end.margin), -this.widgetRun.end.margin + wrapSize);
        } else { // neither left/top or right/bottom is connected
            // With neither side attached, the size is start margin plus wrap size minus end
            // margin.
            long distance = widgetRun.start.margin + widgetRun.getWrapDimension() - this.widgetRun.end.margin;
            return distance;
        }
    }

    /**
     * Clears isTerminalWidget along runs that depend on this run's start or end. Work is done only
     * while the widget is still terminal in this orientation. Always returns false.
     */
    private boolean invalidateRun(WidgetRun run, int orientation) {
        if (!run.widget.isTerminalWidget[orientation]) {
            return false;
        }
        int count = run.start.dependencies.size();
        for (int j = 0; j < count; j++) {
            Observer observer = run.start.dependencies.get(j);
            if (observer instanceof DependencyNode) { // it's a dependency node
                DependencyNode node = (DependencyNode) observer;
                WidgetRun dep = node.run;
                // Only dependents that are another run's start node count.
                if (dep != run && node == dep.start) {
                    // A chain has its member runs visited instead of clearing a flag on its own
                    // widget.
                    if (run instanceof ChainedRun) {
                        ChainedRun chainRun = (ChainedRun) run;
                        for (WidgetRun chainedRun : chainRun.runs) {
                            invalidateRun(chainedRun, orientation);
                        }
                    } else if (!(run instanceof HelperRun)) {
                        // The flag is cleared before recursing, so revisiting this widget stops at
                        // the check above.
                        run.widget.isTerminalWidget[orientation] = false;
                    }
                    invalidateRun(node.run, orientation);
                }
            }
        }
        // Same pass for dependents of the end node.
        count = run.end.dependencies.size();
        for (int j = 0; j < count; j++) {
            Observer observer = run.end.dependencies.get(j);
            if (observer instanceof DependencyNode) { // it's a dependency node
                DependencyNode node = (DependencyNode) observer;
                WidgetRun dep = node.run;
                if (dep != run && node == dep.start) {
                    if (run instanceof ChainedRun) {
                        ChainedRun chainRun = (ChainedRun) run;
                        for (WidgetRun chainedRun : chainRun.runs) {
                            invalidateRun(chainedRun, orientation);
                        }
                    } else if (!(run instanceof HelperRun)) {
                        run.widget.isTerminalWidget[orientation] = false;
                    }
                    invalidateRun(node.run, orientation);
                }
            }
        }
        return false;
    }

    /**
     * Clears the terminal flags of the runs depending on this solver's run
     *
     * @param horizontalCheck true if horizontal orientation has to be checked
     * @param verticalCheck   true if vertical orientation has to be checked
     */
    public void resetInvalidRuns(boolean horizontalCheck, boolean verticalCheck) {
        // Index 0 is horizontal and 1 is vertical, matching isTerminalWidget's layout. A run is
        // checked only in the orientation of its class.
        if (horizontalCheck && widgetRun instanceof HorizontalRun) {
            invalidateRun(widgetRun, 0);
        }
        if (verticalCheck && widgetRun instanceof VerticalRun) {
            invalidateRun(widgetRun, 1);
        }
    }
}
