package cn.misatix.data.chatrecoverlib.hw.hw.utils;

import cn.misatix.data.chatrecoverlib.hw.hw.stream.ProtocolUtil;

public final class DataUtil {
    /**
     * Shared zero-length arrays. They have no elements, so they can be handed out repeatedly and
     * no caller can change their contents.
     */
    public static final byte[][] byteData2 = new byte[0][];
    public static final byte[] byteData = new byte[0];
    public static final boolean[] boolData = new boolean[0];
    public static final double[] doubleData = new double[0];
    public static final float[] floatData = new float[0];
    public static final int[] intData = new int[0];
    public static final long[] mMediaIdList = new long[0];
    public static final String[] strData = new String[0];

    public static int getTagWireType(int i) {
        return i & 7;
    }

    public static boolean skipValidData(ProtocolUtil protocolUtil, int i) {
        return protocolUtil.skipValidData(i);
    }

    /** Counts consecutive entries with the given tag, then restores the read position. */
    public static final int getRepeatedFieldArrayLength(ProtocolUtil protocolUtil, int i) {
        // Remembers the start position so the tagged entries can be read again after counting.
        int curLen = protocolUtil.getCurLen();
        protocolUtil.skipValidData(i);
        // Starts at 1 because the entry at the current position is taken to carry the tag without
        // checking.
        int count = 1;
        while (protocolUtil.getCurTag() == i) {
            protocolUtil.skipValidData(i);
            count++;
        }
        protocolUtil.toPosition(curLen);
        return count;
    }

    public static int makeTag(int i, int bits) {
        // Puts bits into the low three bits, e.g. makeTag(5, 2) = 42. getTagFieldNumber(42) = 5 and
        // getTagWireType(42) = 2 recover both parts. Values of bits above 7 would overlap i.
        return (i << 3) | bits;
    }

    public static int getTagFieldNumber(int i) {
        return i >>> 3;
    }
}
