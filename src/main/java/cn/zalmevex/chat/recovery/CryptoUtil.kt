/*
 * Wraps JCE ciphers and message digests in static helpers that return raw bytes, hex strings or
 * Base64 bytes. Every DES, 3DES and AES helper passes its algorithm name and the current
 * transformation field to cipherCrypt, and every hash helper goes through digest, so a change in
 * either reaches all their wrappers. The transformation fields are mutable state on one shared
 * object, so reassigning one affects every later call from any caller. Failures are printed and
 * turned into null or an empty array rather than thrown, except where a wrapper forces the result
 * with !! or decodes its input before the cipher call.
 */
package cn.zalmevex.chat.recovery

import android.util.Base64
import org.apache.commons.io.IOUtils
import org.bouncycastle.util.encoders.Hex
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * 加密工具类
 */
object CryptoUtil {

    /**
     * Key algorithm for the DES helpers; desTransformation uses NoPadding, so input must be a
     * whole number of 8-byte blocks, e.g. 16 bytes encrypt but 10 bytes make cipherCrypt return
     * null.
     */
    const val DES_ALGORITHM = "DES"

    /**
     * DES转换方式
     */
    var desTransformation = "DES/ECB/NoPadding"

    /**
     * Key algorithm for the 3DES helpers; DESede also works on 8-byte blocks, so the same
     * whole-block rule applies under NoPadding.
     */
    const val TRIPLE_DES_ALGORITHM = "DESede"

    /**
     * 3DES转换方式
     */
    var tripleDesTransformation = "DESede/ECB/NoPadding"

    /**
     * Key algorithm for the AES helpers; AES keys must be 16, 24 or 32 bytes, and under NoPadding
     * data must be a multiple of 16 bytes, so a 20-byte input yields null while 32 bytes give 32
     * bytes of ciphertext.
     */
    const val AES_ALGORITHM = "AES"

    /**
     * AES转换方式
     */
    var aesTransformation = "AES/ECB/NoPadding"

    /**
     * AES加密
     */
    @JvmStatic
    fun aesEncrypt(data: ByteArray?, key: ByteArray?): ByteArray? {
        // Any cipher failure, such as a wrong key length or a partial block, comes back as null
        // rather than as an exception.
        return cipherCrypt(
            data,
            key,
            AES_ALGORITHM,
            aesTransformation,
            true
        )
    }

    /**
     * AES加密获取16进制编码的字符串
     */
    @JvmStatic
    fun aesEncryptHex(data: ByteArray?, key: ByteArray?): String {
        // The !! turns a failed encryption into a NullPointerException, so this variant never
        // returns null.
        return Hex.toHexString(aesEncrypt(data, key)!!)
    }

    /**
     * AES加密获取Base64编码的字节数组
     */
    @JvmStatic
    fun aesEncryptBase64(data: ByteArray?, key: ByteArray?): ByteArray {
        // NO_WRAP keeps the output on one line with no trailing newline, matching the flag that
        // aesDecryptBase64 decodes with.
        return Base64.encode(aesEncrypt(data, key), Base64.NO_WRAP)
    }

    /**
     * AES解密
     */
    @JvmStatic
    fun aesDecrypt(data: ByteArray?, key: ByteArray?): ByteArray? {
        // Decryption only recovers the plaintext under the same key and transformation that
        // encrypted it.
        return cipherCrypt(
            data,
            key,
            AES_ALGORITHM,
            aesTransformation,
            false
        )
    }

    /**
     * AES解密16进制的字符串
     */
    @JvmStatic
    fun aesDecryptHex(hexData: String?, key: ByteArray?): ByteArray? {
        // A null hexData throws at !! and a malformed string throws from Hex.decode; both happen
        // before cipherCrypt's try, so neither becomes a null result.
        return aesDecrypt(Hex.decode(hexData!!), key)
    }

