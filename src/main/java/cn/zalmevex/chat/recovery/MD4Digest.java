package cn.zalmevex.chat.recovery;

import org.bouncycastle.crypto.digests.GeneralDigest;
import org.bouncycastle.util.Memoable;

/**
 * MD4. Input is read as little-endian 32-bit words, 16 words make one 64-byte block, and the
 * output is 16 bytes.
 */
public class MD4Digest
    extends GeneralDigest
{
    /**
     * These are the rotation amounts: 3, 7, 11, 19 in round 1; 3, 5, 9, 13 in round 2; 3, 9, 11,
     * 15 in round 3. Sij is the amount of step j in round i.
     */
    public static final int S11 = 3;
    public static final int S22 = 5;
    public static final int S23 = 9;
    public static final int S24 = 13;
    public static final int S32 = 9;
    public static final int S21 = 3;
    public static final int S12 = 7;
    public static final int S13 = 11;
    public static final int S14 = 19;
    public static final int S31 = 3;
    public static final int S33 = 11;
    public static final int S34 = 15;
    public static final int DIGEST_LENGTH = 16;

    public int stateA;
    public int stateB;
    public int stateC;
    public int stateD;

    public int bufferOffset;
    /**
     * Holds one block. Unused words stay zero, and the length step depends on that zero fill.
     */
    public int[] wordBuffer = new int[16];

    public MD4Digest()
    {
        reset();
    }

    /**
     * Copy constructor.  This will copy the state of the provided message
     * digest.
     */
    public MD4Digest(MD4Digest t)
    {
        super(t);

        copyFrom(t);
    }

    private void copyFrom(MD4Digest t)
    {
        super.copyIn(t);

        stateA = t.stateA;
        stateB = t.stateB;
        stateC = t.stateC;
        stateD = t.stateD;

        System.arraycopy(t.wordBuffer, 0, wordBuffer, 0, t.wordBuffer.length);
        bufferOffset = t.bufferOffset;
    }

    private int rotateLeft(int x, int n)
    {
        // Java masks the shift count, so this is correct for n from 0 to 31.
        return (x << n) | (x >>> (32 - n));
    }

    private int conditionalSelect(int x, int y, int z)
    {
        // Takes each bit from y where x is 1 and from z where x is 0. For example, x=1100, y=1010,
        // z=0110 gives 1010.
        return x & y | ~x & z;
    }

    private int majorityOf(int x, int y, int z)
    {
        // A bit is set where at least two of the three inputs have it set.
        return x & z | y & z | x & y;
    }

    private int parityOf(int x, int y, int z)
    {
        return x ^ y ^ z;
    }

    /**
     * Reset the chaining variables and clear the word buffer.
     */
    @Override
    public void reset()
    {
        super.reset();
        // The decimal literals equal the hex values noted beside them.
        stateA = 1732584193;    //0x67452301;
        stateB = -271733879;    //(int)0xefcdab89L;
        stateC = -1732584194;   //(int)0x98badcfeL;
        stateD = 271733878;     //0x10325476;

        bufferOffset = 0;

        for (int i = 0; i != wordBuffer.length; i++)
        {
            wordBuffer[i] = 0;
        }
    }

    /**
     * Write out the current hash to the output array, starting at the byte offset offset.
     *
     * @param out  the array to go into
     * @param outOff the offset into out to start copying the data at.
     */
    @Override
    public int doFinal(
        byte[]  out,
        int           outOff)
    {
        // The state must be written out before reset clears it.
        finish();

        // A is written first and each word is little-endian. out needs 16 bytes from outOff.
        unpackWord(stateA, out, outOff);
        unpackWord(stateB, out, outOff + 4);
        unpackWord(stateC, out, outOff + 8);
        unpackWord(stateD, out, outOff + 12);

        // Resetting makes the instance ready for a new message.
        reset();

        return DIGEST_LENGTH;
    }

    /**
     * Save the state of the MD4 digest for the incremental hash function
     * @return the saved state
     */
    @Override
    public Memoable copy() {
        return new MD4Digest(this);
    }
    /**
     * Restore the state of this object from the stored state.
     */
    @Override
    public void reset(Memoable other)
    {
        MD4Digest d = (MD4Digest)other;

        copyFrom(d);
    }

    @Override
    public void processWord(
        byte[]  in,
        int           inOff)
    {
        // Masking with 0xff stops sign extension. Bytes 01 02 03 04 become 0x04030201. Four bytes
        // must be available from inOff.
        wordBuffer[bufferOffset++] = in[inOff] & 0xff
            | (in[inOff + 1] & 0xff) << 8
            | (in[inOff + 2] & 0xff) << 16
            | (in[inOff + 3] & 0xff) << 24;;

        // A full block of 16 words is compressed at once, and that resets bufferOffset to 0.
        if (bufferOffset == 16)
        {
            processBlock();
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    // COMPRESSION FUNCTION
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void processBlock()
    {
        int AA = stateA;
        int BB = stateB;
        int CC = stateC;
        int DD = stateD;

        //
        // Round 1 - F cycle, 16 times.
        //
        AA = rotateLeft(AA + conditionalSelect(BB, CC, DD) + wordBuffer[0], S11);
        // The word indices and rotation amounts of each step are fixed by MD4. Reordering them
        // gives a different hash.
        DD = rotateLeft(DD + conditionalSelect(AA, BB, CC) + wordBuffer[1], S12);
        CC = rotateLeft(CC + conditionalSelect(DD, AA, BB) + wordBuffer[2], S13);
        BB = rotateLeft(BB + conditionalSelect(CC, DD, AA) + wordBuffer[3], S14);
        AA = rotateLeft(AA + conditionalSelect(BB, CC, DD) + wordBuffer[4], S11);
        DD = rotateLeft(DD + conditionalSelect(AA, BB, CC) + wordBuffer[5], S12);
        CC = rotateLeft(CC + conditionalSelect(DD, AA, BB) + wordBuffer[6], S13);
        BB = rotateLeft(BB + conditionalSelect(CC, DD, AA) + wordBuffer[7], S14);
        AA = rotateLeft(AA + conditionalSelect(BB, CC, DD) + wordBuffer[8], S11);
        DD = rotateLeft(DD + conditionalSelect(AA, BB, CC) + wordBuffer[9], S12);
        CC = rotateLeft(CC + conditionalSelect(DD, AA, BB) + wordBuffer[10], S13);
        BB = rotateLeft(BB + conditionalSelect(CC, DD, AA) + wordBuffer[11], S14);
        AA = rotateLeft(AA + conditionalSelect(BB, CC, DD) + wordBuffer[12], S11);
        DD = rotateLeft(DD + conditionalSelect(AA, BB, CC) + wordBuffer[13], S12);
        CC = rotateLeft(CC + conditionalSelect(DD, AA, BB) + wordBuffer[14], S13);
        BB = rotateLeft(BB + conditionalSelect(CC, DD, AA) + wordBuffer[15], S14);

        //
        // Round 2 - G cycle, 16 times.
        //
        AA = rotateLeft(AA + majorityOf(BB, CC, DD) + wordBuffer[0] + 0x5a827999, S21);
        // Round 2 takes the words column by column and adds 0x5a827999. int overflow gives the
        // required wrap modulo 2^32.
        DD = rotateLeft(DD + majorityOf(AA, BB, CC) + wordBuffer[4] + 0x5a827999, S22);
        CC = rotateLeft(CC + majorityOf(DD, AA, BB) + wordBuffer[8] + 0x5a827999, S23);
        BB = rotateLeft(BB + majorityOf(CC, DD, AA) + wordBuffer[12] + 0x5a827999, S24);
        AA = rotateLeft(AA + majorityOf(BB, CC, DD) + wordBuffer[1] + 0x5a827999, S21);
        DD = rotateLeft(DD + majorityOf(AA, BB, CC) + wordBuffer[5] + 0x5a827999, S22);
        CC = rotateLeft(CC + majorityOf(DD, AA, BB) + wordBuffer[9] + 0x5a827999, S23);
        BB = rotateLeft(BB + majorityOf(CC, DD, AA) + wordBuffer[13] + 0x5a827999, S24);
        AA = rotateLeft(AA + majorityOf(BB, CC, DD) + wordBuffer[2] + 0x5a827999, S21);
        DD = rotateLeft(DD + majorityOf(AA, BB, CC) + wordBuffer[6] + 0x5a827999, S22);
        CC = rotateLeft(CC + majorityOf(DD, AA, BB) + wordBuffer[10] + 0x5a827999, S23);
        BB = rotateLeft(BB + majorityOf(CC, DD, AA) + wordBuffer[14] + 0x5a827999, S24);
        AA = rotateLeft(AA + majorityOf(BB, CC, DD) + wordBuffer[3] + 0x5a827999, S21);
        DD = rotateLeft(DD + majorityOf(AA, BB, CC) + wordBuffer[7] + 0x5a827999, S22);
        CC = rotateLeft(CC + majorityOf(DD, AA, BB) + wordBuffer[11] + 0x5a827999, S23);
        BB = rotateLeft(BB + majorityOf(CC, DD, AA) + wordBuffer[15] + 0x5a827999, S24);

        //
        // Round 3 - H cycle, 16 times.
        //
        AA = rotateLeft(AA + parityOf(BB, CC, DD) + wordBuffer[0] + 0x6ed9eba1, S31);
        // Round 3 uses the index order 0, 8, 4, 12 and then its shifts, and adds 0x6ed9eba1.
        DD = rotateLeft(DD + parityOf(AA, BB, CC) + wordBuffer[8] + 0x6ed9eba1, S32);
        CC = rotateLeft(CC + parityOf(DD, AA, BB) + wordBuffer[4] + 0x6ed9eba1, S33);
        BB = rotateLeft(BB + parityOf(CC, DD, AA) + wordBuffer[12] + 0x6ed9eba1, S34);
        AA = rotateLeft(AA + parityOf(BB, CC, DD) + wordBuffer[2] + 0x6ed9eba1, S31);
        DD = rotateLeft(DD + parityOf(AA, BB, CC) + wordBuffer[10] + 0x6ed9eba1, S32);
        CC = rotateLeft(CC + parityOf(DD, AA, BB) + wordBuffer[6] + 0x6ed9eba1, S33);
        BB = rotateLeft(BB + parityOf(CC, DD, AA) + wordBuffer[14] + 0x6ed9eba1, S34);
        AA = rotateLeft(AA + parityOf(BB, CC, DD) + wordBuffer[1] + 0x6ed9eba1, S31);
        DD = rotateLeft(DD + parityOf(AA, BB, CC) + wordBuffer[9] + 0x6ed9eba1, S32);
        CC = rotateLeft(CC + parityOf(DD, AA, BB) + wordBuffer[5] + 0x6ed9eba1, S33);
        BB = rotateLeft(BB + parityOf(CC, DD, AA) + wordBuffer[13] + 0x6ed9eba1, S34);
        AA = rotateLeft(AA + parityOf(BB, CC, DD) + wordBuffer[3] + 0x6ed9eba1, S31);
        DD = rotateLeft(DD + parityOf(AA, BB, CC) + wordBuffer[11] + 0x6ed9eba1, S32);
        CC = rotateLeft(CC + parityOf(DD, AA, BB) + wordBuffer[7] + 0x6ed9eba1, S33);
        BB = rotateLeft(BB + parityOf(CC, DD, AA) + wordBuffer[15] + 0x6ed9eba1, S34);

        // Adds the round result to the state carried in from the previous block.
        stateA += AA;
        stateB += BB;
        stateC += CC;
        stateD += DD;

        //
        // reset the offset and clean out the word buffer.
        //
        bufferOffset = 0;
        // Zeroes the buffer so a short final block is padded with zero words.
        for (int i = 0; i != wordBuffer.length; i++)
        {
            wordBuffer[i] = 0;
        }
    }

    /*
     * Stores the 64 bit message length in the last two words of the block,
     * processing the current block first if those words are already taken.
     */
    @Override
    public void processLength(long bitLength)
    {
        // condition the final block
        if (bufferOffset > 14)
        {
            // Words 14 and 15 are already used, so this block is compressed first and the length
            // goes into an empty block. The block holding the length is not compressed here.
            processBlock();
        }

        // The low 32 bits go first. A bit length of 0x100000008 gives word 14 = 8 and word 15 = 1.
        wordBuffer[14] = (int)(bitLength & ((1L << 32) - 1));
        wordBuffer[15] = (int)(bitLength >>> 32);
    }

    private void unpackWord(int word, byte[] out, int outOffset)
    {
        // Little-endian: 0x04030201 is written as 01 02 03 04.
        out[outOffset] = (byte)word;
        out[outOffset + 1] = (byte)(word >>> 8);
        out[outOffset + 2] = (byte)(word >>> 16);
        out[outOffset + 3] = (byte)(word >>> 24);
    }

    /**
     * return the algorithm name
     *
     * @return the algorithm name
     */
    @Override
    public String getAlgorithmName()
    {
        return "MD4";
    }

    /**
     * return the size, in bytes, of the digest produced by this message digest.
     *
     * @return the size, in bytes, of the digest produced by this message digest.
     */
    @Override
    public int getDigestSize()
    {
        return DIGEST_LENGTH;
    }
}
