/*
 * Derives password-based secrets with the standard Java crypto API. createHash2 hex-decodes the
 * salt string, runs PBKDF2 with HMAC-SHA1 over the password for 10000 iterations into a 256-bit
 * key, and turns the key into a string with CipherUtils.byteToStr. createHash builds on it: the
 * lowercased derived string becomes the HMAC-SHA256 key over the UTF-8 client random, and the MAC
 * is turned into a string the same way. Failures yield null or empty results instead of
 * exceptions.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

import cn.misatix.data.chatrecoverlib.hw.hw.utils.CipherUtils;
import cn.misatix.data.chatrecoverlib.hw.hw.utils.HwTextUtils;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class SecureAuthUtil {

    public static final String TAG = "打印";


    /**
     * Returns null when any input is empty and an empty string when key derivation fails;
     * strChallenge is the password and strIter the hex salt passed to createHash2.
     */
    public static String createHash(String strChallenge, String strClientRandom, String strIter) {
        if (HwTextUtils.isEmpty(strChallenge) || HwTextUtils.isEmpty(strIter) || HwTextUtils.isEmpty(strClientRandom)) {
            return null;
        }

        String strAuthHash = "createAuthHash(" + strChallenge + "," + strClientRandom + "," + strIter;
        String strTemp = createHash2(strChallenge, strIter, 10000);
        if (HwTextUtils.isEmpty(strTemp)) {
            return "";
        }
        // Locale.ENGLISH makes the lowercasing independent of the device locale.
        final String strSaltpass = strTemp.toLowerCase(Locale.ENGLISH);

        final String strHex = hmacSHA256_byte(strSaltpass, strClientRandom.getBytes(StandardCharsets.UTF_8));
        if (HwTextUtils.isEmpty(strHex)) {
            return strHex;
        }

        return strHex;
    }

    /**
     * The derived key is always 256 bits (32 bytes); an empty array is returned when the factory
     * or the spec is rejected.
     */
    public static byte[] createHash1(char[] password, byte[] salt, int iterator, int keyLen) {
        final PBEKeySpec keySpec = new PBEKeySpec(password, salt, iterator, 256);
        byte[] secretKey = new byte[0];
        try {
            final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            secretKey = keyFactory.generateSecret(keySpec).getEncoded();
        } catch (InvalidKeySpecException | NoSuchAlgorithmException ignored) {
        }

        return secretKey;
    }

    public static String createHash2(String password, String salt, int iterator) {
        if (password == null || salt == null) {
            return null;
        }

        byte[] saltArray = new byte[0];
        try {
            saltArray = CipherUtils.hexStrToBytes(salt);
        } catch (Exception ignored) {
        }

        final char[] chars = password.toCharArray();
        if (saltArray != null) {
            // The iteration count used here is always 10000, whatever iterator holds.
            byte[] result = createHash1(chars, saltArray, 10000, 32);
            if (result != null && result.length > 0) {
                return CipherUtils.byteToStr(result);
            }
        }

        return null;
    }

    /**
     * Returns null if the MAC cannot be created, initialised or computed.
     */
    public static String hmacSHA256_byte(String password, byte[] message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(password.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return CipherUtils.byteToStr(mac.doFinal(message));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
