/*
 * Encrypts and decrypts whole streams with AES in CTR mode without padding. The key is derived
 * from a user password through SecureAuthUtil.createHash2, and both key and IV arrive as hex
 * strings decoded by hexToBytes. The decrypt entry points post step messages to AblStepHandler,
 * build an AESParam, and hand it to a copy loop that pipes the input through a CipherInputStream
 * into the output in 8192-byte chunks. That loop logs progress every two seconds, estimating the
 * remaining time from input.available(), records the decrypted byte count in Client.backupSize,
 * and reports success only if some bytes came out. Errors are printed and turned into false.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.utils;

import android.os.Bundle;
import android.os.Message;

import cn.misatix.data.chatrecoverlib.autoservice.AblStepHandler;
import cn.misatix.data.chatrecoverlib.hw.hw.Client;
import cn.misatix.data.chatrecoverlib.hw.hw.stream.SecureAuthUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES stream encryption and decryption. The key comes from SecureAuthUtil.createHash2 as a hex string.
 */
public class AESHandler {
    /**
     * Class containing parameters used by AES encryption method.
     */
    public static class AESParam {
        /**
         * Algorithm used for AES.
         */
        public String mAlgorithm;

        /**
         * Secret key.
         */
        public byte[] mHash;

        /**
         * IV.
         */
        public byte[] mIV;

        /**
         * Constructor.
         *
         * @param algorithm Algorithm used for AES.
         * @param ivHash    Secret key.
         * @param iv        Initial vector.
         */
        public AESParam(String algorithm, byte[] ivHash, byte[] iv) {
            // Arrays are kept by reference; decryptStreamAES copies the key bytes before building
            // the key spec.
            mAlgorithm = algorithm;
            mHash = ivHash;
            mIV = iv;
        }

        /**
         * Get algorithm for AES.
         *
         * @return Algorithm string for AES.
         */
        public String getAlgorithm() {
            return mAlgorithm;
        }

        /**
         * Get the secret key.
         *
         * @return Secret key.
         */
        public byte[] getHash() {
            return mHash;
        }

        /**
         * Get IV.
         *
         * @return initial vector (IV) used for encryption.
         */
        public byte[] getIV() {
            return mIV;
        }
    }

    /**
     * Decrypt a backup stream with a key derived from the user password, reporting progress.
     */
    public static boolean decryptStream(InputStream input, OutputStream output, String ivHash,
                                        String iv, String userPassword) {
        // Message 1003 is posted before the key is derived. decryptStreamAES1 later posts 1002
        // with progress, and 13 when its loop ends.
        AblStepHandler.getInstance().sendEmptyMessage(1003);
        String hash = SecureAuthUtil.createHash2(userPassword, ivHash, 10000);
        AESParam aesParam = new AESParam("AES/CTR/NoPadding", hexToBytes(hash),
                hexToBytes(iv));
        return decryptStreamAES1(input, output, aesParam);
    }


    /**
     * Same as decryptStream, but it uses decryptStreamAES, which only logs progress and posts no
     * further messages.
     */
    public static boolean decryptStream11(InputStream input, OutputStream output, String ivHash, String iv,
                                          String userPassword) {
        AblStepHandler.getInstance().sendEmptyMessage(1003);
        String hash = SecureAuthUtil.createHash2(userPassword, ivHash, 10000);
        AESParam aesParam = new AESParam("AES/CTR/NoPadding", hexToBytes(hash),
                hexToBytes(iv));
        return decryptStreamAES(input, output, aesParam);
    }

