/*
 * Holds integer constants grouped by kind in nested classes for attributes, strings, dimensions,
 * colors and view ids, plus a styleable set for a wheel view. Only WheelViewStyleable links
 * values: its pickerview array lists the seven AttrRes values in order, and its index constants
 * give each one's position there.
 */
package cn.zalmevex.chat.recovery;

public final class ResourceIds5 {
    public static final class AttrRes {

        /**
         * The seven wheelview attribute values are consecutive, in the same order as
         * WheelViewStyleable's index constants.
         */
        public static final int wheelview_dividerColor = 2130970468;
        /**
         * 分隔线的高度
         */
        public static final int wheelview_dividerWidth = 2130970469;
        public static final int wheelview_gravity = 2130970470;
        public static final int wheelview_lineSpacingMultiplier = 2130970471;
        /**
         * 选中item文字颜色
         */
        public static final int wheelview_textColorCenter = 2130970472;
        /**
         * 未选中item文字颜色
         */
        public static final int wheelview_textColorOut = 2130970473;
        /**
         * 显示的文字大小
         */
        public static final int wheelview_textSize = 2130970474;
    }

    public static final class StringRes {
        public static final int app_name = 2131755074;
    }

    public static final class DimenRes {
        public static final int pickerview_textsize = 2131166566;//滚轮文字大小
        public static final int pickerview_topbar_btn_textsize = 2131166567;
        public static final int pickerview_topbar_height = 2131166568; //顶部标题栏高度
        public static final int pickerview_topbar_padding = 2131166569; //顶部标题栏padding
        public static final int pickerview_topbar_title_textsize = 2131166570;
    }

    /**
     * Color values run consecutively in declaration order.
     */
    public static final class ColorRes {
        public static final int pickerview_bgColor_default = 2131100148;
        public static final int pickerview_bgColor_overlay = 2131100149;
        public static final int pickerview_bg_topbar = 2131100150; //顶部标题栏背景颜色
        public static final int pickerview_timebtn_nor = 2131100151;
        public static final int pickerview_timebtn_pre = 2131100152;
        public static final int pickerview_topbar_title = 2131100153; //顶部标题栏文字颜色
        public static final int pickerview_wheelview_textcolor_center = 2131100154;
        public static final int pickerview_wheelview_textcolor_divider = 2131100155;
        public static final int pickerview_wheelview_textcolor_out = 2131100156;
    }

    public static final class ViewIdRes {
        public static final int center = 2131296496;

        public static final int left = 2131296904;

        public static final int right = 2131297333;
    }

    /**
     * Index constants and pickerview must stay in step: pickerview[pickerview_wheelview_textSize],
     * index 6, is 2130970474, the same as AttrRes.wheelview_textSize, so reordering one without
     * the other pairs attributes with the wrong slots.
     */
    public static final class WheelViewStyleable {
        public static final int pickerview_wheelview_dividerColor = 0;
        public static final int pickerview_wheelview_dividerWidth = 1;
        public static final int pickerview_wheelview_gravity = 2;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 3;
        public static final int pickerview_wheelview_textColorCenter = 4;
        public static final int pickerview_wheelview_textColorOut = 5;
        public static final int pickerview_wheelview_textSize = 6;
        public static final int[] pickerview;

        static {
            // The literals repeat the AttrRes values instead of referring to those constants, so
            // an edit to one must be copied to the other.
            pickerview = new int[]{2130970468, 2130970469, 2130970470, 2130970471
                    , 2130970472, 2130970473, 2130970474};
        }
    }
}
