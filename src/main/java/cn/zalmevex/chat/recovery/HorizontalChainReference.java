/*
 * Lays out the referenced widgets as one horizontal chain in a ConstraintLayout solver State. The
 * four anchor fields, set through the setters before apply runs, decide what the chain's two ends
 * attach to; when both are null for an end, that end attaches to the parent. apply wipes every
 * member's horizontal constraints, links neighbours both ways, then sets bias and chain style on
 * the head.
 */
package cn.zalmevex.chat.recovery;

import androidx.constraintlayout.solver.state.ConstraintReference;
import androidx.constraintlayout.solver.state.State;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.state.helpers.ChainReference;

public class HorizontalChainReference extends ChainReference {
    public Object firstAnchor;
    public Object firstFallback;
    public Object lastAnchor;
    public Object lastFallback;

    public HorizontalChainReference(State state) {
        super(state, State.Helper.HORIZONTAL_CHAIN);
    }

    /**
     * Rebuilds the horizontal chain from the mReferences in list order.
     */
    @Override
    public void apply() {
        // Clearing all members first means reordered members keep no stale horizontal links from
        // an earlier apply.
        for (Object id : mReferences) {
            ConstraintReference ref = mState.constraints(id);
            ref.clearHorizontal();
        }
        ConstraintReference first = null;
        ConstraintReference last = null;
        for (Object id : mReferences) {
            ConstraintReference ref = mState.constraints(id);
            if (first == null) {
                first = ref;
                // Start side precedence: firstAnchor (start to its start), then firstFallback
                // (start to its end), then the parent's start.
                if (firstAnchor != null) {
                    first.startToStart(firstAnchor);
                } else if (firstFallback != null) {
                    first.startToEnd(firstFallback);
                } else {
                    first.startToStart(State.PARENT);
                }
            }
            // For A, B, C this makes A.end to B.start and B.start to A.end, then B.end to C.start
            // and C.start to B.end.
            if (last != null) {
                last.endToStart(ref.getKey());
                ref.startToEnd(last.getKey());
            }
            last = ref;
        }
        if (last != null) {
            if (lastAnchor != null) {
                last.endToStart(lastAnchor);
            } else if (lastFallback != null) {
                last.endToEnd(lastFallback);
            } else {
                last.endToEnd(State.PARENT);
            }
        }
        if (first != null) {
            // 0.5 is the centred default, so bias is written only when it differs.
            if (mBias != 0.5f) {
                first.horizontalBias(mBias);
            }
        }
        // Chain style is set on the head widget only; a style without a case here sets nothing.
        switch (mStyle) {
            case SPREAD:
                first.setHorizontalChainStyle(ConstraintWidget.CHAIN_SPREAD);
                break;
            case SPREAD_INSIDE:
                first.setHorizontalChainStyle(ConstraintWidget.CHAIN_SPREAD_INSIDE);
                break;
            case PACKED:
                first.setHorizontalChainStyle(ConstraintWidget.CHAIN_PACKED);
                break;
        }
    }

    public void setFirstFallback(Object firstFallback) {
        this.firstFallback = firstFallback;
    }

    public void setLastAnchor(Object lastAnchor) {
        this.lastAnchor = lastAnchor;
    }

    public void setFirstAnchor(Object firstAnchor) {
        this.firstAnchor = firstAnchor;
    }

    public void setLastFallback(Object lastFallback) {
        this.lastFallback = lastFallback;
    }
}
