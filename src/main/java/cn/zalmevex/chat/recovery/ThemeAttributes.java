package cn.zalmevex.chat.recovery;

/**
 * Colours a theme gives: a colour attribute, or when that is 0 a literal colour.
 */
public class ThemeAttributes {
    public int colorAttr;
    public int color;
}
