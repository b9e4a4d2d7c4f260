package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.motion.widget.SplineSet;
import androidx.constraintlayout.widget.ConstraintAttribute;
import java.util.HashMap;
import java.util.HashSet;

/**
 * A key of a MotionLayout transition: where on the transition it sits (0 to 100), the view it
 * targets (by id or by name) and the custom attributes it sets; each kind of key reads its own
 * attributes.
 */
public abstract class MotionKeyFrame {
    public static int UNSET = -1;
    public int framePosition = UNSET;
    public int targetId = UNSET;
    public String targetString;
    public int type;
    public HashMap<String, ConstraintAttribute> customValues;

    public abstract void loadAttributes(Context context, AttributeSet attrs);

    public abstract void setCustomAttribute(String tag, Object value);

    public abstract void addValues(HashMap<String, SplineSet> values);

    public abstract void addNames(HashSet<String> names);
}
