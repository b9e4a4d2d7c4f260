/*
 * Static factories for BouncyCastle message digests, one method per algorithm. Each call builds a
 * new instance, so callers never share the running state a Digest keeps between update and
 * doFinal.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA3Digest;
import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.digests.SHA224Digest;
import org.bouncycastle.crypto.digests.SHA512tDigest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;

public final class DigestFactory {
    public static Digest newSha3_256Digest() {
        // The SHA3Digest argument picks the output length in bits, here 256; the other SHA-3
        // methods differ only in that number.
        return new SHA3Digest(256);
    }

    public static Digest newSha3_384Digest() {
        return new SHA3Digest(384);
    }

    public static Digest newSha3_512Digest() {
        return new SHA3Digest(512);
    }

    public static Digest newMd5Digest() {
        return new MD5Digest();
    }

    public static Digest newSha512Digest() {
        return new SHA512Digest();
    }

    public static Digest newSha224Digest() {
        return new SHA224Digest();
    }

    public static Digest newSha512_224Digest() {
        // SHA-512/224 is SHA-512 with its own initial values and output truncated to 224 bits, so
        // its hash differs from newSha224Digest's.
        return new SHA512tDigest(224);
    }

    public static Digest newSha1Digest() {
        return new SHA1Digest();
    }

    public static Digest newSha256Digest() {
        return new SHA256Digest();
    }

    public static Digest newSha512_256Digest() {
        return new SHA512tDigest(256);
    }

    public static Digest newSha384Digest() {
        return new Sha384Digest();
    }

    public static Digest newSha3_224Digest() {
        return new SHA3Digest(224);
    }
}
