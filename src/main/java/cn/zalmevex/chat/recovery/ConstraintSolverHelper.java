/*
 * Holds constraint-layout optimization bit values and two solver helpers. hasFlag tests a bitmask.
 * applyMatchConstraints resolves a child's MATCH_PARENT sides directly against its container by
 * writing equality constraints into the LinearSystem it is given. It first resets the widget's
 * horizontal and vertical resolution markers to -1, then sets 2 on each axis it resolves. The
 * FLAG_ constants reuse the small numbers 0 to 2 rather than separate bits, and usedFlags has
 * exactly one slot for each of those numbers.
 */
package cn.zalmevex.chat.recovery;

import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;

public class ConstraintSolverHelper {

    public static final int OPTIMIZATION_NONE = 0;

    /**
     * FLAG_USE_OPTIMIZE, FLAG_CHAIN_DANGLING and FLAG_RECOMPUTE_BOUNDS are 0, 1 and 2, the same
     * numbers as OPTIMIZATION_NONE, DIRECT and BARRIER, so they are not distinct bits within an
     * optimization mask.
     */
    public static final int FLAG_USE_OPTIMIZE = 0;

    public static final int OPTIMIZATION_DIRECT = 1;

    public static final int FLAG_CHAIN_DANGLING = 1;

    public static final int OPTIMIZATION_BARRIER = 2;

    public static final int FLAG_RECOMPUTE_BOUNDS = 2;

    public static final int OPTIMIZATION_CHAIN = 4;

    public static final int OPTIMIZATION_DIMENSIONS = 8;

    public static final int OPTIMIZATION_RATIO = 16;

    public static final int OPTIMIZATION_GROUPS = 32;

    public static final int OPTIMIZATION_GRAPH = 64;

    public static final int OPTIMIZATION_GRAPH_WRAP = 128;

    public static final int OPTIMIZATION_CACHE_MEASURES = 256;

    public static final int OPTIMIZATION_DEPENDENCY_ORDERING = 512;

    public static final int OPTIMIZATION_GROUPING = 1024;

    /**
     * 257 is OPTIMIZATION_DIRECT (1) plus OPTIMIZATION_CACHE_MEASURES (256), so
     * hasFlag(OPTIMIZATION_STANDARD, x) holds for exactly those two bits.
     */
    public static final int OPTIMIZATION_STANDARD = 257;

    /**
     * Three entries, indexed 0 to 2, which matches the values of the three FLAG_ constants.
     */
    public static boolean[] usedFlags = new boolean[3];

    // Pins MATCH_PARENT sides of the widget straight to the container's bounds when the container is not wrap-content.
    public static void applyMatchConstraints(ConstraintWidgetContainer constraintSpace, LinearSystem solver, ConstraintWidget widget){
        // An axis that neither branch below handles keeps -1; only a resolved axis becomes 2.
        widget.mHorizontalResolution = -1;
        widget.mVerticalResolution = -1;
        // Runs only when the container's width is not WRAP_CONTENT and the widget's width is
        // MATCH_PARENT. Left goes to its margin and right to the container width minus the right
        // margin, e.g. width 400 with margins 16 and 24 gives 16 and 376.
        if (constraintSpace.mListDimensionBehaviors[0] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT && widget.mListDimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            int leftMargin = widget.mLeft.mMargin;
            int right = constraintSpace.getWidth() - widget.mRight.mMargin;
            ConstraintAnchor leftAnchor = widget.mLeft;
            // Each anchor gets its solver variable before the equality constraints below read it
            // back.
            solver.createObjectVariable(leftAnchor);
            ConstraintAnchor rightAnchor = widget.mRight;
            solver.createObjectVariable(rightAnchor);
            solver.addEquality(widget.mLeft.getSolverVariable(), leftMargin);
            solver.addEquality(widget.mRight.getSolverVariable(), right);
            widget.mHorizontalResolution = 2;
            // Stores the same left and right on the widget that the equalities fixed in the
            // solver, so the widget and the solver agree.
            widget.setHorizontalDimension(leftMargin, right);
        }
        // Same rule vertically, e.g. height 800 with top margin 20 and bottom margin 10 gives top
        // 20 and bottom 790.
        if (constraintSpace.mListDimensionBehaviors[1] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT && widget.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            int top = widget.mTop.mMargin;
            int bottom = constraintSpace.getHeight() - widget.mBottom.mMargin;
            ConstraintAnchor topAnchor = widget.mTop;
            solver.createObjectVariable(topAnchor);
            ConstraintAnchor bottomAnchor = widget.mBottom;
            solver.createObjectVariable(bottomAnchor);
            solver.addEquality(widget.mTop.getSolverVariable(), top);
            solver.addEquality(widget.mBottom.getSolverVariable(), bottom);
            // The baseline is pinned only when the baseline distance is positive or the widget is gone
            // (8). It is placed at top + distance, so top 20 and distance 12 give 32.
            if (widget.getBaselineDistance() > 0 || widget.getVisibility() == 8) {
                ConstraintAnchor baselineAnchor = widget.mBaseline;
                solver.createObjectVariable(baselineAnchor);
                solver.addEquality(widget.mBaseline.getSolverVariable(), top + widget.getBaselineDistance());
            }
            widget.mVerticalResolution = 2;
            widget.setVerticalDimension(top, bottom);
        }
    }

    /**
     * True only when every bit of i2 is set in i, e.g. hasFlag(257, 256) is true and hasFlag(257,
     * 2) is false; an i2 of 0 gives true for any i.
     */
    public static final boolean hasFlag(int i, int i2) {
        return (i & i2) == i2;
    }
}
