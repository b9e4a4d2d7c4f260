package cn.zalmevex.chat.recovery;

/**
 * Names some screens use for the app's resources; each is the generated R value.
 */
public final class AppResources {

    public static final class id {
        public static final int iv_expand_a = R.id.iv_expand_a;
        public static final int iv_expand_q = R.id.iv_expand_q;
        public static final int ll_more_a = R.id.ll_more_a;
        public static final int ll_more_q = R.id.ll_more_q;
        public static final int tv_a = R.id.tv_a;
        public static final int tv_a_time = R.id.tv_a_time;
        public static final int tv_expand_a = R.id.tv_expand_a;
        public static final int tv_expand_q = R.id.tv_expand_q;
        public static final int tv_q = R.id.tv_q;
        public static final int tv_q_time = R.id.tv_q_time;
        public static final int iv_navigation_bar_left = R.id.iv_navigation_bar_left;
        public static final int ll_container_add = R.id.ll_container_add;
        public static final int ll_container_empty = R.id.ll_container_empty;
        public static final int recycler_view = R.id.recycler_view;
        public static final int tv_hit = R.id.tv_hit;
        public static final int tv_cjxtbb = R.id.tv_cjxtbb;
        public static final int tv_cpuxh = R.id.tv_cpuxh;
        public static final int tv_navigation_bar_center = R.id.tv_navigation_bar_center;
        public static final int tv_pinpai = R.id.tv_pinpai;
        public static final int tv_ramrl = R.id.tv_ramrl;
        public static final int tv_sbcc = R.id.tv_sbcc;
        public static final int tv_sjxt = R.id.tv_sjxt;
        public static final int tv_syrl = R.id.tv_syrl;
        public static final int tv_xinghao = R.id.tv_xinghao;
        public static final int tv_xtbb = R.id.tv_xtbb;
        public static final int tv_zrl = R.id.tv_zrl;
        public static final int ll_circle = R.id.ll_circle;
        public static final int ll_more = R.id.ll_more;
        public static final int ll_qq = R.id.ll_qq;
        public static final int ll_wetchat = R.id.ll_wetchat;
        public static final int ll_zoom = R.id.ll_zoom;
        public static final int tv_cancel = R.id.tv_cancel;
        public static final int ll_ali = R.id.ll_ali;
        public static final int ll_ali_h5 = R.id.ll_ali_h5;
        public static final int ll_ali_scan = R.id.ll_ali_scan;
        public static final int ll_container_recommend_ali = R.id.ll_container_recommend_ali;
        public static final int ll_container_recommend_ali_h5 = R.id.ll_container_recommend_ali_h5;
        public static final int ll_container_recommend_ali_scan = R.id.ll_container_recommend_ali_scan;
        public static final int ll_container_recommend_wetchat = R.id.ll_container_recommend_wetchat;
        public static final int ll_container_recommend_wetchat_h5 = R.id.ll_container_recommend_wetchat_h5;
        public static final int ll_container_recommend_wetchat_mini = R.id.ll_container_recommend_wetchat_mini;
        public static final int ll_wetchat_h5 = R.id.ll_wetchat_h5;
        public static final int ll_wetchat_mini = R.id.ll_wetchat_mini;
        public static final int tv_recommend_ali = R.id.tv_recommend_ali;
        public static final int tv_recommend_ali_h5 = R.id.tv_recommend_ali_h5;
        public static final int tv_recommend_ali_scan = R.id.tv_recommend_ali_scan;
        public static final int tv_recommend_wetchat = R.id.tv_recommend_wetchat;
        public static final int tv_recommend_wetchat_h5 = R.id.tv_recommend_wetchat_h5;
        public static final int tv_recommend_wetchat_mini = R.id.tv_recommend_wetchat_mini;
    }

    public static final class layout {
        public static final int item_feedback_list = R.layout.item_feedback_list;
        public static final int activity_my_feedback = R.layout.activity_my_feedback;
        public static final int activity_device_info = R.layout.activity_device_info;
        public static final int popup_share = R.layout.popup_share;
        public static final int popup_pay = R.layout.popup_pay;
    }

    public static final class color {
        public static final int bg_app = R.color.bg_app;
        public static final int bg_f5f5f5 = R.color.bg_f5f5f5;
    }

    public static final class drawable {
        public static final int item_msg_more = R.drawable.item_msg_more;
        public static final int item_msg_more_up = R.drawable.item_msg_more_up;
    }

    public static final class ViewIds {
        public static final int error_reload_tv = R.id.error_reload_tv;
        public static final int fl_container_web_view = R.id.fl_container_web_view;
        public static final int iv_navigation_bar_left = R.id.iv_navigation_bar_left;
        public static final int tv_navigation_bar_center = R.id.tv_navigation_bar_center;
        public static final int tv_navigation_bar_left_close = R.id.tv_navigation_bar_left_close;
        public static final int iv_ali = R.id.iv_ali;
        public static final int iv_ali_h5 = R.id.iv_ali_h5;
        public static final int iv_ali_scan = R.id.iv_ali_scan;
        public static final int iv_ali_scan_icon = R.id.iv_ali_scan_icon;
        public static final int iv_wx = R.id.iv_wx;
        public static final int iv_wx_h5 = R.id.iv_wx_h5;
        public static final int iv_wx_mini = R.id.iv_wx_mini;
        public static final int iv_wx_mini_icon = R.id.iv_wx_mini_icon;
        public static final int ll_ali = R.id.ll_ali;
        public static final int ll_ali_h5 = R.id.ll_ali_h5;
        public static final int ll_ali_scan = R.id.ll_ali_scan;
        public static final int ll_container_recommend_ali = R.id.ll_container_recommend_ali;
        public static final int ll_container_recommend_ali_h5 = R.id.ll_container_recommend_ali_h5;
        public static final int ll_container_recommend_ali_scan = R.id.ll_container_recommend_ali_scan;
        public static final int ll_container_recommend_wx = R.id.ll_container_recommend_wx;
        public static final int ll_container_recommend_wx_h5 = R.id.ll_container_recommend_wx_h5;
        public static final int ll_container_recommend_wx_mini = R.id.ll_container_recommend_wx_mini;
        public static final int ll_wx = R.id.ll_wx;
        public static final int ll_wx_h5 = R.id.ll_wx_h5;
        public static final int ll_wx_mini = R.id.ll_wx_mini;
        public static final int tv_ali_scan = R.id.tv_ali_scan;
        public static final int tv_recommend_ali = R.id.tv_recommend_ali;
        public static final int tv_recommend_ali_h5 = R.id.tv_recommend_ali_h5;
        public static final int tv_recommend_ali_scan = R.id.tv_recommend_ali_scan;
        public static final int tv_recommend_wx = R.id.tv_recommend_wx;
        public static final int tv_recommend_wx_h5 = R.id.tv_recommend_wx_h5;
        public static final int tv_recommend_wx_mini = R.id.tv_recommend_wx_mini;
        public static final int tv_wx_mini = R.id.tv_wx_mini;
    }

    public static final class LayoutIds {
        public static final int acty_common_webview_inland = R.layout.acty_common_webview_inland;
        public static final int layout_webview_error = R.layout.layout_webview_error;
        public static final int layout_pay_in_activity = R.layout.layout_pay_in_activity;
    }

    public static final class DrawableIds {
        public static final int i_file_item_checked = R.drawable.i_file_item_checked;
        public static final int i_file_item_unchecked = R.drawable.i_file_item_unchecked;
    }

    public static final class ColorIds {
        public static final int translucent = R.color.translucent;
    }
}
