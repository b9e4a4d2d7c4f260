/*
 * Draws card shadows on API 21 and later by pairing the platform's view elevation with a
 * CardBackgroundDrawable that is kept as the card background. initializeShadow must run first,
 * because every other method casts that background back to the drawable. Changes to radius or
 * flags go through setShadowRadius, which updates the drawable and then recomputes padding through
 * updatePadding.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

@RequiresApi(21)
public class ElevationApi21Impl implements ElevationBaseImpl {

    /**
     * The cast throws ClassCastException if the card background has been replaced by another
     * drawable type.
     */
    private CardBackgroundDrawable getShadowDrawable(CardView cardView) {
        return (CardBackgroundDrawable) cardView.getCardBackground();
    }

    @Override
    public void initializeShadow(CardView cardView, Context context, ColorStateList colorStateList,
            float radius, float elevation, float maxElevation) {
        final CardBackgroundDrawable bgDrawable = new CardBackgroundDrawable(colorStateList, radius);
        cardView.setCardBackground(bgDrawable);
        View view = cardView.getView();
        // Clips child content to the view's outline so it follows the rounded shape.
        view.setClipToOutline(true);
        view.setElevation(elevation);
        // maxElevation, not elevation, is what the drawable and the padding use; the native shadow
        // uses elevation.
        setShadowRadius(cardView, maxElevation);
    }

    @Override
    public void setShadowRadius(CardView cardView, float radius) {
        getShadowDrawable(cardView).update(radius, cardView.getUseCompatPadding(),
                cardView.getPreventCornerOverlap());
        updatePadding(cardView);
    }

    /**
     * Twice the corner radius, so a corner radius of 8 gives 16.
     */
    @Override
    public float getShadowSize(CardView cardView) {
        return getCornerRadius(cardView) * 2;
    }

    @Override
    public float getMaxElevation(CardView cardView) {
        return getRadius(cardView);
    }

    @Override
    public float getRadius(CardView cardView) {
        return getShadowDrawable(cardView).getRadius();
    }

    @Override
    public void setCornerRadius(CardView cardView, float radius) {
        getShadowDrawable(cardView).setRadius(radius);
    }

    @Override
    public void setBackgroundColor(CardView cardView, @Nullable ColorStateList color) {
        getShadowDrawable(cardView).setColor(color);
    }

    @Override
    public float getCornerRadius(CardView cardView) {
        return getShadowDrawable(cardView).getCornerRadius();
    }

    @Override
    public void setElevation2(CardView cardView, float elevation) {
        cardView.getView().setElevation(elevation);
    }

    @Override
    public float getElevation2(CardView cardView) {
        return cardView.getView().getElevation();
    }

    @Override
    public void updatePadding(CardView cardView) {
        // Without compat padding, all padding is cleared and no space is reserved for the shadow.
        if (!cardView.getUseCompatPadding()) {
            cardView.setPadding(0, 0, 0, 0);
            return;
        }
        final float elevation = getRadius(cardView);
        final float radius = getCornerRadius(cardView);
        // Math.ceil rounds up so the integer padding is never smaller than the computed inset; for
        // example, 4.2 becomes 5.
        int hPadding = (int) Math.ceil(RoundRectDrawable
                .calculateHorizontalPadding(elevation, radius, cardView.getPreventCornerOverlap()));
        int vPadding = (int) Math
                .ceil(RoundRectDrawable.calculateVerticalPadding(elevation, radius,
                        cardView.getPreventCornerOverlap()));
        cardView.setPadding(hPadding, vPadding, hPadding, vPadding);
    }

    /**
     * Reapplies the drawable's current radius so padding is recomputed after the compat-padding or
     * corner-overlap flags change; resetElevation does the same.
     */
    @Override
    public void refreshElevation(CardView cardView) {
        setShadowRadius(cardView, getRadius(cardView));
    }

    @Override
    public ColorStateList getBackgroundColor(CardView cardView) {
        return getShadowDrawable(cardView).getColor();
    }

    @Override
    public void resetElevation(CardView cardView) {
        setShadowRadius(cardView, getRadius(cardView));
    }

    /**
     * Does nothing for this API level.
     */
    @Override
    public void init() {
    }
}
