package cn.zalmevex.chat.recovery;

import android.graphics.drawable.Drawable;

/**
 * The card view as its drawing delegate sees it: its background and padding settings.
 */
public interface CardView {
    Drawable getCardBackground();

    void setCardBackground(Drawable drawable);

    boolean getUseCompatPadding();

    void setMinWidthHeightInternal(int width, int height);

    void setPaddingInternal(int left, int top, int right, int bottom);
}
