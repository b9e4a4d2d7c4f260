package cn.zalmevex.chat.recovery;

import java.math.BigInteger;

import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.crypto.Signer;
import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.signers.ISOTrailers;
import org.bouncycastle.crypto.CipherParameters;

public class RsaIsoSigner
    implements Signer
{
    /**
     * The implicit trailer is the single byte 0xBC. Explicit trailers are two bytes ending in
     * 0xCC, written high byte first.
     */
    static public final int    TRAILER_IMPLICIT = 0xBC;
    static public final int    TRAILER_RIPEMD160 = 0x31CC;
    static public final int    TRAILER_RIPEMD128 = 0x32CC;
    static public final int    TRAILER_SHA1 = 0x33CC;
    static public final int    TRAILER_SHA256 = 0x34CC;
    static public final int    TRAILER_SHA512 = 0x35CC;
    static public final int    TRAILER_SHA384 = 0x36CC;
    static public final int    TRAILER_WHIRLPOOL = 0x37CC;
    static public final int    TRAILER_SHA224 = 0x38CC;

    public AsymmetricBlockCipher cipher;
    public Digest          digest;
    public int             trailer;
    public int             messageLength;
    public RSAKeyParameters key;
    public byte[]          buffer;

    /**
     * Generate a signer for the with either implicit or explicit trailers
     * for ISO9796-2, scheme 1.
     *
     * @param cipher base cipher to use for signature creation/verification
     * @param digest digest to use.
     */
    public RsaIsoSigner(
        AsymmetricBlockCipher cipher,
        Digest digest)
    {
        this(cipher, digest, false);
    }

    public RsaIsoSigner(
        AsymmetricBlockCipher cipher,
        Digest digest,
        boolean implicit)
    {
        this.cipher = cipher;
        this.digest = digest;

        if (implicit)
        {
            this.trailer = TRAILER_IMPLICIT;
        }
        else
        {
            // Explicit mode needs a trailer registered for this digest; an unknown digest fails
            // construction.
            Integer trailerObj = ISOTrailers.getTrailer(digest);

            if (trailerObj != null)
            {
                this.trailer = trailerObj;
            }
            else
            {
                throw new IllegalArgumentException("no valid trailer for digest: " + digest.getAlgorithmName());
            }
        }
    }



    private void clearArray(byte[] bs)
    {
        for (int i = 0; i != bs.length; i++)
        {
            bs[i] = 0;
        }
    }

    /**
     * build the padded message block around the digest and trailer
     */
    private void addPadding()
    {
        int order = this.digest.getDigestSize();
        int checkZero;

        // Worked layout for a 1024-bit key (128-byte buffer) and a 20-byte hash, implicit case:
        // checkZero is 107, hash at 107..126, 0xBC at 127. Byte 106 becomes 0xba, bytes 1..105
        // become 0xbb, and byte 0 becomes 0x6b.
        if (this.trailer == TRAILER_IMPLICIT)
        {
            checkZero = this.buffer.length - order - 1;
            this.digest.doFinal(this.buffer, checkZero);
            this.buffer[this.buffer.length - 1] = (byte)TRAILER_IMPLICIT;
        }
        else
        {
            checkZero = this.buffer.length - order - 2;
            this.digest.doFinal(this.buffer, checkZero);
            this.buffer[this.buffer.length - 2] = (byte)(this.trailer >>> 8);
            this.buffer[this.buffer.length - 1] = (byte)this.trailer;
        }

        this.buffer[0] = 0x6b;
        // Expects checkZero to be at least 2. k stops before index 0, so byte 0 keeps 0x6b.
        for (int k = checkZero - 2; k != 0; k--)
        {
            this.buffer[k] = (byte)0xbb;
        }
        this.buffer[--checkZero] = (byte)0xba;
    }

    @Override
    public void update(byte by)
    {
        digest.update(by);
    }

    /**
     * @param forSigning true if for signing, false for verification.
     * @param param necessary parameters.
     */
    @Override
    public void init(
        boolean forSigning,
        CipherParameters param)
    {
        // param must be RSAKeyParameters, or the cast throws. init must run before signing or
        // verifying, because it allocates the buffer.
        this.key = (RSAKeyParameters)param;

        cipher.init(forSigning, key);

        //
        // lengths
        //
        messageLength = key.getModulus().bitLength();

        // Modulus length rounded up to whole bytes, e.g. 1024 bits gives 128 and 1025 gives 129.
        buffer = new byte[(messageLength + 7) / 8];

        reset();
    }

    /**
     * Verify the message using Recover operation of the ISO 9796-2 algorithm.
     *
     * @param signature the signature to be verified.
     * @return true if the signature verifies, false otherwise.
     */
    @Override
    public boolean verifySignature(byte[] signature)
    {
        boolean boo = false;
        try
        {
            // The recovered block replaces the buffer. Any cipher failure is reported as a failed
            // verification.
            buffer = cipher.processBlock(signature, 0, signature.length);
        }
        catch (Exception e)
        {
            return false;
        }

        BigInteger val = new BigInteger(1, buffer);
        
        // A valid block ends in nibble 0xC. Signing emits min(s, n - s), so try n - val before
        // rejecting.
        if ((val.intValue() & 0xf) != 0xC)
        {
            val = key.getModulus().subtract(val);
            if ((val.intValue() & 0xf) != 0xC)
            {
                return false;
            }
        }

        // Rebuilds the expected block in the buffer from the running digest, overwriting the
        // recovered bytes. val still holds them for the comparison.
        addPadding();

        byte[] sig = BigIntegers2.toFixedLengthBytes(buffer.length, val);   
        
        boo =  Arrays.areEqual(buffer, sig);

        // Both blocks are wiped whether or not they matched.
        clearArray(buffer);
        clearArray(sig);
        
        return boo;     
    }

    /**
     * @return the ISO9796-2 generated signature.
     * @exception CryptoException if an exception occurs during signature
     * generation.
     */
    @Override
    public byte[] generateSignature()
        throws CryptoException
    {
        addPadding();

        BigInteger val = new BigInteger(1, cipher.processBlock(buffer, 0, buffer.length));

        clearArray(buffer);

        // Emits the smaller of s and n - s; verification undoes this through the 0xC nibble check.
        BigInteger inv = val.min(key.getModulus().subtract(val));   
        
        // Left-pads to the modulus byte length so signatures have a constant size.
        return  BigIntegers2.toFixedLengthBytes((key.getModulus().bitLength() + 7) / 8, inv);
    }

    /**
     * reset the internal state
     */
    @Override
    public void reset()
    {
        // Only the digest restarts; the key and buffer from init are kept.
        digest.reset();
    }

    @Override
    public void update(byte[] input, int inOff, int length) {
        digest.update(input, inOff, length);
    }
}
