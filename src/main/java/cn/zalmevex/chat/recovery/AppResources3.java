package cn.zalmevex.chat.recovery;

/**
 * Names the code uses for some of the app's resources; each is the generated R value.
 */
public final class AppResources3 {

    public static final class LayoutIds {
        public static final int dialog_progress = R.layout.dialog_progress;
        public static final int dialog_exit_app = R.layout.dialog_exit_app;
    }

    public static final class HitViewIds {
        public static final int progress = R.id.progress;
        public static final int message = R.id.message;
        public static final int ll_channel_ad = R.id.ll_channel_ad;
        public static final int tv_dialog_cancel = R.id.tv_dialog_cancel;
        public static final int tv_dialog_confirm = R.id.tv_dialog_confirm;
    }

    public static final class StringIds {
    }
}
