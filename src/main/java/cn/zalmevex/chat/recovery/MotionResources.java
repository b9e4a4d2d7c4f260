package cn.zalmevex.chat.recovery;

/**
 * The MotionLayout KeyTrigger attributes, taken from androidx.constraintlayout.widget.R.
 */
public final class MotionResources {
    public static final class styleable {
        public static final int[] KeyTrigger = androidx.constraintlayout.widget.R.styleable.KeyTrigger;
        public static final int KeyTrigger_framePosition = androidx.constraintlayout.widget.R.styleable.KeyTrigger_framePosition;
        public static final int KeyTrigger_motionTarget = androidx.constraintlayout.widget.R.styleable.KeyTrigger_motionTarget;
        public static final int KeyTrigger_motion_postLayoutCollision = androidx.constraintlayout.widget.R.styleable.KeyTrigger_motion_postLayoutCollision;
        public static final int KeyTrigger_motion_triggerOnCollision = androidx.constraintlayout.widget.R.styleable.KeyTrigger_motion_triggerOnCollision;
        public static final int KeyTrigger_onCross = androidx.constraintlayout.widget.R.styleable.KeyTrigger_onCross;
        public static final int KeyTrigger_onNegativeCross = androidx.constraintlayout.widget.R.styleable.KeyTrigger_onNegativeCross;
        public static final int KeyTrigger_onPositiveCross = androidx.constraintlayout.widget.R.styleable.KeyTrigger_onPositiveCross;
        public static final int KeyTrigger_triggerId = androidx.constraintlayout.widget.R.styleable.KeyTrigger_triggerId;
        public static final int KeyTrigger_triggerReceiver = androidx.constraintlayout.widget.R.styleable.KeyTrigger_triggerReceiver;
        public static final int KeyTrigger_triggerSlack = androidx.constraintlayout.widget.R.styleable.KeyTrigger_triggerSlack;
    }
}
