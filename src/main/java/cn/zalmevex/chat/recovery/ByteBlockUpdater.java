/*
 * Adds two byte-range calls, each returning an int, to Bouncy Castle's ExtendedDigest.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.crypto.ExtendedDigest;

public interface ByteBlockUpdater extends ExtendedDigest {
    public int updateBytes(byte[] dataIn, int inOff, int len);

    public int finishBytes(byte[] dataIn, int inOff, int len);
}