    /**
     * AES解密Base64的字节数组
     */
    @JvmStatic
    fun aesDecryptBase64(base64Data: ByteArray?, key: ByteArray?): ByteArray? {
        // Base64 decoding runs before cipherCrypt's try, so invalid Base64 throws here instead of
        // returning null.
        return aesDecrypt(Base64.decode(base64Data, Base64.NO_WRAP), key)
    }

    /**
     * 3DES加密
     */
    @JvmStatic
    fun tripleDesEncrypt(data: ByteArray?, key: ByteArray?): ByteArray? {
        // Same flow as aesEncrypt, but with the DESede name and tripleDesTransformation, so blocks
        // are 8 bytes rather than 16.
        return cipherCrypt(
            data,
            key,
            TRIPLE_DES_ALGORITHM,
            tripleDesTransformation,
            true
        )
    }

    /**
     * 3DES加密获取16进制编码的字符串
     */
    @JvmStatic
    fun tripleDesEncryptHex(data: ByteArray?, key: ByteArray?): String {
        return Hex.toHexString(tripleDesEncrypt(data, key)!!)
    }

    /**
     * 3DES加密获取Base64编码的字节数组
     */
    @JvmStatic
    fun tripleDesEncryptBase64(data: ByteArray?, key: ByteArray?): ByteArray {
        return Base64.encode(tripleDesEncrypt(data, key), Base64.NO_WRAP)
    }

    /**
     * 3DES解密
     */
    @JvmStatic
    fun tripleDesDecrypt(data: ByteArray?, key: ByteArray?): ByteArray? {
        return cipherCrypt(
            data,
            key,
            TRIPLE_DES_ALGORITHM,
            tripleDesTransformation,
            false
        )
    }

    /**
     * 3DES解密16进制的字符串
     */
    @JvmStatic
    fun tripleDesDecryptHex(hexData: String?, key: ByteArray?): ByteArray? {
        return tripleDesDecrypt(Hex.decode(hexData!!), key)
    }

    /**
     * 3DES解密Base64的字节数组
     */
    @JvmStatic
    fun tripleDesDecryptBase64(base64Data: ByteArray?, key: ByteArray?): ByteArray? {
        return tripleDesDecrypt(Base64.decode(base64Data, Base64.NO_WRAP), key)
    }

    /**
     * DES加密
     */
    @JvmStatic
    fun desEncrypt(data: ByteArray?, key: ByteArray?): ByteArray? {
        return cipherCrypt(
            data,
            key,
            DES_ALGORITHM,
            desTransformation,
            true
        )
    }

    /**
     * DES加密获取16进制编码的字符串
     */
    @JvmStatic
    fun desEncryptHex(data: ByteArray?, key: ByteArray?): String {
        return Hex.toHexString(desEncrypt(data, key)!!)
    }

    /**
     * DES加密获取Base64编码的字节数组
     */
    @JvmStatic
    fun desEncryptBase64(data: ByteArray?, key: ByteArray?): ByteArray {
        return Base64.encode(desEncrypt(data, key), Base64.NO_WRAP)
    }

    /**
     * DES解密
     */
    @JvmStatic
    fun desDecrypt(data: ByteArray?, key: ByteArray?): ByteArray? {
        return cipherCrypt(
            data,
            key,
            DES_ALGORITHM,
            desTransformation,
            false
        )
    }

    /**
     * DES解密16进制的字符串
     */
    @JvmStatic
    fun desDecryptHex(hex: String?, key: ByteArray?): ByteArray? {
        return desDecrypt(Hex.decode(hex!!), key)
    }

    /**
     * DES解密Base64的字节数组
     */
    @JvmStatic
    fun desDecryptBase64(base64: ByteArray?, key: ByteArray?): ByteArray? {
        return desDecrypt(Base64.decode(base64, Base64.NO_WRAP), key)
    }

    /**
     * MD2加密
     */
    @JvmStatic
    fun md2(data: ByteArray?): ByteArray {
        // digest returns an empty array if no provider offers MD2, so md2Hex would then give an
        // empty string.
        return digest(data, "MD2")
    }