    /**
     * Decrypt a file using the given AES parameters.
     *
     * @param input            The stream to be decrypted.
     * @param output           The output stream.
     * @param aesEncryptionParm The AES parameters used for encryption.
     * @return true for success; false for failure.
     */
    public static boolean decryptStreamAES(InputStream input, OutputStream output, AESParam aesEncryptionParm) {
        if (null == aesEncryptionParm) {
            HwLog1.logE("AESHandler", "decrypt file,aesEncryptionParam is null.");
            return false;
        }

        CipherInputStream inputStream = null;
        try {
            byte[] keyByte = aesEncryptionParm.getHash();

            byte[] ivByte = aesEncryptionParm.getIV();
            HwLog1.logByte("AESHandler iv=", ivByte);
            final Cipher cipher = Cipher.getInstance(aesEncryptionParm.getAlgorithm());
            byte[] keyPar = new byte[keyByte.length];

            System.arraycopy(keyByte, 0, keyPar, 0, keyByte.length);
            SecretKeySpec keySpec = new SecretKeySpec(keyPar, "AES");
            AlgorithmParameterSpec params = new IvParameterSpec(ivByte);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, params);
            // CipherInputStream decrypts as bytes are read. In CTR mode without padding, output
            // length equals input length, so size ends up equal to the ciphertext length.
            inputStream = new CipherInputStream(input, cipher);

            // 持续解密文件数据
            byte[] buffer = new byte[8192];
            int len;
            long size = 0;
            long startTime = System.currentTimeMillis();
            long startTime1 = startTime;
            while (true) {
                len = inputStream.read(buffer);
                if (len < 0) {
                    break;
                }
                output.write(buffer, 0, len);
                size += len;
                long time = System.currentTimeMillis();
                if (time - startTime1 >= 2 * 1000) {
                    startTime1 = time;
                    // input.available() is taken as the bytes still to read and feeds the
                    // remaining-time estimate in getTime.
                    HwLog1.logE("decrypt tar:" + size + ",need:" + getTime(time, startTime, size, input.available()));
                }
            }
            HwLog1.logE("解密完成：" + size);
            // Set even when no bytes were produced; an empty result then counts as failure below.
            Client.backupSize = size;
            if (size > 0) {
                HwTextUtils.close(inputStream);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        } finally {
            HwTextUtils.close(inputStream);
        }

        return false;
    }

    /**
     * Same loop as decryptStreamAES, plus AblStepHandler messages: 1002 every two seconds,
     * carrying the estimated remaining seconds under the key "second", and 13 once the input is
     * exhausted.
     */
    public static boolean decryptStreamAES1(InputStream input, OutputStream output, AESParam aesEncryptionParm) {
        if (null == aesEncryptionParm) {
            HwLog1.logE("AESHandler", "decrypt file,aesEncryptionParam is null.");
            return false;
        }

        CipherInputStream inputStream = null;
        try {
            byte[] keyByte = aesEncryptionParm.getHash();

            byte[] ivByte = aesEncryptionParm.getIV();
            HwLog1.logByte("AESHandler iv=", ivByte);
            final Cipher cipher = Cipher.getInstance(aesEncryptionParm.getAlgorithm());
            byte[] keyPar = new byte[keyByte.length];

            System.arraycopy(keyByte, 0, keyPar, 0, keyByte.length);
            SecretKeySpec keySpec = new SecretKeySpec(keyPar, "AES");
            AlgorithmParameterSpec params = new IvParameterSpec(ivByte);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, params);
            inputStream = new CipherInputStream(input, cipher);

            // 持续解密文件数据
            byte[] buffer = new byte[8192];
            int len;
            long size = 0;
            long startTime = System.currentTimeMillis();
            long startTime1 = startTime;
            while (true) {
                len = inputStream.read(buffer);
                if (len < 0) {
                    break;
                }
                output.write(buffer, 0, len);
                size += len;
                long time = System.currentTimeMillis();
                if (time - startTime1 >= 2 * 1000) {
                    startTime1 = time;
                    HwLog1.logE("decrypt tar:" + size + ",need:" + getTime(time, startTime, size, input.available()));
                    int second = getTimeInt(time, startTime, size, input.available());
                    Message message = new Message();
                    message.what = 1002;
                    Bundle bundle = new Bundle();
                    bundle.putInt("second", second);
                    message.setData(bundle);
                    AblStepHandler.getInstance().sendMessage(message);
                }
            }
            // Posted after the loop ends normally, whether or not any bytes were decrypted; an
            // exception skips it.
            Message message = new Message();
            message.what = 13;
            AblStepHandler.getInstance().sendMessage(message);
            HwLog1.logE("解密完成：" + size);
            Client.backupSize = size;
            if (size > 0) {
                HwTextUtils.close(inputStream);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        } finally {
            HwTextUtils.close(inputStream);
        }

        return false;
    }

