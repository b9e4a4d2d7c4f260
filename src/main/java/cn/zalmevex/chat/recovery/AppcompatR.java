package cn.zalmevex.chat.recovery;

/**
 * The AppCompat resources the action bar code reads, taken from androidx.appcompat.R.
 */
public final class AppcompatR {
    public static final class attr {
        public static final int actionBarStyle = androidx.appcompat.R.attr.actionBarStyle;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = androidx.appcompat.R.bool.abc_action_bar_embed_tabs;
    }

    public static final class dimen {
        public static final int abc_action_bar_stacked_max_height = androidx.appcompat.R.dimen.abc_action_bar_stacked_max_height;
        public static final int abc_action_bar_stacked_tab_max_width = androidx.appcompat.R.dimen.abc_action_bar_stacked_tab_max_width;
    }

    public static final class styleable {
        public static final int[] ActionBar = androidx.appcompat.R.styleable.ActionBar;
        public static final int ActionBar_height = androidx.appcompat.R.styleable.ActionBar_height;
    }
}
