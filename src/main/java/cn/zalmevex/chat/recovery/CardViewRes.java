package cn.zalmevex.chat.recovery;

/**
 * The CardView resources the card shadow code reads, taken from androidx.cardview.R.
 */
public final class CardViewRes {
    public static final class color {
        public static final int cardview_shadow_start_color = androidx.cardview.R.color.cardview_shadow_start_color;
        public static final int cardview_shadow_end_color = androidx.cardview.R.color.cardview_shadow_end_color;
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = androidx.cardview.R.dimen.cardview_compat_inset_shadow;
    }
}
