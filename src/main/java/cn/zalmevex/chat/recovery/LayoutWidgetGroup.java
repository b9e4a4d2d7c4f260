/*
 * Collects ConstraintWidgets that are solved together along one orientation. It solves just those
 * widgets with a LinearSystem and keeps each widget's solved anchor values as snapshots. measure
 * runs the solve and returns the group's size on that axis. applySnapshots later writes the stored
 * frames back to the widgets, but only once the group is marked optimized. Groups get sequential
 * ids from a static counter, and a group can be folded into another whose id it records as headId.
 */
package cn.zalmevex.chat.recovery;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.solver.widgets.Chain;

public class LayoutWidgetGroup {

    /**
     * Stays -1 only until the constructor draws the next value from nextId.
     */
    public int id = -1;

    public boolean optimized = false;

    /**
     * 0 is horizontal, 1 vertical and 2 both, as orientationName spells them; other values print
     * as Unknown.
     */
    public int orientation = 0;

    /**
     * Null until a measure call on a non-empty group; each solve replaces the whole list.
     */
    public ArrayList<WidgetSnapshot> snapshots = null;

    /**
     * Holds its widget through a WeakReference, so a snapshot does not keep the widget alive;
     * apply does nothing once the widget is collected.
     */
    public class WidgetSnapshot {
        public WeakReference<ConstraintWidget> widgetRef;
        public int left;
        public int top;
        public int right;
        public int bottom;
        public int baseline;
        public int mode;

        /**
         * Reads the five anchor values from the system, so it must run after minimize and before
         * the system is reset.
         */
        public WidgetSnapshot(ConstraintWidget box, LinearSystem system, int mode) {
            widgetRef = new WeakReference<>(box);
            left = system.getObjectVariableValue(box.mLeft);
            top = system.getObjectVariableValue(box.mTop);
            right = system.getObjectVariableValue(box.mRight);
            bottom = system.getObjectVariableValue(box.mBottom);
            baseline = system.getObjectVariableValue(box.mBaseline);
            this.mode = mode;
        }

        public void apply() {
            ConstraintWidget box = widgetRef.get();
            if (box != null) {
                box.setFinalFrame(left, top, right, bottom, baseline, mode);
            }
        }
    }

    public void setOptimized(boolean optimized) {
        this.optimized = optimized;
    }

    private boolean contains(ConstraintWidget widget) {
        return widgets.contains(widget);
    }

    /**
     * Gives -1 for any behaviour other than WRAP_CONTENT, MATCH_PARENT or FIXED; otherwise mode 0
     * gives the width and any other mode the height.
     */
    private int resolveSize(int mode, ConstraintWidget widget) {
        ConstraintWidget.DimensionBehaviour type = widget.getDimensionBehaviour(mode);
        if (type != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
                && type != ConstraintWidget.DimensionBehaviour.MATCH_PARENT
                && type != ConstraintWidget.DimensionBehaviour.FIXED) {
            return -1;
        }
        return (mode == 0) ? widget.getWidth() : widget.getHeight();
    }

    /**
     * ArrayList.contains compares with equals, so a widget is held once; a repeat add returns
     * false and changes nothing.
     */
    public boolean add(ConstraintWidget widget) {
        if (widgets.contains(widget)) {
            return false;
        }
        widgets.add(widget);
        return true;
    }

