/*
 * Declares a digest contract: feed bytes with either update overload, write the result with
 * doFinal at a given offset, and call reset or init to prepare it for reuse.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.crypto.DataLengthException;

public interface CryptoDigest {
	String getAlgorithmName();

	int getDigestSize();

	void update(byte input) throws IllegalStateException;

	void update(byte[] in, int inOff, int len) throws DataLengthException, IllegalStateException;

	int doFinal(byte[] out, int outOff) throws DataLengthException, IllegalStateException;

	void reset();

	void init(Marker2 param) throws IllegalArgumentException;
}
