/*
 * Counter-mode key derivation over a Digest. init takes the label and context from
 * CounterKdfParameters and must be called before generateBytes. generateBytes fills the output
 * with consecutive digest blocks, each hashing a 4-byte counter starting at 1, then the label,
 * then the context. The last block is truncated to fit.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.DerivationFunction;
import org.bouncycastle.crypto.DerivationParameters;
import org.bouncycastle.crypto.Digest;

/**
 * Derives bytes by hashing, for each block, a 32-bit big-endian counter followed by the label
 * and context bytes.
 */
public class KdfCounterGenerator2
    implements DerivationFunction
{
    /**
     * prfLength is the digest output size and sets the size of each generated block.
     */
    public Digest prf;
    public int prfLength;
    public byte[] labelBytes;
    public byte[] contextBytes;

    public KdfCounterGenerator2(Digest prf)
    {
        this.prf = prf;
        this.prfLength = prf.getDigestSize();
    }

    private void encodeCounter(int counter, byte[] buffer)
    {
        // Big-endian: counter 3 becomes bytes 0, 0, 0, 3.
        buffer[0] = (byte)(counter >>> 24);
        buffer[1] = (byte)(counter >>> 16);
        buffer[2] = (byte)(counter >>> 8);
        buffer[3] = (byte)(counter >>> 0);
    }

    @Override
    public void init(DerivationParameters params)
    {
        // Any other parameter type is rejected, and the label and context fields stay as they
        // were.
        if (!(params instanceof CounterKdfParameters))
        {
            throw new IllegalArgumentException("KDF parameters required for generator");
        }

        CounterKdfParameters p = (CounterKdfParameters)params;
        this.labelBytes = p.getLabel();
        this.contextBytes = p.getContext();
    }

    @Override
    public int generateBytes(byte[] out, int outOff, int length)
        throws DataLengthException, IllegalArgumentException
    {
        // Requires outOff + length to fit within out.
        if ((out.length - length) < outOff)
        {
            throw new DataLengthException("output buffer too small");
        }

        byte[] hashBuffer = new byte[prfLength];
        byte[] counter = new byte[4];

        // Clears any partial input left in the digest so the first block starts clean.
        prf.reset();

        int generated = 0;
        // Number of full blocks; 0 when length is at most prfLength. With prfLength 32 and length
        // 70, step is 2: counters 1 and 2 give 64 bytes, then counter 3 gives the last 6. With
        // length 64 there are 2 full blocks and no remainder.
        int step = length > prfLength ? (length / prfLength) : 0;

        for (int i = 0; i < step; i++)
        {
            encodeCounter(i + 1, counter);

            prf.update(counter, 0, counter.length);
            prf.update(labelBytes, 0, labelBytes.length);
            prf.update(contextBytes, 0, contextBytes.length);

            // doFinal also resets the digest, so each block starts fresh.
            prf.doFinal(hashBuffer, 0);

            System.arraycopy(hashBuffer, 0, out, outOff + generated, prfLength);
            generated += prfLength;
        }

        // check for any remaining bytes
        if (generated < length)
        {
            // The partial block continues the counter sequence after the full blocks.
            encodeCounter(step + 1, counter);

            prf.update(counter, 0, counter.length);
            prf.update(labelBytes, 0, labelBytes.length);
            prf.update(contextBytes, 0, contextBytes.length);

            prf.doFinal(hashBuffer, 0);

            System.arraycopy(hashBuffer, 0, out, outOff + generated, (length - generated));
        }

        // Always reports the full requested length.
        return length;
    }

    public Digest getPrf()
    {
        return prf;
    }
}
