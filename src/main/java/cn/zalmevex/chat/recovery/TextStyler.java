package cn.zalmevex.chat.recovery;

import android.widget.TextView;

public class TextStyler {

    /** Sets the text and background colours that the builder holds; unset ones stay as they are. */
    public static void applyStyle(TextView view, TextStyle.Builder style) {
        if (style.textColor != null) {
            view.setTextColor(style.textColor);
        }
        if (style.backgroundColor != null) {
            view.setBackgroundColor(style.backgroundColor);
        }
    }
}
