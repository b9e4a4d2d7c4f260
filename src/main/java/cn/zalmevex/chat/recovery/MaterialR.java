package cn.zalmevex.chat.recovery;

/**
 * The Material components resources the copies read, taken from com.google.android.material.R.
 */
public final class MaterialR {
    public static final class attr {
        public static final int minTouchTargetSize = com.google.android.material.R.attr.minTouchTargetSize;
    }

    public static final class dimen {
        public static final int mtrl_min_touch_target_size = com.google.android.material.R.dimen.mtrl_min_touch_target_size;
    }
}