    /**
     * The parameter order differs from decryptStream: the password comes first here, then the salt
     * hex string, then the IV hex string.
     */
    public static boolean encryptStream(InputStream input, OutputStream output, String userPassword, String ivHash,
                                        String iv) {
        String hash = SecureAuthUtil.createHash2(userPassword, ivHash, 10000);
        return encryptStreamAES(input, output, "AES/CTR/NoPadding", hexToBytes(hash), hexToBytes(iv));
    }

    /**
     * Each pair of characters becomes one byte, so an odd trailing character is ignored. "0aff"
     * gives {0x0A, (byte) 0xFF}. An invalid pair gives -1, which is also stored as (byte) 0xFF.
     */
    public static byte[] hexToBytes(String str) {
        if (null == str) {
            return null;
        }

        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; ++i){
            bytes[i] = (byte) parseInt(str.substring(2 * i, 2 * i + 2),
                    16, "HexConvert,fromHex:", i);
        }

        return bytes;
    }
    /**
     * Returns -1 for an empty string or one that Integer.parseInt rejects in the given radix.
     */
    public static int parseInt(String str, int radix, String msg, int nextStep) {
        int data;
        if (!HwTextUtils.isEmpty(str)) {
            try {
                data = Integer.parseInt(str,radix);
            } catch (NumberFormatException e) {
                data = -1;
            }
        } else {
            data = -1;
        }

        return data;
    }
    /**
     * Encrypt a stream using the given AES parameters.
     *
     * @param input        The stream to be encrypted.
     * @param output       The output stream.
     * @param algorithm    The AES algorithm.
     * @param hashBuff     The hash value used for encryption.
     * @param initialIv    The IV used for encryption.
     * @return true for success; false for failed.
     */
    public static boolean encryptStreamAES(InputStream input, OutputStream output, String algorithm,
                                            byte[] hashBuff, byte[] initialIv) {
        // Returns true once the input is fully read, including for empty input; any Throwable is
        // printed and gives false. Only the wrapping cipher stream goes to HwTextUtils.close;
        // output is not closed here.
        CipherInputStream inputStream = null;
        try {
            Cipher cipher = Cipher.getInstance(algorithm);
            SecretKeySpec keySpec = new SecretKeySpec(hashBuff, "AES");
            AlgorithmParameterSpec params = new IvParameterSpec(initialIv);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, params);
            inputStream = new CipherInputStream(input, cipher);

            // 持续加密文件数据
            byte[] buffer = new byte[8192];
            int len;
            while (true) {
                len = inputStream.read(buffer);
                if (len < 0) {
                    break;
                }
                output.write(buffer, 0, len);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        } finally {
            HwTextUtils.close(inputStream);
        }

        return true;
    }

    public static String getTime(long nowTime, long startTime, long size, long tmpElements) {
        // Scales elapsed milliseconds by the ratio of remaining bytes to bytes done. After 4000
        // ms, with 8,000,000 bytes done and 16,000,000 available, this gives 4000 * 16,000,000 /
        // 8,000,000 / 1000 = 8 seconds.
        long second = (((nowTime - startTime) * tmpElements) / size) / 1000;
        String timeStr;
        // Above 60 seconds the text splits into minutes and seconds, so 125 becomes 2 minutes 5
        // seconds.
        if (second > 60) {
            timeStr = String.format(Locale.CHINA, "%d分%d秒", second / 60, second % 60);
        } else {
            timeStr = String.format(Locale.CHINA, "%d秒", second);
        }
        return timeStr;
    }

    public static int getTimeInt(long nowTime, long startTime, long size, long tmpElements) {
        // Same estimate as getTime, returned as a whole number of seconds for the 1002 progress
        // message.
        long second = (((nowTime - startTime) * tmpElements) / size) / 1000;
        String timeStr = "j5:" + second;
        return (int)second;
    }

    /**
     * Emits two lowercase hex digits per byte, padding values below 0x10 with a leading zero, so
     * {0x0A, (byte) 0xFF} gives "0aff"; this reverses hexToBytes.
     */
    public static String bytesToHex(byte[] bytes){
        if (null == bytes) {
            return null;
        }

        final StringBuilder hex = new StringBuilder(bytes.length);

        for (byte aByte : bytes) {
            String str = Integer.toHexString(aByte & 255);
            if (str.length() == 1) {
                hex.append("0");
            }
            hex.append(str);
        }

        return hex.toString();
    }
}
