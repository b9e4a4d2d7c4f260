package cn.zalmevex.chat.recovery;

/**
 * Both methods read len bytes of dataIn starting at inOff.
 */
public interface ByteBlockUpdater extends ByteUpdater {
    public int updateBytes(byte[] dataIn, int inOff, int len);

    public int finishBytes(byte[] dataIn, int inOff, int len);
}
