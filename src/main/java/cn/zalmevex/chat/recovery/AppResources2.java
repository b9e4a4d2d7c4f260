package cn.zalmevex.chat.recovery;

/**
 * Names the recover screens use for the app's resources; each is the generated R value.
 */
public final class AppResources2 {

    public static final class IdRes {
    }

    public static final class id {
    }

    public static final class LayoutRes {
    }

    public static final class layout {
    }

    public static final class ColorRes {
    }

    public static final class color {
    }

    public static final class DrawableIds {
        public static final int ic_def = R.drawable.ic_def;
    }

    public static final class ShapeDrawableRes {
    }

    public static final class StringRes {
        public static final int scan_file_fail = R.string.scan_file_fail;
    }

    public static final class StyleRes {
    }
}
