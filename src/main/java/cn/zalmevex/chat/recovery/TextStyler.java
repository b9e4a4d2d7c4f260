package cn.zalmevex.chat.recovery;

import android.widget.TextView;

public class TextStyler {

    /**
     * Applies the colours the builder sets; unset ones leave the view as it is.
     */
    public static void applyStyle(TextView view, TextStyle.Builder style) {
        if (style.textColor != null) {
            view.setTextColor(style.textColor);
        }
        if (style.backgroundColor != null) {
            view.setBackgroundColor(style.backgroundColor);
        }
    }
}
