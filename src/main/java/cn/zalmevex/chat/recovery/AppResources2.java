package cn.zalmevex.chat.recovery;

/**
 * Names the recover screens use for the app's resources; each is the generated R value.
 */
public final class AppResources2 {

    public static final class IdRes {
        public static final int tv_dialog_content = R.id.tv_dialog_content;
        public static final int btn_artificial_1 = R.id.btn_artificial_1;
        public static final int btn_artificial_2 = R.id.btn_artificial_2;
        public static final int tv_close = R.id.tv_close;
        public static final int iv_close = R.id.iv_close;
        public static final int iv_header = R.id.iv_header;
        public static final int tv_hit = R.id.tv_hit;
        public static final int app_bar_layout = R.id.app_bar_layout;
        public static final int btn_time_sure = R.id.btn_time_sure;
        public static final int cb_select = R.id.cb_select;
        public static final int ck_format_all = R.id.ck_format_all;
        public static final int ck_format_excel = R.id.ck_format_excel;
        public static final int ck_format_pdf = R.id.ck_format_pdf;
        public static final int ck_format_ppd = R.id.ck_format_ppd;
        public static final int ck_format_txt = R.id.ck_format_txt;
        public static final int ck_format_word = R.id.ck_format_word;
        public static final int ck_l2s = R.id.ck_l2s;
        public static final int ck_s2l = R.id.ck_s2l;
        public static final int ck_select = R.id.ck_select;
        public static final int ck_size_10m = R.id.ck_size_10m;
        public static final int ck_size_1m = R.id.ck_size_1m;
        public static final int ck_size_5m = R.id.ck_size_5m;
        public static final int ck_size_all = R.id.ck_size_all;
        public static final int ck_size_over_10m = R.id.ck_size_over_10m;
        public static final int ck_sort = R.id.ck_sort;
        public static final int ck_time_30 = R.id.ck_time_30;
        public static final int ck_time_7 = R.id.ck_time_7;
        public static final int ck_time_all = R.id.ck_time_all;
        public static final int ck_time_diy = R.id.ck_time_diy;
        public static final int ck_time_l2s = R.id.ck_time_l2s;
        public static final int ck_time_over_30 = R.id.ck_time_over_30;
        public static final int ck_time_s2l = R.id.ck_time_s2l;
        public static final int drawerlayout = R.id.drawerlayout;
        public static final int fl_pic = R.id.fl_pic;
        public static final int imgChicunTextView = R.id.imgChicunTextView;
        public static final int imgDaxiaoTextView = R.id.imgDaxiaoTextView;
        public static final int iv_bottom_delete = R.id.iv_bottom_delete;
        public static final int iv_bottom_share = R.id.iv_bottom_share;
        public static final int iv_cover = R.id.iv_cover;
        public static final int iv_fileIcon = R.id.iv_fileIcon;
        public static final int iv_filter_7days_chose = R.id.iv_filter_7days_chose;
        public static final int iv_filter_all_chose = R.id.iv_filter_all_chose;
        public static final int iv_filter_diy_chose = R.id.iv_filter_diy_chose;
        public static final int iv_filter_onemonth_chose = R.id.iv_filter_onemonth_chose;
        public static final int iv_filter_oneyear_chose = R.id.iv_filter_oneyear_chose;
        public static final int iv_hit_close = R.id.iv_hit_close;
        public static final int iv_img = R.id.iv_img;
        public static final int iv_navback = R.id.iv_navback;
        public static final int iv_navigation_bar_left = R.id.iv_navigation_bar_left;
        public static final int iv_navigation_bar_right = R.id.iv_navigation_bar_right;
        public static final int iv_photo = R.id.iv_photo;
        public static final int iv_play = R.id.iv_play;
        public static final int iv_search = R.id.iv_search;
        public static final int iv_search_bottom_delete = R.id.iv_search_bottom_delete;
        public static final int iv_search_bottom_share = R.id.iv_search_bottom_share;
        public static final int iv_search_two = R.id.iv_search_two;
        public static final int iv_show_gallery = R.id.iv_show_gallery;
        public static final int ll_container_empty = R.id.ll_container_empty;
        public static final int ll_delete = R.id.ll_delete;
        public static final int ll_hit = R.id.ll_hit;
        public static final int ll_recover = R.id.ll_recover;
        public static final int ll_recover2 = R.id.ll_recover2;
        public static final int ll_root = R.id.ll_root;
        public static final int ll_search_bottom = R.id.ll_search_bottom;
        public static final int ll_search_delete = R.id.ll_search_delete;
        public static final int ll_search_recover = R.id.ll_search_recover;
        public static final int ll_search_share = R.id.ll_search_share;
        public static final int ll_searchstock_inlayout = R.id.ll_searchstock_inlayout;
        public static final int ll_setting = R.id.ll_setting;
        public static final int ll_share = R.id.ll_share;
        public static final int ll_shuiyin_root = R.id.ll_shuiyin_root;
        public static final int ll_time = R.id.ll_time;
        public static final int ll_top_bottom = R.id.ll_top_bottom;
        public static final int lottieAnimationView = R.id.lottieAnimationView;
        public static final int lottieAnimationView2 = R.id.lottieAnimationView2;
        public static final int my_image_view = R.id.my_image_view;
        public static final int progress = R.id.progress;
        public static final int recycler_search_view = R.id.recycler_search_view;
        public static final int recycler_view = R.id.recycler_view;
        public static final int rel_search_file = R.id.rel_search_file;
        public static final int rl_navigation_bar = R.id.rl_navigation_bar;
        public static final int rl_root = R.id.rl_root;
        public static final int rl_time_filter_7days = R.id.rl_time_filter_7days;
        public static final int rl_time_filter_all = R.id.rl_time_filter_all;
        public static final int rl_time_filter_onemonth = R.id.rl_time_filter_onemonth;
        public static final int rl_time_filter_oneyear = R.id.rl_time_filter_oneyear;
        public static final int rl_toolbar = R.id.rl_toolbar;
        public static final int scrollbar = R.id.scrollbar;
        public static final int searchstock_edit = R.id.searchstock_edit;
        public static final int seekbar_schedule = R.id.seekbar_schedule;
        public static final int tv_clear = R.id.tv_clear;
        public static final int tv_date = R.id.tv_date;
        public static final int tv_delete = R.id.tv_delete;
        public static final int tv_endtime = R.id.tv_endtime;
        public static final int tv_file_info = R.id.tv_file_info;
        public static final int tv_file_info1 = R.id.tv_file_info1;
        public static final int tv_file_name = R.id.tv_file_name;
        public static final int tv_file_time = R.id.tv_file_time;
        public static final int tv_filter = R.id.tv_filter;
        public static final int tv_filter_7days_chose = R.id.tv_filter_7days_chose;
        public static final int tv_filter_all_chose = R.id.tv_filter_all_chose;
        public static final int tv_filter_diy_chose = R.id.tv_filter_diy_chose;
        public static final int tv_filter_onemonth_chose = R.id.tv_filter_onemonth_chose;
        public static final int tv_filter_oneyear_chose = R.id.tv_filter_oneyear_chose;
        public static final int tv_free = R.id.tv_free;
        public static final int tv_free_num_hit = R.id.tv_free_num_hit;
        public static final int tv_go_vip = R.id.tv_go_vip;
        public static final int tv_navigation_bar_center = R.id.tv_navigation_bar_center;
        public static final int tv_path = R.id.tv_path;
        public static final int tv_picNum = R.id.tv_picNum;
        public static final int tv_picNum1 = R.id.tv_picNum1;
        public static final int tv_progress = R.id.tv_progress;
        public static final int tv_progress2 = R.id.tv_progress2;
        public static final int tv_recover = R.id.tv_recover;
        public static final int tv_recover2 = R.id.tv_recover2;
        public static final int tv_rescan = R.id.tv_rescan;
        public static final int tv_right = R.id.tv_right;
        public static final int tv_scan_status = R.id.tv_scan_status;
        public static final int tv_schedule = R.id.tv_schedule;
        public static final int tv_search_delete = R.id.tv_search_delete;
        public static final int tv_search_left = R.id.tv_search_left;
        public static final int tv_search_recover = R.id.tv_search_recover;
        public static final int tv_search_right = R.id.tv_search_right;
        public static final int tv_search_selec_num = R.id.tv_search_selec_num;
        public static final int tv_search_share = R.id.tv_search_share;
        public static final int tv_selec_num = R.id.tv_selec_num;
        public static final int tv_selec_num2 = R.id.tv_selec_num2;
        public static final int tv_share = R.id.tv_share;
        public static final int tv_starttime = R.id.tv_starttime;
        public static final int tv_sure = R.id.tv_sure;
        public static final int tv_time_sure = R.id.tv_time_sure;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_total_time = R.id.tv_total_time;
        public static final int tv_unit = R.id.tv_unit;
        public static final int tv_unit1 = R.id.tv_unit1;
        public static final int tv_video_dimens = R.id.tv_video_dimens;
        public static final int tv_video_size = R.id.tv_video_size;
        public static final int videoview = R.id.videoview;
        public static final int collapsingtoolbarLayout = R.id.collapsingtoolbarLayout;
        public static final int frameLayout_data = R.id.frameLayout_data;
        public static final int iv_navback_two = R.id.iv_navback_two;
        public static final int iv_size_filter = R.id.iv_size_filter;
        public static final int iv_sort_filter = R.id.iv_sort_filter;
        public static final int iv_source_filter = R.id.iv_source_filter;
        public static final int iv_time_filter = R.id.iv_time_filter;
        public static final int iv_type_filter = R.id.iv_type_filter;
        public static final int ll_new_filter = R.id.ll_new_filter;
        public static final int ll_rescan = R.id.ll_rescan;
        public static final int ll_size_filter = R.id.ll_size_filter;
        public static final int ll_source_filter = R.id.ll_source_filter;
        public static final int ll_time_filter = R.id.ll_time_filter;
        public static final int ll_type_filter = R.id.ll_type_filter;
        public static final int rl_toolbar_two = R.id.rl_toolbar_two;
        public static final int tv_right_two = R.id.tv_right_two;
        public static final int tv_size_filter = R.id.tv_size_filter;
        public static final int tv_sourse_filter = R.id.tv_sourse_filter;
        public static final int tv_time_filter = R.id.tv_time_filter;
        public static final int tv_title_two = R.id.tv_title_two;
        public static final int tv_type_filter = R.id.tv_type_filter;
        public static final int iv_btn_play = R.id.iv_btn_play;
        public static final int iv_cancel = R.id.iv_cancel;
        public static final int tv_audio_info = R.id.tv_audio_info;
        public static final int tv_audio_name = R.id.tv_audio_name;
    }

