package cn.zalmevex.chat.recovery;

/**
 * Colours for a TextView; TextStyler applies those that were set.
 */
public class TextStyle {

    public static class Builder {
        Integer textColor;
        Integer backgroundColor;

        public Builder setTextColor(int color) {
            textColor = color;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }
    }
}
