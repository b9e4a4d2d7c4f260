/*
 * Computes an HMAC on top of a BouncyCastle Digest. init turns the key into the two pads and
 * starts the inner hash with innerPad. update passes message bytes straight into that hash.
 * doFinal closes the inner hash, hashes outerPad followed by the inner result, writes the MAC and
 * re-primes the digest. reset restores the state that directly follows init, so several messages
 * can be MACed with one key; init must run before the first update.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * HMAC over an Digest digest with a 64-byte block. innerPad holds the key XOR 0x36 and outerPad the
 * key XOR 0x5C.
 */
public class HmacDigest implements CryptoDigest
{
    public Digest digest;
    public int digestSize;
    public byte[] innerPad;
    public byte[] outerPad;
    public static final int BLOCK_LENGTH = 64;
    public static final byte IPAD = 54;
    public static final byte OPAD = 92;
    
    public HmacDigest(final Digest digest) {
        this.innerPad = new byte[BLOCK_LENGTH];
        this.outerPad = new byte[BLOCK_LENGTH];
        this.digest = digest;
        this.digestSize = digest.getDigestSize();
    }
    
    @Override
    public int doFinal(final byte[] array, final int n) {
        final byte[] array2 = new byte[this.digestSize];
        // The inner result H(innerPad || message) is written into a temporary buffer of digestSize
        // bytes.
        this.digest.doFinal(array2, 0);
        this.digest.update(this.outerPad, 0, this.outerPad.length);
        this.digest.update(array2, 0, array2.length);
        // Writes digestSize bytes starting at offset n, so the array needs that much room; the
        // return value is the underlying digest's byte count.
        final int doFinal = this.digest.doFinal(array, n);
        // Re-feeding innerPad here lets the next message start without calling init again.
        this.reset();
        return doFinal;
    }
    
    @Override
    public String getAlgorithmName() {
        return this.digest.getAlgorithmName() + "/HMAC";
    }
    
    @Override
    public void update(final byte b) {
        this.digest.update(b);
    }
    
    public Digest getUnderlyingDigest() {
        return this.digest;
    }
    
    @Override
    public void init(final Marker2 marker2) {
        this.digest.reset();
        // The parameter must be a KeyParameter; any other type throws ClassCastException.
        final byte[] key = ((KeyParameter)marker2).getKey();
        // Keys longer than the block are hashed first
        if (key.length > BLOCK_LENGTH) {
            this.digest.update(key, 0, key.length);
            // The hashed key fills only the first digestSize bytes of innerPad, and the loop below
            // zeroes the rest of the 64-byte block.
            this.digest.doFinal(this.innerPad, 0);
            for (int i = this.digestSize; i < this.innerPad.length; ++i) {
                this.innerPad[i] = 0;
            }
        }
        else {
            // A short key is zero-padded to the block: a 20-byte key fills bytes 0-19 and bytes
            // 20-63 become 0.
            System.arraycopy(key, 0, this.innerPad, 0, key.length);
            for (int j = key.length; j < this.innerPad.length; ++j) {
                this.innerPad[j] = 0;
            }
        }
        // outerPad gets its own copy of the padded key before innerPad is XORed in place. Copying
        // after the XOR would leave outerPad holding key ^ 0x36 ^ 0x5C.
        System.arraycopy(this.innerPad, 0, this.outerPad = new byte[this.innerPad.length], 0, this.innerPad.length);
        for (int k = 0; k < this.innerPad.length; ++k) {
            innerPad[k] ^= IPAD;
        }
        for (int l = 0; l < this.outerPad.length; ++l) {
            outerPad[l] ^= OPAD;
        }
        // Starts the inner hash, so message bytes from update follow innerPad directly.
        this.digest.update(this.innerPad, 0, this.innerPad.length);
    }
    
    @Override
    public int getDigestSize() {
        return this.digestSize;
    }
    
    @Override
    public void reset() {
        // Clears any partial message and primes the digest again with innerPad, which leaves the
        // key in effect.
        this.digest.reset();
        this.digest.update(this.innerPad, 0, this.innerPad.length);
    }
    
    @Override
    public void update(final byte[] array, final int n, final int n2) {
        this.digest.update(array, n, n2);
    }
}