    public static final class id {
        public static final int btn_ok = R.id.btn_ok;
        public static final int btn_reset = R.id.btn_reset;
        public static final int btn_time_sure = R.id.btn_time_sure;
        public static final int et_pic_size = R.id.et_pic_size;
        public static final int fl_pic = R.id.fl_pic;
        public static final int iv_filter_7days_chose = R.id.iv_filter_7days_chose;
        public static final int iv_filter_all_chose = R.id.iv_filter_all_chose;
        public static final int iv_filter_chose = R.id.iv_filter_chose;
        public static final int iv_filter_diy_chose = R.id.iv_filter_diy_chose;
        public static final int iv_filter_onemonth_chose = R.id.iv_filter_onemonth_chose;
        public static final int iv_filter_oneyear_chose = R.id.iv_filter_oneyear_chose;
        public static final int iv_navigation_bar_left = R.id.iv_navigation_bar_left;
        public static final int ll_audio_format = R.id.ll_audio_format;
        public static final int ll_container_jpgshare = R.id.ll_container_jpgshare;
        public static final int ll_container_zipshare = R.id.ll_container_zipshare;
        public static final int ll_doc_format = R.id.ll_doc_format;
        public static final int ll_pic_format = R.id.ll_pic_format;
        public static final int ll_pic_size = R.id.ll_pic_size;
        public static final int ll_video_format = R.id.ll_video_format;
        public static final int lv_main = R.id.lv_main;
        public static final int rl_navigation_bar = R.id.rl_navigation_bar;
        public static final int rl_time_filter_7days = R.id.rl_time_filter_7days;
        public static final int rl_time_filter_all = R.id.rl_time_filter_all;
        public static final int rl_time_filter_onemonth = R.id.rl_time_filter_onemonth;
        public static final int rl_time_filter_oneyear = R.id.rl_time_filter_oneyear;
        public static final int sw_pic = R.id.sw_pic;
        public static final int sw_video = R.id.sw_video;
        public static final int tv_audio_format = R.id.tv_audio_format;
        public static final int tv_cancel = R.id.tv_cancel;
        public static final int tv_doc_format = R.id.tv_doc_format;
        public static final int tv_endtime = R.id.tv_endtime;
        public static final int tv_file_info = R.id.tv_file_info;
        public static final int tv_filter_7days_chose = R.id.tv_filter_7days_chose;
        public static final int tv_filter_all_chose = R.id.tv_filter_all_chose;
        public static final int tv_filter_diy_chose = R.id.tv_filter_diy_chose;
        public static final int tv_filter_onemonth_chose = R.id.tv_filter_onemonth_chose;
        public static final int tv_filter_oneyear_chose = R.id.tv_filter_oneyear_chose;
        public static final int tv_navigation_bar_center = R.id.tv_navigation_bar_center;
        public static final int tv_pic_format = R.id.tv_pic_format;
        public static final int tv_pic_num = R.id.tv_pic_num;
        public static final int tv_pic_share_hit = R.id.tv_pic_share_hit;
        public static final int tv_pic_size = R.id.tv_pic_size;
        public static final int tv_starttime = R.id.tv_starttime;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_video_format = R.id.tv_video_format;
    }

