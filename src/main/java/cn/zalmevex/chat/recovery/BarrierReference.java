/*
 * Configures a constraint-layout barrier from a side and a margin. setDirection and setMargin only
 * record values on this reference. apply() then makes sure the Barrier exists through
 * getHelperWidget, maps the direction to an integer side code, and pushes that code and the margin
 * onto the Barrier. A direction must be set before apply(), because a switch over a null enum
 * throws NullPointerException.
 */
package cn.zalmevex.chat.recovery;

import androidx.constraintlayout.solver.state.State;
import androidx.constraintlayout.solver.state.HelperReference;
import androidx.constraintlayout.solver.widgets.Barrier;
import androidx.constraintlayout.solver.widgets.HelperWidget;

/**
 * Barrier helper whose side and margin are pushed onto a shared Barrier.
 */
public class BarrierReference extends HelperReference
{
    public Barrier barrier;
    public State.Direction direction;
    public int margin;
    
    public BarrierReference(final State state) {
        super(state, State.Helper.BARRIER);
    }
    
    public void setDirection(final State.Direction direction) {
        this.direction = direction;
    }
    
    @Override
    public HelperWidget getHelperWidget() {
        // The Barrier is created lazily on first request and reused after that, so every caller
        // shares one widget.
        if (this.barrier == null) {
            this.barrier = new Barrier();
        }
        return this.barrier;
    }
    
    public void setMargin(final Object margin) {
        // The object form goes through the state's convertDimension, so the margin is always kept
        // as an int.
        this.setMargin(this.mState.convertDimension(margin));
    }
    
    public void setMargin(final int margin) {
        this.margin = margin;
    }
    
    @Override
    public void apply() {
        // Called for its side effect only: it guarantees that barrier is non-null before the
        // setters below use it.
        this.getHelperWidget();
        // LEFT, START and any other unlisted direction keep side code 0.
        int barrierSide = 0;
        switch (this.direction) {
            case RIGHT:
            case END: {
                barrierSide = 1;
                break;
            }
            case TOP: {
                barrierSide = 2;
                break;
            }
            case BOTTOM: {
                barrierSide = 3;
                break;
            }
            default: {
                break;
            }
        }
        this.barrier.setBarrierType(barrierSide);
        this.barrier.setMargin(this.margin);
    }
}
