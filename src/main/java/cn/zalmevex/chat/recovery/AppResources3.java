package cn.zalmevex.chat.recovery;

/**
 * Names the code uses for some of the app's resources; each is the generated R value.
 */
public final class AppResources3 {

    public static final class LayoutIds {
        public static final int dialog_progress = R.layout.dialog_progress;
        public static final int dialog_exit_app = R.layout.dialog_exit_app;
        public static final int layout_android_r_permission = R.layout.layout_android_r_permission;
    }

    public static final class HitViewIds {
        public static final int progress = R.id.progress;
        public static final int message = R.id.message;
        public static final int ll_channel_ad = R.id.ll_channel_ad;
        public static final int tv_dialog_cancel = R.id.tv_dialog_cancel;
        public static final int tv_dialog_confirm = R.id.tv_dialog_confirm;
        public static final int tv_dialog_content = R.id.tv_dialog_content;
        public static final int tv_dialog_left_btn = R.id.tv_dialog_left_btn;
        public static final int tv_dialog_right_btn = R.id.tv_dialog_right_btn;
        public static final int tv_num = R.id.tv_num;
        public static final int tv_hit = R.id.tv_hit;
    }

    public static final class StringIds {
        public static final int permisson_camera = R.drawable.permisson_camera;
        public static final int permisson_write = R.drawable.permisson_write;
    }
}
