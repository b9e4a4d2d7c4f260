package cn.zalmevex.chat.recovery;

/**
 * Names some screens use for the app's resources; each is the generated R value.
 */
public final class AppResources {

    public static final class id {
    }

    public static final class layout {
    }

    public static final class color {
    }

    public static final class drawable {
    }

    public static final class ViewIds {
    }

    public static final class LayoutIds {
    }

    public static final class DrawableIds {
    }

    public static final class ColorIds {
    }
}
