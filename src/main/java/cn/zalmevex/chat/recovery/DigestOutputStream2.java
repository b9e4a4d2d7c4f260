package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.io.OutputStream;
import org.bouncycastle.crypto.Signer;

/**
 * 摘要输出流，将写入的数据送入摘要算法。
 *
 * <p>继承自 {@link OutputStream}，将字节写入委托给内部 {@link Signer} 实例更新摘要值。</p>
 */
public class DigestOutputStream2 extends OutputStream {


    /**
     * 用于更新摘要值的摘要实例
     */
    public Signer digest;


    /**
     * 创建 DigestOutputStream2 实例。
     *
     * @param digest 用于计算摘要的摘要实例
     */
    public DigestOutputStream2(Signer digest) {
        this.digest = digest;
    }


    /**
     * 获取关联的摘要实例。
     *
     * @return 摘要实例
     */
    public Signer getDigest() {
        return this.digest;
    }


    @Override
    public void write(int b) throws IOException {
        // Only the low eight bits reach the digest, as OutputStream requires, so 0x1FF is fed as
        // 0xFF.
        this.digest.update((byte) b);
    }


    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        this.digest.update(buffer, offset, length);
    }
}
