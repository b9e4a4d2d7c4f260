package cn.zalmevex.chat.recovery;

/**
 * Names the cleaner screens use for the app's resources; each is the generated R value.
 */
public final class R2 {

    public static final class Id {
        public static final int endAnimation = R.id.endAnimation;
        public static final int iv_navigation_bar_left = R.id.iv_navigation_bar_left;
        public static final int ll_anim = R.id.ll_anim;
        public static final int ll_clean_end = R.id.ll_clean_end;
        public static final int ll_container_empty = R.id.ll_container_empty;
        public static final int ll_container_pic_all = R.id.ll_container_pic_all;
        public static final int ll_container_pic_dd = R.id.ll_container_pic_dd;
        public static final int ll_container_pic_qq = R.id.ll_container_pic_qq;
        public static final int ll_container_pic_wx = R.id.ll_container_pic_wx;
        public static final int ll_delete = R.id.ll_delete;
        public static final int ll_item_cache = R.id.ll_item_cache;
        public static final int ll_item_chat = R.id.ll_item_chat;
        public static final int ll_item_doc = R.id.ll_item_doc;
        public static final int ll_item_emoji = R.id.ll_item_emoji;
        public static final int ll_item_favorite = R.id.ll_item_favorite;
        public static final int ll_item_friendcircle = R.id.ll_item_friendcircle;
        public static final int ll_item_video = R.id.ll_item_video;
        public static final int ll_recover = R.id.ll_recover;
        public static final int ll_tab = R.id.ll_tab;
        public static final int lottieAnimationView = R.id.lottieAnimationView;
        public static final int rv_apk = R.id.rv_apk;
        public static final int rv_photo = R.id.rv_photo;
        public static final int tv_back = R.id.tv_back;
        public static final int tv_clean_size = R.id.tv_clean_size;
        public static final int tv_navigation_bar_center = R.id.tv_navigation_bar_center;
        public static final int tv_navigation_bar_right = R.id.tv_navigation_bar_right;
        public static final int tv_num = R.id.tv_num;
        public static final int tv_path = R.id.tv_path;
        public static final int tv_picNum1 = R.id.tv_picNum1;
        public static final int tv_progress = R.id.tv_progress;
        public static final int tv_recover2 = R.id.tv_recover2;
        public static final int tv_scan_status = R.id.tv_scan_status;
        public static final int tv_selec_num = R.id.tv_selec_num;
        public static final int tv_selec_num2 = R.id.tv_selec_num2;
        public static final int tv_stop = R.id.tv_stop;
    }

    public static final class Layout2 {
        public static final int activity_dd_items = R.layout.activity_dd_items;
        public static final int activity_large_file_del = R.layout.activity_large_file_del;
        public static final int activity_photo_del = R.layout.activity_photo_del;
        public static final int activity_qq_items = R.layout.activity_qq_items;
        public static final int activity_rubbish_clean = R.layout.activity_rubbish_clean;
        public static final int activity_wx_items = R.layout.activity_wx_items;
        public static final int dialog_filter = R.layout.dialog_filter;
    }

    public static final class Color {
        public static final int text_rec_n = R.color.text_rec_n;
        public static final int text_rec_s = R.color.text_rec_s;
        public static final int transparent = R.color.transparent;
    }

    public static final class drawable {
        public static final int shape_bg_tool_item = R.drawable.shape_bg_tool_item;
    }
}
