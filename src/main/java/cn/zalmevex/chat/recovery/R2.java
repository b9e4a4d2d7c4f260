package cn.zalmevex.chat.recovery;

/**
 * Names the cleaner screens use for the app's resources; each is the generated R value.
 */
public final class R2 {

    public static final class Id {
    }

    public static final class Layout2 {
    }

    public static final class Color {
    }

    public static final class drawable {
    }
}
