/*
 * Provides shared empty arrays used as field defaults and comparison values, plus helpers for
 * tags. A tag packs a field number above a 3-bit wire type. getRepeatedFieldArrayLength uses
 * ProtocolUtil to look ahead over a run of identical tags and then rewinds.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

/**
 * 数据工具
 *
 */

public final class DataUtil {
    /**
     * These are zero-length arrays shared across all streams. HwStream17 compares mIV against
     * byteData by content to decide whether to write field 10.
     */
    public static final boolean[] boolData = new boolean[0];
    public static final byte[] byteData = new byte[0];
    public static final byte[][] byteData2 = new byte[0][];
    public static final double[] doubleData = new double[0];
    public static final float[] floatData = new float[0];
    public static final int[] intData = new int[0];
    public static final long[] longData = new long[0];
    public static final long[] mMediaIdList = new long[0];
    public static final String[] strData = new String[0];

    /**
     * 统计连续相同tag的字段个数，读取位置保持不变
     */
    public static final int getRepeatedFieldArrayLength(ProtocolUtil wireUtil, int tag) {
        // The saved position is restored by toPosition before returning, so the caller reads the
        // run again from the same spot.
        int currentPosition = wireUtil.getCurLen();
        wireUtil.skipValidData(tag);
        // The count starts at 1 for the field whose tag is already at hand.
        int count = 1;
        // 下一个tag与当前tag一致时，表示这一类的数据有多组
        while (wireUtil.getCurTag() == tag) {
            wireUtil.skipValidData(tag);
            count++;
        }

        wireUtil.toPosition(currentPosition);
        return count;
    }

    public static boolean skipValidData(ProtocolUtil wireUtil, int tag) {
        return wireUtil.skipValidData(tag);
    }

    // 取tag中的wire type
    public static int getTagWireType(int tag) {
        // For example, tag 26 gives wire type 2.
        return tag & 7;
    }

    // 取tag中的字段编号
    public static int getTagFieldNumber(int tag) {
        // For example, tag 26 gives field number 3.
        return tag >>> 3;
    }

    // 由字段编号和wire type组成tag
    public static int makeTag(int fieldNumber, int wireType) {
        // For example, field 3 with wire type 2 gives 3 << 3 | 2 = 26.
        return (fieldNumber << 3) | wireType;
    }
}
