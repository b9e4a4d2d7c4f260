/*
 * Contract mapping characters and code points to glyphs, with kerning, text measurement,
 * whitespace tests and a Drawable per character sequence.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.drawable.Drawable;

public interface GlyphMapper {
    int getGlyphCount();

    int getGlyphIndex(char ch);

    int mapCodePoint(int codePoint);

    boolean isSupportedCodePoint(int ch);

    int getKerning(int first, int second);
    int measureText(CharSequence text);

    boolean isWhiteSpace(char ch);

    Drawable getDrawableFor(CharSequence sequence);
}
