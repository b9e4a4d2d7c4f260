package cn.zalmevex.chat.recovery;

/**
 * Names some screens use for the app's resources; each is the generated R value.
 */
public final class ResourceIds3 {

    public static final class ViewIds {
        public static final int iv_navigation_bar_left = R.id.iv_navigation_bar_left;
        public static final int recycler_view = R.id.recycler_view;
        public static final int tv_navigation_bar_center = R.id.tv_navigation_bar_center;
        public static final int tv_permission_des = R.id.tv_permission_des;
        public static final int tv_permission_name = R.id.tv_permission_name;
        public static final int tv_status = R.id.tv_status;
        public static final int btn_submit = R.id.btn_submit;
        public static final int ck_agree = R.id.ck_agree;
        public static final int ed_key = R.id.ed_key;
        public static final int ed_key1 = R.id.ed_key1;
        public static final int ed_userName = R.id.ed_userName;
        public static final int ll_hit_agree_protocol = R.id.ll_hit_agree_protocol;
        public static final int tv_agreement = R.id.tv_agreement;
        public static final int tv_privacy_policy = R.id.tv_privacy_policy;
        public static final int iv_back = R.id.iv_back;
        public static final int tv_title = R.id.tv_title;
        public static final int webView = R.id.webView;
    }

    public static final class LayoutIds {
        public static final int acty_permission_set = R.layout.acty_permission_set;
        public static final int item_permission_set = R.layout.item_permission_set;
        public static final int activity_regist = R.layout.activity_regist;
        public static final int activity_wx_pay_confirm = R.layout.activity_wx_pay_confirm;
    }

    public static final class ColorIds {
        public static final int bg_app = R.color.bg_app;
    }

    public static final class drawable {
        public static final int default_head_img = R.drawable.default_head_img;
    }

    public static final class string {
        public static final int permission_refuse_camera = R.string.permission_refuse_camera;
    }
}
