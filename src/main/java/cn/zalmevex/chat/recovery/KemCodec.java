/*
 * Key exchange over 1024-coefficient polynomials. generatePublicKey builds b = a·s + e, where a is
 * sampled from a public 32-byte seed. encrypt reads b and the seed back from a public key and
 * produces a ciphertext and a 32-byte key, and decrypt derives the same key from the ciphertext
 * and s. Both sides reconcile a noisy polynomial against 2-bit hints and hash the result in place.
 * A public key is packed b followed by the seed (1824 bytes), and a ciphertext is packed u
 * followed by 256 hint bytes (2048 bytes).
 */
package cn.zalmevex.chat.recovery;

import java.security.SecureRandom;

public class KemCodec {
    public static final boolean ENABLED = false;
    public static final int POLY_SIZE = 1024;
    public static final int KEY_BYTES = 32;
    public static final int PUBLIC_KEY_BYTES = 1824;
    public static final int BUFFER_SIZE = 2048;

    /**
     * s is filled in place and left in the NTT domain, and the caller must keep it for decrypt;
     * nonces 0 and 1 draw s and e as separate samples from one noiseSeed.
     */
    public static void generatePublicKey(SecureRandom random, byte[] pk, short[] s) {
        byte[] seed = new byte[32];
        random.nextBytes(seed);
        short[] a = new short[1024];
        sampleNoise(a, seed);
        byte[] noiseSeed = new byte[32];
        random.nextBytes(noiseSeed);
        PolyOps.noise(s, noiseSeed, (byte) 0);
        PolyOps.toNtt(s);
        short[] e = new short[1024];
        PolyOps.noise(e, noiseSeed, (byte) 1);
        PolyOps.toNtt(e);
        short[] b = new short[1024];
        PolyOps.pointwiseMultiply(a, s, b);
        PolyOps.add(b, e, b);
        encodePublicKey(pk, b, seed);
    }

    public static void encodePublicKey(byte[] r, short[] b, byte[] seed) {
        PolyOps.toBytes(r, b);
        System.arraycopy(seed, 0, r, 1792, 32);
    }

    public static void sampleNoise(short[] s, byte[] seed) {
        PolyOps.uniform(s, seed);
    }

    public static void hash(byte[] k) {
        Sha2Digest sha3 = new Sha2Digest(256);
        sha3.update(k, 0, 32);
        sha3.doFinal(k, 0);
    }

    public static void decodeSeed(short[] b, byte[] seed, byte[] pk) {
        PolyOps.fromBytes(b, pk);
        System.arraycopy(pk, 1792, seed, 0, 32);
    }

    public static void unpackBits(short[] u, short[] v, byte[] c) {
        PolyOps.fromBytes(u, c);
        // each byte after the polynomial holds four 2-bit values
        for (int i = 0; i < 256; i++) {
            int a = i * 4;
            // Masking with 255 drops the byte's sign, so the shift by 6 yields only 0 to 3.
            int b = c[i + 1792] & 255;
            v[a + 0] = (short) (b & 3);
            v[a + 1] = (short) ((b >>> 2) & 3);
            v[a + 2] = (short) ((b >>> 4) & 3);
            v[a + 3] = (short) (b >>> 6);
        }
    }

    /**
     * w = s·u is multiplied in the NTT domain and then converted back, so it can be reconciled
     * against hints that encrypt made from a v in normal form.
     */
    public static void decrypt(byte[] k, short[] s, byte[] c) {
        short[] u = new short[1024];
        short[] v = new short[1024];
        unpackBits(u, v, c);
        short[] w = new short[1024];
        PolyOps.pointwiseMultiply(s, u, w);
        PolyOps.fromNtt(w);
        Reconciliation.reconcile(k, w, v);
        hash(k);
    }

    public static void encrypt(SecureRandom random, byte[] k, byte[] c, byte[] pk) {
        short[] b = new short[1024];
        byte[] seed = new byte[32];
        decodeSeed(b, seed, pk);
        short[] a = new short[1024];
        sampleNoise(a, seed);
        byte[] noiseSeed = new byte[32];
        random.nextBytes(noiseSeed);
        short[] sPrime = new short[1024];
        PolyOps.noise(sPrime, noiseSeed, (byte) 0);
        PolyOps.toNtt(sPrime);
        short[] ePrime = new short[1024];
        PolyOps.noise(ePrime, noiseSeed, (byte) 1);
        PolyOps.toNtt(ePrime);
        short[] u = new short[1024];
        PolyOps.pointwiseMultiply(a, sPrime, u);
        PolyOps.add(u, ePrime, u);
        short[] v = new short[1024];
        PolyOps.pointwiseMultiply(b, sPrime, v);
        PolyOps.fromNtt(v);
        short[] ePrimePrime = new short[1024];
        // e'' is added after fromNtt because v is then in normal form; nonce 2 keeps it apart from
        // s' and e'.
        PolyOps.noise(ePrimePrime, noiseSeed, (byte) 2);
        PolyOps.add(v, ePrimePrime, v);
        short[] g = new short[1024];
        // The hints come from v with nonce 3 and go into the ciphertext before v is reconciled
        // into k, which is the step decrypt repeats.
        Reconciliation.helpReconcile(g, v, noiseSeed, (byte) 3);
        encodeCiphertext(c, u, g);
        Reconciliation.reconcile(k, v, g);
        hash(k);
    }

    public static void encodeCiphertext(byte[] c, short[] u, short[] v) {
        PolyOps.toBytes(c, u);
        // pack four 2-bit values per byte after the polynomial
        for (int i = 0; i < 256; i++) {
            int a = i * 4;
            // Each value must be 0 to 3 or it spills into the next field; 1, 2, 3, 0 pack to 1 + 8
            // + 48 = 57, which unpackBits splits back into the same four values.
            int t = v[a + 0] | (v[a + 1] << 2) | (v[a + 2] << 4);
            c[i + 1792] = (byte) ((v[a + 3] << 6) | t);
        }
    }
}
