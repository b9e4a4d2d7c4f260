package cn.zalmevex.chat.recovery;

/**
 * Names some screens use for the app's resources; each is the generated R value.
 */
public final class ResourceIds3 {

    public static final class ViewIds {
    }

    public static final class LayoutIds {
    }

    public static final class ColorIds {
    }

    public static final class drawable {
    }

    public static final class string {
    }
}
