package cn.zalmevex.chat.recovery;

/**
 * Names the code uses for some of the app's resources; each is the generated R value.
 */
public final class AppResources3 {

    public static final class LayoutIds {
        public static final int dialog_progress = R.layout.dialog_progress;
    }

    public static final class HitViewIds {
        public static final int progress = R.id.progress;
        public static final int message = R.id.message;
    }

    public static final class StringIds {
    }
}
