package cn.zalmevex.chat.recovery;

public class ZeroBlockCipher
    extends BlockCipherBase
{
    public ZeroBlockCipher(ModularCalculator cipher, BlockPermutation permutation, CryptoDigest numRows)
    {
        super(cipher, permutation, numRows);
    }

    public ZeroBlockCipher(ModularCalculator cipher, BlockPermutation permutation, CryptoDigest numRows, CipherParams p)
    {
        super(cipher, permutation, numRows, p);
    }

    // Four bytes holding the input's bit length; all zeros for null input
    @Override
    public byte[] processBlock(
        byte[]   in)
    {
        // A new array is returned on every call; 16 input bytes give a bit length of 128.
        byte[] data = new byte[4];
        if (in != null)
        {
            Pack.writeIntBigEndian(in.length * 8, data, 0);
        }
        return data;
    }
}
