/*
 * Implements the block cipher behind ScanConfig. init sets the direction, optionally sets the
 * round count, and builds the round key table from the key bytes; processBlock then transforms one
 * 8 byte block per call. Words are read and written little-endian, and decryption runs the rounds
 * backwards using subtraction and right rotation. init must run before processBlock because the
 * key table starts null. reset clears nothing, so the key and direction persist across blocks.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.crypto.params.RC5Parameters;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * RC5-32 block cipher working on 8 byte blocks; the expanded key table is kept in expandedKey.
 */
public class RC5Engine implements ScanConfig
{
    public int     rounds = 12;      // the number of rounds to perform
    public boolean encrypting;
    public int[]   expandedKey = null;

    // rotates x left by the low five bits of y
    private int rotateLeft(int x, int y)
    {
        // Java takes a shift distance of 32 modulo 32, so a rotation count of 0 yields x | x,
        // which leaves x unchanged.
        return x >>> (32 - (y & 31)) | (x << (y & 31));
    }

    private int readWord(byte[] src, int offset)
    {
        int x0 = src[offset] & 0xff;
        int x1 = src[offset + 1] & 0xff;
        int x2 = src[offset + 2] & 0xff;
        int x3 = src[offset + 3] & 0xff;

        // Little-endian: the bytes 01 02 03 04 give the word 0x04030201.
        return x0 | (x1 << 8) | (x2 << 16) | (x3 << 24);
    }

    private void writeWord(int val, byte[] dest, int offset)
    {
        dest[offset]     = (byte)val;
        dest[offset + 1] = (byte)(val >> 8);
        dest[offset + 2] = (byte)(val >> 16);
        dest[offset + 3] = (byte)(val >> 24);
    }

    public static final int P32 = 0xb7e15163;
    public static final int Q32 = 0x9e3779b9;

    // expands the key bytes into the round key table expandedKey
    private void setKey(byte[] key)
    {
        // Packs the key little-endian into (length + 3) / 4 words, so a 5 byte key gives two words
        // and the second holds a single byte. An empty key gives a zero-length array, and the
        // mixing loop below then fails on tmpKey[0].
        int[] tmpKey = new int[(key.length + 3) / 4];
        for (int i = 0; i != key.length; ++i)
        {
            tmpKey[i / 4] += (key[i] & 0xff) << (8 * (i % 4));
        }
        // Two words per round plus two for the initial whitening, so the default 12 rounds give 26
        // words; this is why rounds must be set before setKey runs.
        expandedKey = new int[2 * (rounds + 1)];

        expandedKey[0] = P32;
        for (int i = 1; i < expandedKey.length; ++i)
        {
            expandedKey[i] = expandedKey[i - 1] + Q32;
        }
        
        int A = 0, B = 0, i = 0, j = 0;
        // Mixes both tables over three passes of the longer one, for example 3 * 26 = 78 steps for
        // a 16 byte key with 12 rounds, with each index wrapping on its own.
        for (int k = 0, n = 3 * (expandedKey.length > tmpKey.length ? expandedKey.length : tmpKey.length); 
                k < n;
                ++k)
        {
            A = expandedKey[i] = rotateLeft(expandedKey[i] + A + B, 3);
            B = tmpKey[j] = rotateLeft(tmpKey[j] + A + B, A + B);
            i = (i + 1) % expandedKey.length;
            j = (j + 1) % tmpKey.length;
        }
    }

    private int encryptBlock(
        byte[] in, 
        int     inOff, 
        byte[] out, 
        int     outOff)
    {
        int A = readWord(in, inOff) + expandedKey[0];
        int B = readWord(in, inOff + 4) + expandedKey[1];
        for (int i = 1; i <= rounds; ++i)
        {
            A = rotateLeft(A ^ B, B) + expandedKey[2 * i];
            B = rotateLeft(B ^ A, A) + expandedKey[2 * i + 1];
        }
        writeWord(A, out, outOff);
        writeWord(B, out, outOff + 4);
        return 8;
    }

    // rotates x right by the low five bits of y
    private int rotateRight(int x, int y)
    {
        return (x << (32 - (y & 31))) | x >>> (y & 31);
    }

    private int decryptBlock(
        byte[] in, 
        int     inOff, 
        byte[] out, 
        int     outOff)
    {
        int A = readWord(in, inOff);
        int B = readWord(in, inOff + 4);
        for (int i = rounds; i >= 1; --i)
        {
            B = rotateRight(B - expandedKey[2 * i + 1], A) ^ A;
            // Each step undoes one encryption round in reverse order: subtract the round key,
            // rotate right by the other word, then XOR.
            A = rotateRight(A - expandedKey[2 * i], B) ^ B;
        }
        writeWord(A - expandedKey[0], out, outOff);
        writeWord(B - expandedKey[1], out, outOff + 4);
        return 8;
    }

    @Override
    public int processBlock(
        byte[] in, 
        int     inOff, 
        byte[] out, 
        int     outOff)
    {
        return (encrypting) ? encryptBlock(in, inOff, out, outOff) : decryptBlock(in, inOff, out, outOff);
    }

    @Override
    public String getAlgorithmName()
    {
        return "RC5-32";
    }

    @Override
    public int getBlockSize()
    {
        return 8;
    }

    @Override
    public void reset()
    {
    }

    @Override
    public void init(boolean encrypting, Marker2 params)
    {
        if (params instanceof RC5Parameters)
        {
            RC5Parameters   p = (RC5Parameters)params;
            // rounds is assigned before setKey because the table size depends on it. A plain
            // KeyParameter keeps whatever round count was last in effect, which is 12 by default.
            rounds = p.getRounds();
            setKey(p.getKey());
        }
        else if (params instanceof KeyParameter)
        {
            setKey(((KeyParameter)params).getKey());
        }
        else
        {
            throw new IllegalArgumentException("invalid parameter passed to RC532 init - " + params.getClass().getName());
        }
        this.encrypting = encrypting;
    }
}
