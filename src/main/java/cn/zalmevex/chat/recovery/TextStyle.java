package cn.zalmevex.chat.recovery;

/**
 * Colours for a TextView; TextStyler applies those that were set.
 */
public class TextStyle {

    public static class Builder {
        public Integer textColor;
        public Integer backgroundColor;

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }
    }
}
