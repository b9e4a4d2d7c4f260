package cn.zalmevex.chat.recovery;

import androidx.constraintlayout.solver.state.State;

/**
 * Barrier helper whose side and margin are pushed onto a shared BarrierConstraint.
 */
public class m6 extends i6
{
    public BarrierConstraint anchor;
    public State.Direction direction;
    public int margin;
    
    public m6(final State state) {
        super(state, State.Helper.BARRIER);
    }
    
    public void setDirection(final State.Direction direction) {
        this.direction = direction;
    }
    
    @Override
    public y6 getAnchor() {
        // Created on first use and reused afterwards.
        if (this.anchor == null) {
            this.anchor = new BarrierConstraint();
        }
        return this.anchor;
    }
    
    public void setBarrierTarget(final Object margin) {
        // The value is converted to an int dimension through the state.
        this.setMargin(this.state.convertDimension(margin));
    }
    
    public void setMargin(final int margin) {
        this.margin = margin;
    }
    
    @Override
    public void applyToConstraints() {
        this.getAnchor();
        int barrierSide = 0;
        // setDirection must be called first, because switching on a null direction throws
        // NullPointerException. Side codes: LEFT, START 0; RIGHT, END 1; TOP 2; BOTTOM 3.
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
        this.anchor.setBarrierSide(barrierSide);
        this.anchor.setBarrierMargin(this.margin);
    }
}
