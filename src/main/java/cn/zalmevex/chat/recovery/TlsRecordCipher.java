/*
 * Protects TLS records with a stream cipher and a MAC in each direction. The constructor derives
 * one key block from the TLS context and cuts it into two MAC secrets and two cipher keys. It
 * assigns the client or server halves to the outgoing and incoming paths depending on
 * tlsContext.isServer(). encodePlaintext encrypts the payload and then the MAC computed over the
 * plaintext, using one continuous keystream. decodeCiphertext decrypts both in one pass and
 * verifies the trailing MAC. When encryptThenMac is set, both ciphers are re-initialised with the
 * record sequence number as IV before each record.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;

import org.bouncycastle.crypto.tls.TlsFatalAlert;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.crypto.tls.TlsCipher;
import org.bouncycastle.crypto.tls.TlsContext;
import org.bouncycastle.crypto.tls.TlsMac;
import org.bouncycastle.crypto.tls.TlsUtils;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.StreamCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

public class TlsRecordCipher implements TlsCipher {

        /**
         * MAC for outgoing records, keyed with this side's write MAC secret.
         */
        public TlsMac encryptor;
        /**
         * MAC used to check incoming records, keyed with the peer's write MAC secret.
         */
        public TlsMac decryptor;
        public StreamCipher writeStream;
        public StreamCipher readStream;
        public boolean encryptThenMac;
        public TlsContext context;

        /**
         * @throws IOException If something goes wrong during initialization.
         */
        public TlsRecordCipher(TlsContext tlsContext, StreamCipher encryptCipher, StreamCipher decryptCipher,
                        Digest writeDigest, Digest readDigest, int cipherKeySize, boolean encryptThenMac) throws IOException {
                boolean isServer = tlsContext.isServer();

                this.context = tlsContext;
                this.encryptThenMac = encryptThenMac;
                this.writeStream = encryptCipher;
                this.readStream = decryptCipher;

                // 计算密钥块的长度
                int key_block_size = (2 * cipherKeySize) + writeDigest.getDigestSize()
                                + readDigest.getDigestSize();
                // Example: 32-byte keys and two 32-byte digests need 2*32+32+32 = 128 bytes. They
                // are laid out as client MAC secret [0,32), server MAC secret [32,64), client key
                // [64,96) and server key [96,128).
                byte[] key_block = TlsEncoding.calculateKeyBlock(tlsContext, key_block_size);
                int offset = 0;

                TlsMac clientWriteMac = new TlsMac(tlsContext, writeDigest, key_block, offset,
                                writeDigest.getDigestSize());
                offset += writeDigest.getDigestSize();
                TlsMac serverWriteMac = new TlsMac(tlsContext, readDigest, key_block, offset,
                                readDigest.getDigestSize());
                offset += readDigest.getDigestSize();

                CipherParameters clientWriteKey = new KeyParameter(key_block, offset, cipherKeySize);
                offset += cipherKeySize;

                CipherParameters serverWriteKey = new KeyParameter(key_block, offset, cipherKeySize);
                offset += cipherKeySize;

                // Checks that the four slices add up to the block length before any key is used; a
                // mismatch aborts with a fatal alert.
                if (offset != key_block_size) {
                        throw new TlsFatalAlert((short) 80);
                }

                // MAC算法初始化
                CipherParameters encryptParams, decryptParams;
                // Each side writes with its own secrets and reads with the peer's. On the server,
                // the cipher passed as decryptCipher writes and encryptCipher reads.
                if (isServer) {
                        this.encryptor = serverWriteMac;
                        this.decryptor = clientWriteMac;
                        this.writeStream = decryptCipher;
                        this.readStream = encryptCipher;
                        encryptParams = serverWriteKey;
                        decryptParams = clientWriteKey;
                } else {
                        this.encryptor = clientWriteMac;
                        this.decryptor = serverWriteMac;
                        this.writeStream = encryptCipher;
                        this.readStream = decryptCipher;
                        encryptParams = clientWriteKey;
                        decryptParams = serverWriteKey;
                }

                // With encryptThenMac, both ciphers start with an 8-byte IV, which
                // writeSequenceNumber replaces for each record.
                if (encryptThenMac) {
                        byte[] dummyNonce = new byte[8];
                        encryptParams = new ParametersWithIV(encryptParams, dummyNonce);
                        decryptParams = new ParametersWithIV(decryptParams, dummyNonce);
                }

                this.writeStream.init(true, encryptParams);
                this.readStream.init(false, decryptParams);
        }

        @Override
        public int getPlaintextLimit(int ciphertextLimit) {
                // Example: a 1000-byte ciphertext limit with a 20-byte MAC leaves 980 bytes for
                // plaintext, since the encrypted MAC travels in the same record.
                return ciphertextLimit - encryptor.getSize();
        }

        public void checkMac(long seqNo, short type, byte[] recBuf, int recOff, int recLen, byte[] calcBuf, int calcOff, int calcLen)
                        throws IOException {
                // recLen acts as an end index, so the received MAC is recBuf[recOff, recLen); any
                // byte difference throws a fatal alert.
                byte[] receivedMac = Arrays.copyOfRange(recBuf, recOff, recLen);
                byte[] computedMac = this.decryptor.calculateMac(seqNo, type, calcBuf, calcOff, calcLen);

                if (!Arrays.areEqual(receivedMac, computedMac)) {
                        throw new TlsFatalAlert((short) 20);
                }
        }


        /**
         * Re-initialises the given cipher with an IV holding the sequence number as 8 bytes and no
         * key parameter.
         */
        public void writeSequenceNumber(StreamCipher encryptCipher, boolean forEncryption, long sequenceNumber) {
                byte[] seqNoBytes = new byte[8];
                TlsUtils.writeUint64(sequenceNumber, seqNoBytes, 0);
                encryptCipher.init(forEncryption, new ParametersWithIV(null, seqNoBytes));
        }

        /**
         * 解密数据
         *
         * @param seqNo   消息序列号
         * @param type    消息类型
         * @param ciphertextLength 解密前数据的长度
         */
        @Override
        public byte[] decodeCiphertext(long seqNo, short type, byte[] ciphertext, int offset, int ciphertextLength) throws IOException  {
                // Must run before any byte is processed, so decryption uses the IV for this
                // record's number, matching the encrypting side.
                if (encryptThenMac) {
                        writeSequenceNumber(this.readStream, false, seqNo);
                }

                // 解密算法的MAC标签长度
                int macSize = this.decryptor.getSize();

                // 检查密文内容长度是否大于MAC的长度
                if (ciphertextLength < macSize) {
                        // A record shorter than the MAC cannot hold one, for example 10 bytes
                        // against a 20-byte MAC.
                        throw new TlsFatalAlert((short) 50);
                }

                // 明文的长度就是 密文的长度 - MAC标签的长度
                int plaintextLength = ciphertextLength - macSize;
                byte[] output = new byte[ciphertextLength]; // 创建需要解密的密文的长度的空间
                // Payload and MAC are decrypted in one pass, matching encodePlaintext, which encrypts
                // the payload and then the MAC from one continuous keystream.
                this.readStream.processBytes(ciphertext, offset, ciphertextLength, output, 0); // 使用对称加密解密出明文

                /*
                 * 这里会对序列号，类型，明文，明文长度做检验，从而包含了我们想要的完整性验证
                 */
                checkMac(seqNo, type, output, plaintextLength, ciphertextLength, output, 0, plaintextLength);

                // Example: 50 decrypted bytes with a 20-byte MAC return bytes 0 to 29, after bytes
                // 30 to 49 were checked as the MAC.
                return Arrays.copyOfRange(output, 0, plaintextLength); // 把明文内容返回
        }

        /**
         * 加密数据，并生成MAC
         *
         * @param seqNo    消息序列号
         * @param type     消息类型
         * @param plaintext 待加密明文
         * @param offset   待加密明文偏移量
         * @param len      待加密明文长度
         * @return 加上MAC后的密文
         */
        @Override
        public byte[] encodePlaintext(long seqNo, short type, byte[] plaintext, int offset, int len) {
                if (encryptThenMac) {
                        writeSequenceNumber(this.writeStream, true, seqNo);
                }

                byte[] ciphertext = new byte[len + this.encryptor.getSize()]; // 申请一个加密后密文的空间，大小是加密前的大小 加上 MAC长度
                this.writeStream.processBytes(plaintext, offset, len, ciphertext, 0); // 加密数据
                // The MAC takes the sequence number, type and plaintext, not the ciphertext, and
                // is computed after the payload has gone through the cipher.
                byte[] mac = encryptor.calculateMac(seqNo, type, plaintext, offset, len); // 计算MAC
                // Encrypting the MAC at offset len continues the same keystream, which
                // decodeCiphertext relies on when it decrypts everything in one call.
                this.writeStream.processBytes(mac, 0, mac.length, ciphertext, len); // 加密MAC

                return ciphertext;
        }
}
