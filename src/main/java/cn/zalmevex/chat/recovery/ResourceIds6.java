/*
 * Holds integer resource identifiers in nested classes by kind: strings, attributes, drawables and
 * view ids, plus a styleable table for a labels view. The labels_view array lists the same values
 * as the Attrs constants in the same order, and each labels_view_ constant is the position of its
 * attribute in that array, so code reading a typed attribute array indexes it with those constants
 * rather than with the raw identifiers.
 */
package cn.zalmevex.chat.recovery;

public final class ResourceIds6 {
    public static final class AppStrings {
        public static final int app_name = 2131755074;
    }

    /**
     * Each value here also appears in labels_view, at the index given by the matching labels_view_
     * constant.
     */
    public static final class Attrs {
        public static final int isIndicator = 2130969167;
        public static final int labelBackground = 2130969204;
        public static final int labelGravity = 2130969206;
        public static final int labelTextColor = 2130969208;
        public static final int labelTextHeight = 2130969209;
        public static final int labelTextPadding = 2130969210;
        public static final int labelTextPaddingBottom = 2130969211;
        public static final int labelTextPaddingLeft = 2130969212;
        public static final int labelTextPaddingRight = 2130969213;
        public static final int labelTextPaddingTop = 2130969214;
        public static final int labelTextSize = 2130969215;
        public static final int labelTextWidth = 2130969216;
        public static final int lineMargin = 2130969308;
        public static final int maxLines = 2130969402;
        public static final int maxSelect = 2130969404;
        public static final int minSelect = 2130969412;
        public static final int selectType = 2130970062;
        public static final int singleLine = 2130970105;
        public static final int wordMargin = 2130970486;
    }

    public static final class Drawables {
        public static final int default_label_bg = 2131230875;
    }

    /**
     * View and option identifiers; these are plain constants with no ordering relation to the
     * styleable table.
     */
    public static final class Ids {
        public static final int MULTI = 2131296309;
        public static final int NONE = 2131296316;
        public static final int SINGLE = 2131296336;
        public static final int SINGLE_IRREVOCABLY = 2131296337;
        public static final int fill_parent = 2131296685;
        public static final int match_parent = 2131297190;
        public static final int tag_key_data = 2131297499;
        public static final int tag_key_position = 2131297500;
        public static final int wrap_content = 2131297947;
    }

    /**
     * The index constants run from 0 to 18 with no gaps, one for each of the 19 entries in
     * labels_view.
     */
    public static final class LabelsViewStyleable {
        /**
         * An index into labels_view, not a resource identifier; entry 0 of the array equals
         * Attrs.isIndicator.
         */
        public static final int labels_view_isIndicator = 0;
        public static final int labels_view_labelBackground = 1;
        public static final int labels_view_labelGravity = 2;
        public static final int labels_view_labelTextColor = 3;
        public static final int labels_view_labelTextHeight = 4;
        public static final int labels_view_labelTextPadding = 5;
        public static final int labels_view_labelTextPaddingBottom = 6;
        public static final int labels_view_labelTextPaddingLeft = 7;
        public static final int labels_view_labelTextPaddingRight = 8;
        public static final int labels_view_labelTextPaddingTop = 9;
        public static final int labels_view_labelTextSize = 10;
        public static final int labels_view_labelTextWidth = 11;
        public static final int labels_view_lineMargin = 12;
        public static final int labels_view_maxLines = 13;
        public static final int labels_view_maxSelect = 14;
        public static final int labels_view_minSelect = 15;
        public static final int labels_view_selectType = 16;
        public static final int labels_view_singleLine = 17;
        public static final int labels_view_wordMargin = 18;
        /**
         * Changing the order of this array without renumbering the index constants above would
         * make them point at the wrong attributes.
         */
        public static final int[] labels_view = new int[]{
                2130969167, 2130969204, 2130969206, 2130969208, 2130969209, 2130969210, 2130969211,
                2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969308, 2130969402,
                2130969404, 2130969412, 2130970062, 2130970105, 2130970486
        };
    }

}