    public static final class LayoutRes {
        public static final int dialog_checkout_hit = R.layout.dialog_checkout_hit;
        public static final int activity_photo_new_preview = R.layout.activity_photo_new_preview;
        public static final int activity_photo_preview = R.layout.activity_photo_preview;
        public static final int activity_scan_doc_list_old = R.layout.activity_scan_doc_list_old;
        public static final int activity_scan_list = R.layout.activity_scan_list;
        public static final int activity_search_file = R.layout.activity_search_file;
        public static final int activity_video_preview = R.layout.activity_video_preview;
        public static final int cell_image_recover_anim = R.layout.cell_image_recover_anim;
        public static final int dialog_filter = R.layout.dialog_filter;
        public static final int item_date = R.layout.item_date;
        public static final int item_file = R.layout.item_file;
        public static final int item_file_search = R.layout.item_file_search;
        public static final int item_file_select = R.layout.item_file_select;
        public static final int item_filer_type_select = R.layout.item_filer_type_select;
        public static final int item_images_video_list = R.layout.item_images_video_list;
        public static final int item_photo = R.layout.item_photo;
        public static final int layout_new_filter_time_popupwindow = R.layout.layout_new_filter_time_popupwindow;
        public static final int view_guide_filter = R.layout.view_guide_filter;
        public static final int dia_audition = R.layout.dia_audition;
    }

