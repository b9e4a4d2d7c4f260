/*
 * Android resource identifiers for a tag-group widget: style ids, attribute ids, one view id and
 * styleable data. Styleable pairs each attribute array with index constants, so
 * TagGroup_atg_textSize = 16 is the position of the textSize attribute in the TagGroup array. The
 * Themes array and Themes_tagGroupStyle work the same way with a single entry.
 */
package cn.zalmevex.chat.recovery;

public final class ResourceIds4 {

    /**
     * Style resource ids for the base TagGroup style and its Beauty_Red, Beauty_Red_Inverse, Large
     * and Small variants.
     */
    public static final class Style {
        public static final int TagGroup = 2131820980;
        public static final int TagGroup_Beauty_Red = 2131820981;
        public static final int TagGroup_Beauty_Red_Inverse = 2131820982;
        public static final int TagGroup_Large = 2131820983;
        public static final int TagGroup_Small = 2131820984;
    }

    /**
     * Attribute ids named like the entries of Styleable.TagGroup, plus tagGroupStyle, which the
     * Themes array refers to.
     */
    public static final class Attr {
        public static final int atg_backgroundColor = 2130968662;
        public static final int atg_borderColor = 2130968663;
        public static final int atg_borderStrokeWidth = 2130968664;
        public static final int atg_checkedBackgroundColor = 2130968665;
        public static final int atg_checkedBorderColor = 2130968666;
        public static final int atg_checkedMarkerColor = 2130968667;
        public static final int atg_checkedTextColor = 2130968668;
        public static final int atg_dashBorderColor = 2130968669;
        public static final int atg_horizontalPadding = 2130968670;
        public static final int atg_horizontalSpacing = 2130968671;
        public static final int atg_inputHint = 2130968672;
        public static final int atg_inputHintColor = 2130968673;
        public static final int atg_inputTextColor = 2130968674;
        public static final int atg_isAppendMode = 2130968675;
        public static final int atg_pressedBackgroundColor = 2130968676;
        public static final int atg_textColor = 2130968677;
        public static final int atg_textSize = 2130968678;
        public static final int atg_verticalPadding = 2130968679;
        public static final int atg_verticalSpacing = 2130968680;
        public static final int tagGroupStyle = 2130970306;
    }

    public static final class Id {
        /**
         * Single view id used by the widget.
         */
        public static final int add_tag = 2131755053;
    }

    public static final class Styleable {
        /**
         * Each index must equal the position of its attribute in the TagGroup array below;
         * reordering the array without renumbering makes lookups read the wrong attribute.
         */
        public static final int TagGroup_atg_backgroundColor = 0;
        public static final int TagGroup_atg_borderColor = 1;
        public static final int TagGroup_atg_borderStrokeWidth = 2;
        public static final int TagGroup_atg_checkedBackgroundColor = 3;
        public static final int TagGroup_atg_checkedBorderColor = 4;
        public static final int TagGroup_atg_checkedMarkerColor = 5;
        public static final int TagGroup_atg_checkedTextColor = 6;
        public static final int TagGroup_atg_dashBorderColor = 7;
        public static final int TagGroup_atg_horizontalPadding = 8;
        public static final int TagGroup_atg_horizontalSpacing = 9;
        public static final int TagGroup_atg_inputHint = 10;
        public static final int TagGroup_atg_inputHintColor = 11;
        public static final int TagGroup_atg_inputTextColor = 12;
        public static final int TagGroup_atg_isAppendMode = 13;
        public static final int TagGroup_atg_pressedBackgroundColor = 14;
        public static final int TagGroup_atg_textColor = 15;
        public static final int TagGroup_atg_textSize = 16;
        public static final int TagGroup_atg_verticalPadding = 17;
        public static final int TagGroup_atg_verticalSpacing = 18;
        public static final int Themes_tagGroupStyle = 0;
        /**
         * Holds 19 attribute references in the order of indices 0 to 18 above. In Android's
         * styleable convention, this array is passed to obtainStyledAttributes and the indices
         * address the resulting TypedArray.
         */
        public static final int[] TagGroup = {R.attr.atg_backgroundColor, R.attr.atg_borderColor, R.attr.atg_borderStrokeWidth, R.attr.atg_checkedBackgroundColor, R.attr.atg_checkedBorderColor, R.attr.atg_checkedMarkerColor, R.attr.atg_checkedTextColor, R.attr.atg_dashBorderColor, R.attr.atg_horizontalPadding, R.attr.atg_horizontalSpacing, R.attr.atg_inputHint, R.attr.atg_inputHintColor, R.attr.atg_inputTextColor, R.attr.atg_isAppendMode, R.attr.atg_pressedBackgroundColor, R.attr.atg_textColor, R.attr.atg_textSize, R.attr.atg_verticalPadding, R.attr.atg_verticalSpacing};
        /**
         * Single-entry array whose only position matches Themes_tagGroupStyle = 0.
         */
        public static final int[] Themes = {R.attr.tagGroupStyle};
    }
}
