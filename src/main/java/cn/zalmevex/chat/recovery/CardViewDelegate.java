package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.annotation.Nullable;

/**
 * Draws a card's rounded background and shadow and sizes the card around them.
 */
public interface CardViewDelegate {
    void createBackground(CardView cardView, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation);

    void initialize(CardView cardView);

    void setupRoundRectPainter();

    void setRadius(CardView cardView, float radius);

    float getRadius(CardView cardView);

    void setElevation(CardView cardView, float elevation);

    float getElevation(CardView cardView);

    void setMaxElevation(CardView cardView, float elevation);

    float getMaxElevation(CardView cardView);

    float getMinWidth(CardView cardView);

    float getMinHeight(CardView cardView);

    void updatePadding(CardView cardView);

    void setBackgroundColor(CardView cardView, @Nullable ColorStateList color);

    ColorStateList getBackgroundColor(CardView cardView);

    void releaseResources(CardView cardView);
}