    public static final class layout {
        public static final int activity_recover_setting = R.layout.activity_recover_setting;
        public static final int item_filer_only_one_select = R.layout.item_filer_only_one_select;
        public static final int item_filer_sort_select = R.layout.item_filer_sort_select;
        public static final int layout_filter_multiplechoise_popupwindow = R.layout.layout_filter_multiplechoise_popupwindow;
        public static final int layout_filter_popupwindow = R.layout.layout_filter_popupwindow;
        public static final int layout_filter_sort_popupwindow = R.layout.layout_filter_sort_popupwindow;
        public static final int layout_new_filter_time_popupwindow = R.layout.layout_new_filter_time_popupwindow;
        public static final int popup_share_way = R.layout.popup_share_way;
    }

    public static final class ColorRes {
        public static final int bg_scan_navbar = R.color.bg_scan_navbar;
        public static final int black = R.color.black;
        public static final int color_88000000 = R.color.color_88000000;
        public static final int text_AEAEAE = R.color.text_AEAEAE;
        public static final int text_gray_333333 = R.color.text_gray_333333;
        public static final int text_piceker_select = R.color.text_piceker_select;
        public static final int text_piceker_unselect = R.color.text_piceker_unselect;
        public static final int text_rec_n = R.color.text_rec_n;
        public static final int text_rec_s = R.color.text_rec_s;
        public static final int white = R.color.white;
        public static final int transparent = R.color.transparent;
    }

    public static final class color {
        public static final int text_piceker_select = R.color.text_piceker_select;
        public static final int text_piceker_unselect = R.color.text_piceker_unselect;
    }

    public static final class DrawableIds {
        public static final int ic_def = R.drawable.ic_def;
        public static final int ic_dialog_gcs_1 = R.drawable.ic_dialog_gcs_1;
        public static final int ic_dialog_gcs_2 = R.drawable.ic_dialog_gcs_2;
        public static final int ic_dialog_gcs_3 = R.drawable.ic_dialog_gcs_3;
        public static final int ic_filter_bottom_delete_select = R.drawable.ic_filter_bottom_delete_select;
        public static final int ic_filter_bottom_delete_unselect = R.drawable.ic_filter_bottom_delete_unselect;
        public static final int ic_filter_bottom_share_select = R.drawable.ic_filter_bottom_share_select;
        public static final int ic_filter_bottom_share_unselect = R.drawable.ic_filter_bottom_share_unselect;
        public static final int ic_title_search_eidtext = R.drawable.ic_title_search_eidtext;
        public static final int ic_title_search_eidtext_select = R.drawable.ic_title_search_eidtext_select;
        public static final int ic_video_paly = R.drawable.ic_video_paly;
        public static final int ic_video_pause = R.drawable.ic_video_pause;
        public static final int navback = R.drawable.navback;
        public static final int dialog_pause = R.mipmap.dialog_pause;
        public static final int dialog_play = R.mipmap.dialog_play;
    }

    public static final class ShapeDrawableRes {
        public static final int shape_filter_bottom_confirm_n = R.drawable.shape_filter_bottom_confirm_n;
        public static final int shape_filter_bottom_confirm_s = R.drawable.shape_filter_bottom_confirm_s;
    }

    public static final class StringRes {
        public static final int scan_file_fail = R.string.scan_file_fail;
        public static final int permission_refuse_write_and_read = R.string.permission_refuse_write_and_read;
        public static final int toast_login_give_vip = R.string.toast_login_give_vip;
    }

    public static final class StyleRes {
        public static final int dialog_date = R.style.dialog_date;
    }
}
