package cn.zalmevex.chat.recovery;

import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

public class ConstraintSolverHelper {

    public static final int FLAG_0 = 0;

    public static final int FLAG_0_ALT = 0;

    public static final int FLAG_1 = 1;

    public static final int FLAG_1_ALT = 1;

    public static final int FLAG_2 = 2;

    public static final int FLAG_2_ALT = 2;

    public static final int FLAG_4 = 4;

    public static final int FLAG_8 = 8;

    public static final int FLAG_16 = 16;

    public static final int FLAG_32 = 32;

    public static final int FLAG_64 = 64;

    public static final int FLAG_128 = 128;

    public static final int FLAG_256 = 256;

    public static final int FLAG_512 = 512;

    public static final int FLAG_1024 = 1024;

    public static final int FLAG_257 = 257;

    public static boolean[] usedFlags = new boolean[3];

    // Pins MATCH_PARENT sides of the widget straight to the container's bounds when the container is not wrap-content.
    public static void applyMatchConstraints(WidgetContainer constraintSpace, ConstraintSolver solver, ConstraintWidget widget){
        // Both markers are reset to -1 first, so an axis that is not pinned below keeps -1 and a
        // pinned axis ends at 2.
        widget.void__2 = -1;
        widget.break__2 = -1;
        if (constraintSpace.dimensionBehaviours[0] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT && widget.instanceof__2[0] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            int leftMargin = widget.finally__2.byte__2;
            // The right edge is the container width minus the right margin: width 400 and margin
            // 16 give 384.
            int right = constraintSpace.getWidth() - widget.private__2.byte__2;
            ConstraintAnchor leftAnchor = widget.finally__2;
            // Each anchor gets its solver variable before the equality constraints below read
            // char__2 back.
            leftAnchor.char__2 = solver.getSolverVariable(leftAnchor);
            ConstraintAnchor rightAnchor = widget.private__2;
            rightAnchor.char__2 = solver.getSolverVariable(rightAnchor);
            solver.addEqualityConstraint(widget.finally__2.char__2, leftMargin);
            solver.addEqualityConstraint(widget.private__2.char__2, right);
            widget.void__2 = 2;
            widget.int__5(leftMargin, right);
        }
        if (constraintSpace.dimensionBehaviours[1] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT && widget.instanceof__2[1] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            int top = widget.package__2.byte__2;
            int bottom = constraintSpace.getHeight() - widget.abstract__2.byte__2;
            ConstraintAnchor topAnchor = widget.package__2;
            topAnchor.char__2 = solver.getSolverVariable(topAnchor);
            ConstraintAnchor bottomAnchor = widget.abstract__2;
            bottomAnchor.char__2 = solver.getSolverVariable(bottomAnchor);
            solver.addEqualityConstraint(widget.package__2.char__2, top);
            solver.addEqualityConstraint(widget.abstract__2.char__2, bottom);
            // The baseline is pinned only when k is positive or strictfp__2() returns 8. It is
            // placed at top + k, so top 20 and k 12 give 32.
            if (widget.k > 0 || widget.strictfp__2() == 8) {
                ConstraintAnchor baselineAnchor = widget.continue__2;
                baselineAnchor.char__2 = solver.getSolverVariable(baselineAnchor);
                solver.addEqualityConstraint(widget.continue__2.char__2, top + widget.k);
            }
            widget.break__2 = 2;
            widget.else__2(top, bottom);
        }
    }

    /**
     * True only when every bit of i2 is set in i: hasFlag(5, 4) is true and hasFlag(5, 6) is
     * false. An i2 of 0 always matches.
     */
    public static final boolean hasFlag(int i, int i2) {
        return (i & i2) == i2;
    }
}
