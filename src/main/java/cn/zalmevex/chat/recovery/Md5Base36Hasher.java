package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Base36Hasher implements EvictionPolicy {
    public static final String ALGORITHM = "MD5";
    public static final int RADIX = 36;

    @Override
    public String hash(String key) {
        byte[] digest = digest(key.getBytes());
        // Digest bytes are read as signed; abs() makes the value non-negative, and leading zeros
        // vanish, so output length varies.
        BigInteger hash = new BigInteger(digest).abs();
        return hash.toString(RADIX);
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
