package cn.zalmevex.chat.recovery;

import androidx.core.graphics.drawable.DrawableCompat;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Draws a drawable, or a filled rectangle when there is none, that is h pixels tall between
 * horizontal bounds. Nothing is drawn until bounds are set.
 */
public class BoundedDrawable
{
    @Nullable
    public Drawable d; // The drawable object to be drawn between bounds of a view

    public int        h = 0;     // The intrinsic height of the drawable object
    public boolean   top = false; // Whether to draw the drawable at top or below
    public boolean enabled = true;// Whether to display this drawable in view
    public Rect bounds = null;// Stores bounds of the draw area
    public Paint paint = null;// This is only used if a drawable object is not specified

    public int      tintAttr  = 0    ;
    public boolean needsTint  = true ;
    public int      tintColor = 0    ;

    public boolean isFromTop()
    {
        return top;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public BoundedDrawable(int height, boolean fromTop, boolean enabled)
    {
        this(height, fromTop, enabled, 0);
    }

    public BoundedDrawable(int height, boolean fromTop, boolean enabled, int tintColorAttr)
    {
        h = height;
        top = fromTop;
        this.enabled = enabled;
        tintAttr = tintColorAttr;
    }

    /**
     *
     * @param centerX x-coordinate of the left edge of the drawing area
     * @param diameter width of the drawing area
     * @param defaultColor a fallback color to use when no tint color attribute is set
     *
     * @deprecated Use setBounds
     */
    @Deprecated
    public void setHorizontalBounds(int centerX, int diameter, int defaultColor)
    {
        // Top and bottom start at 0 and are set on each draw.
        if (bounds == null)
        {
            bounds = new Rect(centerX, 0, centerX + diameter, 0);
        }
        else
        {
            bounds.left  = centerX;
            bounds.right = centerX + diameter;
        }

        // A tint attribute, when set, is resolved on the next draw, so the default color applies
        // only without one.
        if (tintAttr == 0) // Is there an specified color ?
        {
            setTintColor(defaultColor); // The color set to the drawable directly
        }
    }

    /**
     * Same as setHorizontalBounds; the vertical margin is not used.
     *
     * @param centerX x-coordinate of the left edge of the object
     * @param diameter size of the object
     * @param defaultColor color hint
     * @param verticalMarginPercent ignored
     */

    public void setBounds(int centerX, int diameter, int defaultColor, float verticalMarginPercent)
    {
        setHorizontalBounds(centerX, diameter, defaultColor);
    }

    public void setTintColor(int color)
    {
        if (d != null)
        {
            DrawableCompat.setTint(d, color);
        }
        else
        {
            // The paint is created lazily. Each path into drawing calls this method first, so
            // paint is never null when d is null.
            if (paint == null)
            {
                paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
            }

            paint.setColor(color);
        }
    }

    public BoundedDrawable(@NonNull Drawable drawable, boolean fromTop, boolean enabled)
    {
        this(drawable, fromTop, enabled, 0);
    }

    public BoundedDrawable(@NonNull Drawable drawable, boolean fromTop, boolean enabled, int tintColorAttr)
    {
        d = drawable;
        // The intrinsic height is read once. Later changes to the drawable do not update h.
        h = d.getIntrinsicHeight();
        top = fromTop;
        this.enabled = enabled;
        tintAttr = tintColorAttr;
    }

    public void drawInBounds(@NonNull View owner, @NonNull Canvas c, int minBottom, int maxTop)
    {
        if (bounds == null)
        {
            return;
        }

        // The tint is resolved once and then again only after applyTheme resets needsTint.
        if (tintAttr != 0 && needsTint)
        {
            needsTint = false;
            tintColor = QMUISkinHelper.getSkinColor(owner, tintAttr);
            setTintColor(tintColor);
        }

        // Adjust bounding edges
        if (top)
        {
            bounds.top    = minBottom;
            bounds.bottom = bounds.top + h;
        }
        else
        {
            bounds.bottom = maxTop;
            bounds.top    = bounds.bottom - h;
        }

        if (d != null)
        {
            d.setBounds(bounds);
            d.draw(c);
        }
        else
        {
            c.drawRect(bounds, paint);
        }
    }

    public void applyTheme(@NonNull ThemeOwner owner, int flags, @NonNull Resources.Theme theme, @Nullable ThemeAttributes attrs)
    {
        // The next draw resolves tintAttr against the new theme.
        needsTint = true;

        // Update color only if the theme has given us a new one
        // If we have set our own color attribute, then none of the new theme colors matter
        if (attrs != null && tintAttr == 0)
        {
            int colorValue = attrs.colorAttr;
            // A colorAttr of 0 means the theme gives a literal color instead of an attribute.
            if (colorValue == 0)
            {
                colorValue = attrs.color;
                setTintColor(colorValue);
            }
            else
            {
                setTintColor(QMUIResHelper.getAttrColor(theme, colorValue));
            }
        }
    }
}
