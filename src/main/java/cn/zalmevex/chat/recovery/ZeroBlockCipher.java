/*
 * IESEngine subclass whose constructors pass their arguments through unchanged; its only change is
 * getLengthTag, which returns a four-byte tag.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.crypto.BasicAgreement;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.DerivationFunction;
import org.bouncycastle.crypto.Mac;
import org.bouncycastle.crypto.engines.IESEngine;

public class ZeroBlockCipher
    extends IESEngine
{
    public ZeroBlockCipher(BasicAgreement cipher, DerivationFunction permutation, Mac numRows)
    {
        super(cipher, permutation, numRows);
    }

    public ZeroBlockCipher(BasicAgreement cipher, DerivationFunction permutation, Mac numRows, BufferedBlockCipher p)
    {
        super(cipher, permutation, numRows, p);
    }

    // Four bytes holding the input's bit length; all zeros for null input
    @Override
    public byte[] getLengthTag(
        byte[]   in)
    {
        byte[] data = new byte[4];
        if (in != null)
        {
            // The bit count uses int arithmetic. A 16-byte input writes 128, and inputs of 2^28
            // bytes or more overflow it.
            Pack.writeIntBigEndian(in.length * 8, data, 0);
        }
        return data;
    }
}
