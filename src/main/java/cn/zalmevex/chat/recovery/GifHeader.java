/*
 * Mutable holder for parse state. It keeps a global color table with its flag, a background color,
 * the list of frames with the one being filled, a Netscape loop count, and offsets, counts and
 * priority exposed through getters.
 */
package cn.zalmevex.chat.recovery;

import java.util.ArrayList;
import java.util.List;

public class GifHeader {
    public int startOffset;

    @Internal
    public int bgColor;

    public int lineNumber;

    @Internal
    public int[] gct = null;
    public int tokenCount = 0;
    public int nodeCount = 0;
    public final List<GifFrame> frames = new ArrayList<>();

    public boolean gctFlag;

    public GifFrame currentFrame;
    /**
     * Sentinel -1 that loopCount holds until it is assigned.
     */
    public static final int NETSCAPE_LOOP_COUNT_DOES_NOT_EXIST = -1;
    /**
     * Starts at the -1 sentinel; the value 0 is the constant named for looping forever.
     */
    public int loopCount = NETSCAPE_LOOP_COUNT_DOES_NOT_EXIST;

    public static final int NETSCAPE_LOOP_COUNT_FOREVER = 0;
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
