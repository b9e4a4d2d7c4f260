/*
 * Names cache files by hashing the key with MD5 and printing the digest as a base-36 number.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

public class Md5Base36Hasher implements FileNameGenerator {
    public static final String ALGORITHM = "MD5";
    public static final int RADIX = 36;

    @Override
    public String generate(String key) {
        // getBytes encodes with the platform default charset.
        byte[] digest = digest(key.getBytes());
        // The digest is read as a signed big-endian integer; abs drops the sign, and leading zeros
        // vanish, so name length varies.
        BigInteger generate = new BigInteger(digest).abs();
        return generate.toString(RADIX);
    }

    private byte[] digest(byte[] key) {
        byte[] hashed = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(ALGORITHM);
            messageDigest.update(key);
            hashed = messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            AppLogger.errorThrowable(e);
        }
        return hashed;
    }
}