    /**
     * MD2加密并返回十六进制字符串
     */
    @JvmStatic
    fun md2Hex(data: ByteArray?): String {
        return Hex.toHexString(md2(data))
    }

    /**
     * MD2加密并返回十六进制字符串
     */
    @JvmStatic
    fun md2Text(data: String): String {
        // Kotlin's toByteArray encodes as UTF-8, so this and every other Text variant hashes the
        // UTF-8 bytes of the string.
        return md2Hex(data.toByteArray())
    }

    /**
     * MD5加密
     */
    @JvmStatic
    fun md5(data: ByteArray?): ByteArray {
        return digest(data, "MD5")
    }

    /**
     * MD5加密并返回十六进制字符串
     */
    @JvmStatic
    fun md5Hex(data: ByteArray?): String {
        return Hex.toHexString(md5(data))
    }

    /**
     * MD5加密并返回十六进制字符串
     */
    @JvmStatic
    fun md5Text(data: String): String {
        return md5Hex(data.toByteArray())
    }

    /**
     * MD5加盐加密
     */
    @JvmStatic
    fun md5WithSalt(data: ByteArray, salt: ByteArray): String {
        // Data comes first and salt second in one buffer, e.g. data [1, 2] and salt [3] hash the
        // bytes [1, 2, 3].
        val newData = ByteArray(data.size + salt.size)
        System.arraycopy(data, 0, newData, 0, data.size)
        // The salt starts at offset data.size, directly after the copied data.
        System.arraycopy(salt, 0, newData, data.size, salt.size)
        return Hex.toHexString(md5(newData))
    }

    /**
     * MD5加盐加密
     */
    @JvmStatic
    fun md5WithSaltText(data: String, salt: String): String {
        // UTF-8 encoding of a joined string equals the joined encodings, so md5WithSaltText("ab",
        // "c") matches md5WithSalt over the bytes of "ab" and "c".
        return Hex.toHexString(md5("$data$salt".toByteArray()))
    }

    /**
     * SHA-1加密
     */
    @JvmStatic
    fun sha1(data: ByteArray?): ByteArray {
        return digest(data, "SHA-1")
    }

    /**
     * SHA-1加密并返回十六进制字符串
     */
    @JvmStatic
    fun sha1Hex(data: ByteArray?): String {
        return Hex.toHexString(sha1(data))
    }

    /**
     * SHA-1加密并返回十六进制字符串
     */
    @JvmStatic
    fun sha1Text(data: String): String {
        return sha1Hex(data.toByteArray())
    }

    /**
     * SHA-224加密
     */
    @JvmStatic
    fun sha224(data: ByteArray?): ByteArray {
        return digest(data, "SHA-224")
    }

    /**
     * SHA-224加密并返回十六进制字符串
     */
    @JvmStatic
    fun sha224Hex(data: ByteArray?): String {
        return Hex.toHexString(sha224(data))
    }

    /**
     * SHA-224加密并返回十六进制字符串
     */
    @JvmStatic
    fun sha224Text(data: String): String {
        return sha224Hex(data.toByteArray())
    }

    /**
     * SHA-256加密
     */
    @JvmStatic
    fun sha256(data: ByteArray?): ByteArray {
        return digest(data, "SHA-256")
    }

    /**
     * SHA-256加密并返回十六进制字符串
     */
    @JvmStatic
    fun sha256Hex(data: ByteArray?): String {
        return Hex.toHexString(sha256(data))
    }

    /**
     * SHA-256加密并返回十六进制字符串
     */
    @JvmStatic
    fun sha256Text(data: String): String {
        return sha256Hex(data.toByteArray())
    }

    /**
     * SHA-384加密
     */
    @JvmStatic
    fun sha384(data: ByteArray?): ByteArray {
        return digest(data, "SHA-384")
    }

