package cn.zalmevex.chat.recovery;

import java.util.ArrayList;
import java.util.List;

public class GifHeader {
    public int startOffset;

    @Internal
    public int columnNumber;

    public int lineNumber;

    @Internal
    public int[] buffer = null;
    public int tokenCount = 0;
    public int nodeCount = 0;
    /**
     * The list reference is fixed, but its contents can change.
     */
    public final List<GifFrame> tokens = new ArrayList<>();

    public boolean matched;

    public GifFrame currentToken;
    /**
     * Sentinel -1 that lastIndex holds until it is assigned.
     */
    public static final int UNDEFINED = -1;
    public int lastIndex = UNDEFINED;

    public static final int DEFAULT = 0;
    public int endOffset;
    public int priority;
    public int depth;

    public int getStartOffset() {
        return startOffset;
    }

    public int getTokenCount() {
        return tokenCount;
    }

    public int getNodeCount() {
        return nodeCount;
    }

    public int getPriority() {
        return priority;
    }


}