    public void clear() {
        widgets.clear();
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    private String orientationName() {
        int orientation = this.orientation;
        if (orientation == 0) {
            return "Horizontal";
        }
        if (orientation == 1) {
            return "Vertical";
        }
        if (orientation == 2) {
            return "Both";
        }
        return "Unknown";
    }

    public boolean isOptimized() {
        return optimized;
    }

    /**
     * Does nothing before the first solve or while optimized is false.
     */
    public void applySnapshots() {
        if (snapshots == null) {
            return;
        }
        if (!isOptimized()) {
            return;
        }
        for (int i = 0; i < snapshots.size(); ++i) {
            WidgetSnapshot snapshot = snapshots.get(i);
            snapshot.apply();
        }
    }

    @Override
    public String toString() {
        // For example, a vertical group with id 3 holding widgets a and b prints Vertical [3] < a
        // b >.
        String result = orientationName() + " [" + id + "] <";
        for (ConstraintWidget widget : widgets) {
            result += " " + widget.getDebugName();
        }
        result += " >";
        return result;
    }

    public int id() {
        return id;
    }

    public ArrayList<ConstraintWidget> widgets = new ArrayList<>();

    public int getSize() {
        return widgets.size();
    }

    /**
     * Each new group takes the current nextId and bumps it, so groups built one after another get
     * ids 0, 1, 2 and so on.
     */
    public LayoutWidgetGroup(int orientation) {
        id = nextId++;
        this.orientation = orientation;
    }

    /**
     * Returns true as soon as one widget of this group is also in the other. Each check scans the
     * other's list, so cost grows with the product of the two sizes.
     */
    public boolean intersects(LayoutWidgetGroup group) {
        for (int i = 0; i < widgets.size(); i++) {
            ConstraintWidget widget = widgets.get(i);
            if (group.contains(widget)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty group returns 0 without touching the system or the snapshots.
     */
    public int measure(LinearSystem system, int orientation) {
        if (widgets.size() == 0) {
            return 0;
        }
        return solveGroup(system, widgets, orientation);
    }

    /**
     * Order matters: reset, add the root container, add each widget, apply chains, then solve.
     * Only the first widget's parent is used, and it must be a ConstraintWidgetContainer.
     */
    private int solveGroup(LinearSystem system, ArrayList<ConstraintWidget> list, int orientation) {
        ConstraintWidget first = list.get(0);
        ConstraintWidgetContainer container = (ConstraintWidgetContainer) first.getParent();
        system.reset();
        container.addToSolver(system, false);
        for (int i = 0; i < list.size(); i++) {
            ConstraintWidget widget = list.get(i);
            widget.addToSolver(system, false);
        }
        // Chains are applied only for orientation 0 or 1; with orientation 2 neither branch runs.
        if (orientation == 0 && container.mHorizontalChainsSize > 0) {
            Chain.applyChainConstraints(container, system, list, 0);
        }
        if (orientation == 1 && container.mVerticalChainsSize > 0) {
            Chain.applyChainConstraints(container, system, list, 1);
        }
        try {
            system.minimize();
        } catch (Exception e) {
            e.printStackTrace();
        }
        snapshots = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ConstraintWidget widget = list.get(i);
            WidgetSnapshot snapshot = new WidgetSnapshot(widget, system, orientation);
            snapshots.add(snapshot);
        }
        // The size is the container's extent on the chosen axis: with left 0 and right 320 it
        // returns 320. Any orientation other than 0 measures top to bottom.
        if (orientation == 0) {
            int leftSide = system.getObjectVariableValue(container.mLeft);
            int rightSide = system.getObjectVariableValue(container.mRight);
            // The values are read before reset is called, because the snapshots and the returned
            // size need the solved system.
            system.reset();
            return rightSide - leftSide;
        } else {
            int topSide = system.getObjectVariableValue(container.mTop);
            int bottomSide = system.getObjectVariableValue(container.mBottom);
            system.reset();
            return bottomSide - topSide;
        }
    }

    public static int nextId = 0;

    public static final boolean DEBUG = false;

    /**
     * The id of the group this one was last aligned to, or -1 if it was never aligned.
     */
    public int headId = -1;

    /**
     * With a headId set and widgets present, this aligns to every listed group whose id equals
     * headId. An empty group is instead removed from the list.
     */
    public void mergeInto(ArrayList<LayoutWidgetGroup> mList) {
        int size = widgets.size();
        if (headId != -1 && size > 0) {
            for (int j = 0; j < mList.size(); j++) {
                LayoutWidgetGroup group = mList.get(j);
                if (headId == group.id) {
                    alignTo(orientation, group);
                }
            }
        }
        if (size == 0) {
            mList.remove(this);
            return;
        }
    }

    /**
     * Widgets are copied, not moved: they stay in this group and are added to the other unless
     * already there. Each gets its horizontalGroup or, for any nonzero orientation, its
     * verticalGroup set to the other group's id.
     */
    public void alignTo(int orientation, LayoutWidgetGroup group) {
        for (ConstraintWidget widget : widgets) {
            group.add(widget);
            if (orientation == 0) {
                widget.horizontalGroup = group.id();
            } else {
                widget.verticalGroup = group.id();
            }
        }
        headId = group.id;
    }
}
