package cn.zalmevex.chat.recovery;

/**
 * What an ArcPathOps fit gives: the two scale factors and the scaled width or height of each of
 * the two contents, in the order FitModes passes them.
 */
public class FitResult {
    public final float startScale;
    public final float endScale;
    public final float scaledContentWidth;
    public final float arcLength;
    public final float scaledContentHeight;
    public final float contentLength;

    public FitResult(float startScale, float endScale, float scaledContentWidth, float arcLength,
                     float scaledContentHeight, float contentLength) {
        this.startScale = startScale;
        this.endScale = endScale;
        this.scaledContentWidth = scaledContentWidth;
        this.arcLength = arcLength;
        this.scaledContentHeight = scaledContentHeight;
        this.contentLength = contentLength;
    }
}
