package cn.zalmevex.chat.recovery;

/**
 * A character of one text found again in another: where it was and where it is now.
 */
public class CharMatch {
    public char character;
    public int sourceIndex;
    public int targetIndex;
}
