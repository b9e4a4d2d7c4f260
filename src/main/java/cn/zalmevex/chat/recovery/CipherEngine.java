/*
 * Declares a cipher contract: setup from a SecureRandom, processing of a byte buffer at an offset,
 * decryption that may throw InvalidCipherTextException, and an algorithm name.
 */
package cn.zalmevex.chat.recovery;

import java.security.SecureRandom;

import org.bouncycastle.crypto.InvalidCipherTextException;

public interface CipherEngine {
    int decrypt(byte[] buffer) throws InvalidCipherTextException;

    int processBlock(byte[] buffer, int offset);

    String getAlgorithmName();

    void init(SecureRandom random) throws IllegalArgumentException;
}