    /**
     * SHA-384加密并返回十六进制字符串
     */
    @JvmStatic
    fun sha384Hex(data: ByteArray?): String {
        return Hex.toHexString(sha384(data))
    }

    /**
     * SHA-384加密并返回十六进制字符串
     */
    @JvmStatic
    fun sha384Text(data: String): String {
        return sha384Hex(data.toByteArray())
    }

    /**
     * SHA-512加密
     */
    @JvmStatic
    fun sha512(data: ByteArray?): ByteArray {
        return digest(data, "SHA-512")
    }

    /**
     * SHA-512加密并返回十六进制字符串
     */
    @JvmStatic
    fun sha512Hex(data: ByteArray?): String {
        return Hex.toHexString(sha512(data))
    }

    /**
     * SHA-512加密并返回十六进制字符串
     */
    @JvmStatic
    fun sha512Text(data: String): String {
        return sha512Hex(data.toByteArray())
    }

    /**
     * 获取文件MD5值
     */
    @JvmStatic
    fun fileMd5Hex(file: File): String {
        // The result stays an empty string when md5FileBytes reports a failure with null.
        var md5 = ""
        val bytes = md5FileBytes(file)
        if (bytes != null) {
            md5 = Hex.toHexString(md5FileBytes(file)!!)
        }
        return md5
    }

    /**
     * 获取文件MD5值
     */
    @JvmStatic
    fun fileMd5Hex(filePath: String?): String {
        return fileMd5Hex(File(filePath))
    }

    /**
     * 获取文件MD5值
     */
    @JvmStatic
    fun md5FileBytes(file: File): ByteArray? {
        // Declared outside try so finally can close it; if opening the file throws, it is still
        // null here.
        var fis: FileInputStream? = null
        return try {
            fis = FileInputStream(file)
            // Maps the whole file read-only, from byte 0 to file.length(), so the digest consumes
            // it in a single update call without a read loop.
            val byteBuffer: MappedByteBuffer =
                fis.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length())
            val md5: MessageDigest = MessageDigest.getInstance("MD5")
            md5.update(byteBuffer)
            md5.digest()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } finally {
            // closeQuietly ignores a null stream and any error from close, so cleanup never
            // replaces the returned digest.
            IOUtils.closeQuietly(fis)
        }
    }

    /**
     * 获取文件MD5值
     */
    @JvmStatic
    fun md5FileBytes(filePath: String?): ByteArray? {
        return md5FileBytes(File(filePath))
    }

    /**
     * 散列
     */
    private fun digest(data: ByteArray?, algorithm: String): ByteArray {
        // Only NoSuchAlgorithmException is caught; it maps to an empty array, which keeps the
        // return type non-null.
        return try {
            val digest: MessageDigest = MessageDigest.getInstance(algorithm)
            digest.update(data)
            digest.digest()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ByteArray(0)
        }
    }

    /**
     * 按给定算法和转换方式加密或解密，失败时返回 null
     */
    @JvmStatic
    fun cipherCrypt(
        data: ByteArray?,
        key: ByteArray?,
        algorithm: String?,
        transformation: String?,
        encrypt: Boolean
    ): ByteArray? {
        return try {
            // Building the key inside try means a null key also ends as a null result instead of
            // an exception.
            val secretKey: SecretKeySpec = SecretKeySpec(key, algorithm)
            val cipher: Cipher = Cipher.getInstance(transformation)
            // A fresh SecureRandom is passed, but the default ECB transformations draw no IV, so
            // the same key and data always give the same output.
            cipher.init(
                if (encrypt) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE, secretKey,
                SecureRandom()
            )
            // doFinal handles the whole input in one call, so under NoPadding the output is as
            // long as the input.
            cipher.doFinal(data)
        } catch (t: Throwable) {
            // Catching Throwable turns every failure, including an unknown transformation or a bad
            // block length, into a printed stack trace and null.
            t.printStackTrace()
            null
        }
    }
}
