package cn.misatix.data.chatrecoverlib.hw.hw.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The session's authentication state: the token that signs messages and the AES key that
 * encrypts their payload (AES/CTR, the mode of the backup stream).
 */
public class AuthWBV2 {
    public static byte[] mToken = new byte[]{};
    public static byte[] mAesEncryptKey = new byte[]{};
    public static byte[] mReqAuthenticKey;
    public static String mSecureRandomString;

    public static byte[] aesEncrypt(byte[] data, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(mAesEncryptKey, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            HwLog1.logE("AuthWBV2", "aesEncrypt fail:" + e.getMessage());
            return null;
        }
    }
}
