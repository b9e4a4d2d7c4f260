package cn.zalmevex.chat.recovery;

import android.graphics.BlendMode;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.BlendModeCompat;
import androidx.core.util.Pair;

/**
 * Glyph checks and blend-mode application across API levels.
 *
 * <p>Below API 23 glyph presence is estimated by comparing text widths and, if needed, the bounds
 * of a replacement glyph with those of the candidate text.
 */
public final class PaintCompat {

    public static final String EMPTY_GLYPH = "\uDB3F\uDFFD";
    public static final String REFERENCE_GLYPH = "m";

    /**
     * One pair of rects per thread, reused across bounds comparisons instead of allocating each
     * call.
     */
    public static final ThreadLocal<Pair<Rect, Rect>> sRectThreadLocal = new ThreadLocal<>();

    /**
     * Checks whether the current font contains glyph(s) for the provided string.
     *
     * @param paint The {@link Paint} to check the glyph(s) on.
     * @param string The string representing a glyph.
     * @return true if the current font contains glyph(s) for the provided string.
     */
    public static boolean hasGlyph(@NonNull Paint paint,
            @NonNull String string) {
        // Only releases before API 23 fall through to the width heuristics below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return paint.hasGlyph(string);
        }
        final int length = string.length();
        // A lone whitespace character may measure or draw as nothing, so it counts as present.
        if ((length == 1) && Character.isWhitespace(string.charAt(0))) {
            return true;
        }

        float missingGlyphWidth = paint.measureText(EMPTY_GLYPH);
        float emptyGlyphWidth = paint.measureText(REFERENCE_GLYPH);
        float stringWidth = paint.measureText(string);
        float sumWidth = 0f;

        // Nothing was measured, treat as no glyph.
        if (stringWidth == 0f) {
            return false;
        }

        if (string.codePointCount(0, string.length()) > 1) {
            // Multiple code points: too wide to be a single ligature, or not narrower than the
            // sum of the individual code point widths, means no combined glyph.
            if (stringWidth > 2 * emptyGlyphWidth) {
                return false;
            }
            // Step by code point so surrogate pairs are measured whole, e.g. widths 5 and 6 sum to
            // 11; a combined width of 11 or more returns false.
            int i = 0;
            while (i < length) {
                int cp = Character.codePointAt(string, i);
                i += Character.charCount(cp);
                float w = paint.measureText(string, i - Character.charCount(cp), i);
                sumWidth += w;
            }
            if (stringWidth >= sumWidth) {
                return false;
            }
        }

        // Any width different from the replacement glyph's width counts as a real glyph.
        if (stringWidth != missingGlyphWidth) {
            return true;
        }

        // Same width as the missing glyph: compare the bounds to tell them apart.
        Pair<Rect, Rect> pair = getPairRect();
        paint.getTextBounds(EMPTY_GLYPH, 0, EMPTY_GLYPH.length(), pair.first);
        paint.getTextBounds(string, 0, length, pair.second);
        return !pair.first.equals(pair.second);
    }

    /**
     * Returns this thread's pair, created on first use and emptied otherwise; the next call on the
     * same thread overwrites it.
     */
    public static Pair<Rect, Rect> getPairRect() {
        Pair<Rect, Rect> pair = sRectThreadLocal.get();
        if (pair == null) {
            pair = new Pair<>(new Rect(), new Rect());
            sRectThreadLocal.set(pair);
        } else {
            pair.first.setEmpty();
            pair.second.setEmpty();
        }
        return pair;
    }

    /**
     * Sets the blending mode that is used when rendering this color onto another surface (a Bitmap
     * or RenderNode).
     *
     * <p>Uses BlendMode on API 29 and above, otherwise an Xfermode.
     *
     * @return true if the blend mode was set successfully and can be drawn with or false if it
     * failed to apply
     */
    public static boolean applyBlendMode(@NonNull Paint p,
            @Nullable BlendModeCompat blendModeCompat) {
        // A null blendModeCompat clears the mode; on API 29 and above this always reports success.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendMode blendMode = blendModeCompat != null
                    ? BlendModeConverter.toBlendMode(blendModeCompat) : null;
            p.setBlendMode(blendMode);
            return true;
        } else {
            if (blendModeCompat != null) {
                PorterDuff.Mode mode = BlendModeConverter.toPorterDuffMode(blendModeCompat);
                p.setXfermode(mode != null ? new PorterDuffXfermode(mode) : null);
                // The xfermode is cleared and false returned when no PorterDuff mode corresponds.
                return mode != null;
            } else {
                p.setXfermode(null);
                return true;
            }
        }
    }
}
