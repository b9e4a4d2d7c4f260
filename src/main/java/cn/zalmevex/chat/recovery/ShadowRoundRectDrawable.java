/*
 * Draws a rounded rectangle with a soft shadow around it. Constructor and setters store rounded
 * sizes and set dirty. draw rebuilds the content rectangle, ring path and gradients from getBounds
 * only when dirty, paints four corner rings and edge bands shifted down, then has the static
 * painter fill the rectangle with the tinted background paint. Padding and minimum size come from
 * the largest shadow size and the corner radius, so content stays clear of the shadow.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.Nullable;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class ShadowRoundRectDrawable extends Drawable {

    // 45度角的余弦值，用于计算圆角处的padding
    public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45));

    /**
     * Shared by every instance and used in draw without a null check, so it must be set before the
     * first draw.
     */
    public static ShadowPainter painter;

    // 阴影在垂直方向上的放大倍数
    public static final float SHADOW_MULTIPLIER = 1.5f;

    public interface ShadowPainter {
        // 绘制背景圆角矩形
        void drawShadow(Canvas canvas, RectF bounds, float radius,
                        Paint paint);
    }


    public final int shadowStartColor;

    public final int shadowEndColor;

    public final int insetShadow; // inner shadow size to be considered as padding

    public final RectF bounds;

    public float cornerRadius;

    public Path path;

    public float shadowOffset;

    public float shadowSize;

    public float maxShadowSize;

    /**
     * Set by changes to size, radius, bounds or state color; draw rebuilds once and clears it.
     */
    public boolean dirty = true;

    public Paint cornerPaint;

    // 边缘paint
    public Paint edgePaint;

    public Paint backgroundPaint;

    public boolean paddingEnabled = true;

    /**
     * Set once a requested shadow size is clamped to the maximum, and never reset.
     */
    public boolean maxShadowClamped = false;

    // 背景tint
    public ColorStateList tint;

    /**
     * @param backgroundColor 背景颜色
     * @param radius          圆角半径
     * @param shadowSize      阴影大小
     * @param maxShadowSize   最大阴影大小
     */
    public ShadowRoundRectDrawable(Resources resources, ColorStateList backgroundColor, float radius,
                                   float shadowSize, float maxShadowSize) {
        // Resource values are read first because setSizes, called last, needs insetShadow to
        // compute shadowOffset.
        shadowStartColor = resources.getColor(R.color.cardview_shadow_start_color);
        shadowEndColor = resources.getColor(R.color.cardview_shadow_end_color);
        insetShadow = resources.getDimensionPixelSize(R.dimen.cardview_compat_inset_shadow);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        // applyTint writes into backgroundPaint, so the paint is created just before it.
        applyTint(backgroundColor);
        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        // Rounded to a whole number, as setRadius does: 3.4 becomes 3 and 3.5 becomes 4.
        this.cornerRadius = (int) (radius + .5f);
        this.bounds = new RectF();
        edgePaint = new Paint(cornerPaint);
        edgePaint.setAntiAlias(false);
        setSizes(shadowSize, maxShadowSize);
    }

    /**
     * Casts the value to an even integer.
     */
    private int roundToEven(float value) {
        // Rounds to the nearest integer, then lowers an odd result by one: 4.6 rounds to 5 and
        // returns 4, while 5.6 gives 6. Only setSizes calls it, and only after rejecting
        // negatives.
        int i = (int) (value + .5f);
        if (i % 2 == 1) {
            return i - 1;
        }
        return i;
    }

    public void setPaddingEnabled(boolean enabled) {
        paddingEnabled = enabled;
        invalidateSelf();
    }

    /**
     * 构建圆角阴影的路径和渐变
     */
    private void buildShadowPaths() {
        // The path is the top-left quarter of a ring centred at the origin, with inner radius
        // cornerRadius and outer radius cornerRadius + shadowOffset; drawCornersAndEdges rotates
        // it into all four corners.
        float innerBounds = cornerRadius;
        RectF innerRect = new RectF(-innerBounds, -innerBounds, innerBounds, innerBounds);
        RectF outerRect = new RectF(innerRect);

        outerRect.inset(-shadowOffset, -shadowOffset);


        if (path == null) {
            path = new Path();
        } else {
            path.reset();
        }
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(-cornerRadius, 0);
        path.rLineTo(-shadowOffset, 0);
        // 外弧：从左边顺时针画到顶部
        path.arcTo(outerRect, 180f, 90f, false);
        // 内弧：从顶部逆时针画回左边
        path.arcTo(innerRect, 270f, -90f, false);
        path.close();

        // Share of the gradient radius covered by the inner arc: with cornerRadius 8 and
        // shadowOffset 8 it is 0.5, so the start color holds up to the inner arc and fades to the
        // end color at the outer arc.
        float startRatio = cornerRadius / (cornerRadius + shadowOffset);

        cornerPaint.setShader(new RadialGradient(0, 0, cornerRadius + shadowOffset,
                new int[]{shadowStartColor, shadowStartColor, shadowEndColor},
                new float[]{0f, startRatio, 1f}
                , Shader.TileMode.CLAMP));

        // 边缘阴影从中间向上下渐变
        edgePaint.setShader(new LinearGradient(0, -cornerRadius + shadowOffset, 0,
                -cornerRadius - shadowOffset,
                new int[]{shadowStartColor, shadowStartColor, shadowEndColor},
                new float[]{0f, .5f, 1f}, Shader.TileMode.CLAMP));

        edgePaint.setAntiAlias(false);
    }


    private void applyTint(ColorStateList backgroundColor) {
        // Null becomes a transparent list, so tint is never null after construction and
        // onStateChange can read it directly.
        if (backgroundColor == null) {
            backgroundColor = ColorStateList.valueOf(Color.TRANSPARENT);
        }
        tint = backgroundColor;
        backgroundPaint.setColor(tint.getColorForState(getState(), tint.getDefaultColor()));
    }

    @Override
    public void draw(Canvas canvas) {
        if (dirty) {
            buildComponents(getBounds());
            dirty = false;
        }
        // Shadows are drawn shifted down by half of shadowSize, so more shadow shows below the
        // card than above it. The shift is undone before the background is drawn over them.
        canvas.translate(0, shadowSize / 2);
        drawCornersAndEdges(canvas);
        canvas.translate(0, -shadowSize / 2);
        painter.drawShadow(canvas, bounds, cornerRadius, backgroundPaint);
    }

    public void setShadowSize(float shadowSize) {
        setSizes(shadowSize, maxShadowSize);
    }

    @Override
    public boolean getPadding(Rect padding) {
        // Rounds up: maxShadowSize 4 and radius 8 with padding on give 6 + 2.34, so 9 vertically,
        // and 4 + 2.34, so 7 horizontally.
        int vOffset = (int) Math.ceil(
                calculateVerticalPadding(maxShadowSize, cornerRadius, paddingEnabled));
        int hOffset = (int) Math.ceil(
                calculateHorizontalPadding(maxShadowSize, cornerRadius, paddingEnabled));
        padding.set(hOffset, vOffset, hOffset, vOffset);
        return true;
    }

    @Override
    public boolean isStateful() {
        return (tint != null && tint.isStateful()) || super.isStateful();
    }

    public float getMinWidth() {
        // Fits two corners plus the shadow on both sides: with maxShadowSize 4, radius 8 and
        // insetShadow 1, content is 2 × max(4, 8 + 1 + 2) = 22, giving 22 + 10 = 32.
        final float content = 2
                * (Math.max(maxShadowSize, cornerRadius + insetShadow + maxShadowSize / 2f));
        return content + (insetShadow + maxShadowSize) * 2;
    }

    public float getMinHeight() {
        // The same values, with the shadow scaled by SHADOW_MULTIPLIER, give 2 × max(4, 8 + 1 + 3)
        // = 24, so the height is 24 + 14 = 38.
        final float content = 2 * (Math.max(maxShadowSize,
                cornerRadius + insetShadow + maxShadowSize * SHADOW_MULTIPLIER / 2));
        return content + (insetShadow + maxShadowSize * SHADOW_MULTIPLIER) * 2;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        dirty = true;
    }


    @Override
    public boolean onStateChange(int[] stateSet) {
        // Returning false for an unchanged color tells the framework that no redraw is needed.
        final int newColor = tint.getColorForState(stateSet, tint.getDefaultColor());
        if (backgroundPaint.getColor() == newColor) {
            return false;
        }
        backgroundPaint.setColor(newColor);
        dirty = true;
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        backgroundPaint.setAlpha(alpha);
        cornerPaint.setAlpha(alpha);
        edgePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        backgroundPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public float getRadius() {
        return cornerRadius;
    }

    public void setRadius(float radius) {
        // Negative radii are rejected; an unchanged rounded value skips the rebuild and
        // invalidate.
        if (radius < 0) {
            throw new IllegalArgumentException("Invalid radius " + radius + ". Must be >= 0");
        }
        // 四舍五入取整
        radius = (int) (radius + .5f);
        if (cornerRadius == radius) {
            return;
        }
        cornerRadius = radius;
        dirty = true;
        invalidateSelf();
    }

    private void buildComponents(Rect bounds) {
        // 上下各留出 SHADOW_MULTIPLIER * maxShadowSize 给阴影
        final float verticalOffset = maxShadowSize * SHADOW_MULTIPLIER;
        // Bounds 0,0,100,60 with maxShadowSize 4 give a content rectangle of 4,6,96,54.
        this.bounds.set(bounds.left + maxShadowSize, bounds.top + verticalOffset,
                bounds.right - maxShadowSize, bounds.bottom - verticalOffset);
        buildShadowPaths();
    }

    /**
     * Draws corners and edges
     */
    private void drawCornersAndEdges(Canvas canvas) {
        // In the path's coordinates, edge bands run from the ring's outer rim to -cornerRadius,
        // its inner rim.
        float edgeShadowTop = -cornerRadius - shadowOffset;
        // Distance of each ring centre inside the content rectangle; an edge band is drawn only
        // when the rectangle is longer than two insets in that direction.
        float inset = cornerRadius + insetShadow + shadowSize / 2;
        final boolean drawHorizontalEdges = bounds.width() - 2 * inset > 0;
        final boolean drawVerticalEdges = bounds.height() - 2 * inset > 0;
        int saved;

        // LT  左上角
        saved = canvas.save();
        // Save and restore keep each corner's translate and rotate from carrying into the next;
        // rotating by 180, 270 and 90 turns the one top-left path into the other three corners.
        canvas.translate(bounds.left + inset, bounds.top + inset);
        canvas.drawPath(path, cornerPaint);
        if (drawHorizontalEdges) {
            canvas.drawRect(0f, edgeShadowTop,
                    bounds.width() - 2 * inset, -cornerRadius, edgePaint);
        }
        canvas.restoreToCount(saved);

        // RB  东南角
        saved = canvas.save();
        canvas.translate(bounds.right - inset, bounds.bottom - inset);
        canvas.rotate(180f);
        canvas.drawPath(path, cornerPaint);
        if (drawHorizontalEdges) {
            float dx = bounds.width() - 2 * inset;
            // This band reaches past the inner rim to -cornerRadius + shadowOffset, so the bottom
            // edge band is wider than the others.
            canvas.drawRect(0f, edgeShadowTop, dx, -cornerRadius + shadowOffset, edgePaint);
        }
        canvas.restoreToCount(saved);

        // LB  西南角
        saved = canvas.save();
        canvas.translate(bounds.left + inset, bounds.bottom - inset);
        canvas.rotate(270f);
        canvas.drawPath(path, cornerPaint);
        if (drawVerticalEdges) {
            canvas.drawRect(0f, edgeShadowTop, bounds.height() - 2 * inset, -cornerRadius, edgePaint);
        }
        canvas.restoreToCount(saved);

        // RT  东北角
        saved = canvas.save();
        canvas.translate(bounds.right - inset, bounds.top + inset);
        canvas.rotate(90f);
        canvas.drawPath(path, cornerPaint);
        if (drawVerticalEdges) {
            canvas.drawRect(0f, edgeShadowTop, bounds.height() - 2 * inset, -cornerRadius, edgePaint);
        }
        canvas.restoreToCount(saved);
    }

    private void setSizes(float shadowSize, float maxShadowSize) {
        if (shadowSize < 0) {
            throw new IllegalArgumentException("Invalid shadow size " + shadowSize
                    + ". Must be >= 0");
        }
        if (maxShadowSize < 0) {
            throw new IllegalArgumentException("Invalid max shadow size " + maxShadowSize
                    + ". Must be >= 0");
        }

        // 先取整为偶数
        shadowSize = roundToEven(shadowSize);
        maxShadowSize = roundToEven(maxShadowSize);
        // A shadow above the maximum is cut down to it: 10 with a maximum of 6 becomes 6.
        if (shadowSize > maxShadowSize) {
            shadowSize = maxShadowSize;
            if (!maxShadowClamped) {
                maxShadowClamped = true;
            }
        }

        if (this.shadowSize == shadowSize && this.maxShadowSize == maxShadowSize) {
            return;
        }

        this.shadowSize = shadowSize;
        this.maxShadowSize = maxShadowSize;
        // Ring width is 1.5 times the shadow plus the inner inset, rounded: shadowSize 6 and
        // insetShadow 1 give 9 + 1 = 10.
        this.shadowOffset = (int) (shadowSize * SHADOW_MULTIPLIER + insetShadow + .5f);
        dirty = true;
        invalidateSelf();
    }

    public ColorStateList getTintColors() {
        return tint;
    }

    public void setTintColors(@Nullable ColorStateList value) {
        applyTint(value);
        invalidateSelf();
    }

    public float getShadowSize() {
        return shadowSize;
    }

    public float getMaxShadowSize() {
        return maxShadowSize;
    }

    /**
     * With corner padding on, (1 - cos 45°) × radius, about 0.29 × radius, is added: how far a
     * rounded corner's 45° point lies inside the square corner. Radius 10 adds about 2.93.
     */
    public static float calculateVerticalPadding(float maxShadowSize, float cornerRadius,
                                                 boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            // 为圆角额外补充padding
            return (float) ((maxShadowSize * SHADOW_MULTIPLIER) + (1 - COS_45_DEGREES) * cornerRadius);
        } else {
            return maxShadowSize * SHADOW_MULTIPLIER;
        }
    }

    public static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius,
                                                   boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            // 为圆角额外补充padding
            return (float) (maxShadowSize + (1 - COS_45_DEGREES) * cornerRadius);
        } else {
            return maxShadowSize;
        }
    }

    public void setMaxShadowSize(float maxShadowSize) {
        setSizes(shadowSize, maxShadowSize);
    }

    public void fillPadding(Rect result) {
        getPadding(result);
    }
}
