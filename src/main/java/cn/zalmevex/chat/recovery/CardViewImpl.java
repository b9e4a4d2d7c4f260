/*
 * Keeps a card's look in a ShadowRoundRectDrawable that createBackground builds and installs as
 * the card background. Every other method reads that background back, casts it and forwards to it,
 * so createBackground has to run first. Changes to shadow size or the padding flag end with
 * updatePadding, which copies the drawable's padding and minimum size into the card.
 * setupRoundRectPainter installs the static painter that the drawable uses to fill its shadow
 * shape from quarter-circle arcs and rectangles.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import androidx.annotation.Nullable;

/**
 * Delegate that draws a card's rounded background and shadow through a ShadowRoundRectDrawable stored as
 * the card's background.
 */
public class CardViewImpl implements CardViewDelegate {
    
    /**
     * Scratch bounds reused by the painter for each corner arc. They are centred on the origin, so
     * each arc lands wherever the canvas was last translated.
     */
    public final RectF arcBounds = new RectF();

    @Override
    public void initialize(CardView cardView) {
        // Matches the drawable's padding flag to the card's compat-padding setting before padding
        // is recomputed from it.
        getRoundRectDrawable(cardView).setPaddingEnabled(cardView.getUseCompatPadding());
        updatePadding(cardView);
    }

    @Override
    public void setupRoundRectPainter() {
        // Static, so the last delegate to call this supplies the painter for every
        // ShadowRoundRectDrawable.
        ShadowRoundRectDrawable.painter = new ShadowRoundRectDrawable.ShadowPainter() {
            @Override
            public void drawShadow(Canvas canvas, RectF rectF, float radius, Paint paint) {
                // width and height are the distances between opposite corner centres, and each
                // centre sits rad = radius + 0.5 in from the edges. For a 100-wide rect with
                // radius 10, rad is 10.5 and width is 79, which moves the centre from x 10.5 to
                // 89.5.
                final float diameter = 2.0F * radius;
                final float width = rectF.width() - diameter - 1.0F;
                final float height = rectF.height() - diameter - 1.0F;
                // Below one pixel of radius the corners are skipped and only the middle band is
                // drawn.
                if (radius >= 1.0F) {
                    final float rad = radius + 0.5F;
                    arcBounds.set(-rad, -rad, rad, rad);
                    final int saved2 = canvas.save();
                    canvas.translate(rectF.left + rad, rectF.top + rad);
                    // Each arc sweeps 180° to 270°, the top-left quarter. After each 90° rotation
                    // the same call lands on the next corner clockwise, and each translate runs
                    // along the rotated x axis, so height is used for the right side's descent.
                    canvas.drawArc(arcBounds, 180.0F, 90.0F, true, paint);
                    canvas.translate(width, 0.0F);
                    canvas.rotate(90.0F);
                    canvas.drawArc(arcBounds, 180.0F, 90.0F, true, paint);
                    canvas.translate(height, 0.0F);
                    canvas.rotate(90.0F);
                    canvas.drawArc(arcBounds, 180.0F, 90.0F, true, paint);
                    canvas.translate(width, 0.0F);
                    canvas.rotate(90.0F);
                    canvas.drawArc(arcBounds, 180.0F, 90.0F, true, paint);
                    // Drops the accumulated translations and rotations so the straight edges are
                    // drawn in the rect's own coordinates.
                    canvas.restoreToCount(saved2);
                    // The top and bottom strips fill the gap between the corner arcs, each
                    // reaching one pixel past the arc centres so they overlap the arcs.
                    canvas.drawRect(rectF.left + rad - 1.0F, rectF.top, rectF.right - rad + 1.0F, rectF.top + rad, paint);
                    canvas.drawRect(rectF.left + rad - 1.0F, rectF.bottom - rad, rectF.right - rad + 1.0F, rectF.bottom, paint);
                }
                // Full-width band between the corner rows; with radius 0 it covers the whole rect.
                canvas.drawRect(rectF.left, rectF.top + radius, rectF.right, rectF.bottom - radius, paint);
            }
        };
    }

    @Override
    public void setMaxElevation(CardView cardView, float elevation) {
        getRoundRectDrawable(cardView).setMaxShadowSize(elevation);
        updatePadding(cardView);
    }

    @Override
    public float getElevation(CardView cardView) {
        return getRoundRectDrawable(cardView).getShadowSize();
    }

    @Override
    public void releaseResources(CardView cardView) {
    }

    @Override
    public float getMaxElevation(CardView cardView) {
        return getRoundRectDrawable(cardView).getMaxShadowSize();
    }

    @Override
    public float getMinWidth(CardView cardView) {
        return getRoundRectDrawable(cardView).getMinWidth();
    }

    @Override
    public float getMinHeight(CardView cardView) {
        return getRoundRectDrawable(cardView).getMinHeight();
    }

    @Override
    public void setRadius(CardView cardView, float radius) {
        getRoundRectDrawable(cardView).setRadius(radius);
    }

    @Override
    public void setElevation(CardView cardView, float elevation) {
        getRoundRectDrawable(cardView).setShadowSize(elevation);
        updatePadding(cardView);
    }

    @Override
    public void updatePadding(CardView cardView) {
        Rect shadowPadding = new Rect();
        getRoundRectDrawable(cardView).fillPadding(shadowPadding);
        // Minimum sizes are rounded up, so 12.3 becomes 13 and the card never drops below the
        // drawable's fractional minimum.
        cardView.setMinWidthHeightInternal((int) Math.ceil(getMinWidth(cardView)),
                (int) Math.ceil(getMinHeight(cardView)));
        cardView.setPaddingInternal(shadowPadding.left, shadowPadding.top, shadowPadding.right,
                shadowPadding.bottom);
    }

    @Override
    public ColorStateList getBackgroundColor(CardView cardView) {
        return getRoundRectDrawable(cardView).getTintColors();
    }
    
    @Override
    public void setBackgroundColor(CardView cardView, @Nullable ColorStateList color) {
        getRoundRectDrawable(cardView).setTintColors(color);
    }

    @Override
    public float getRadius(CardView cardView) {
        return getRoundRectDrawable(cardView).getRadius();
    }

    @Override
    public void createBackground(CardView cardView, Context context, ColorStateList backgroundColor,
                                 float radius, float elevation, float maxElevation) {
        final ShadowRoundRectDrawable roundRectDrawable = buildRoundRectDrawable(context, backgroundColor, radius,
                elevation, maxElevation);
        // The padding flag is set before updatePadding reads it, so the first padding pass already
        // follows compat padding.
        roundRectDrawable.setPaddingEnabled(cardView.getUseCompatPadding());
        cardView.setCardBackground(roundRectDrawable);
        updatePadding(cardView);
    }

    private ShadowRoundRectDrawable getRoundRectDrawable(CardView cardView) {
        // Throws ClassCastException if the card background is not a ShadowRoundRectDrawable.
        return ((ShadowRoundRectDrawable) cardView.getCardBackground());
    }

    private ShadowRoundRectDrawable buildRoundRectDrawable(Context context,
                                                     ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        return new ShadowRoundRectDrawable(context.getResources(), backgroundColor, radius, elevation,
                maxElevation);
    }
}
