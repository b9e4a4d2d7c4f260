package cn.zalmevex.chat.recovery;

import org.bouncycastle.crypto.digests.LongDigest;
import org.bouncycastle.util.Memoable;

/**
 * SHA-384摘要算法实现
 */
public class Sha384Digest extends LongDigest {
    // 摘要的字节长度
    public static final int DIGEST_LENGTH = 48;

    /**
     * 创建默认的SHA-384实例
     */
    public Sha384Digest() {
        super();
    }

    /**
     * 通过编码的状态数据创建SHA-384实例
     *
     * @param b 编码的状态数据
     */
    public Sha384Digest(byte[] b) {
        super();
        // Expects the bytes produced by getEncodedState.
        restoreState(b);
    }

    /**
     * 通过已有的SHA-384实例创建新实例
     *
     * @param other 源实例
     */
    public Sha384Digest(Sha384Digest other) {
        super(other);
    }

    /**
     * 获取算法名称
     *
     * @return 算法名称字符串
     */
    @Override
    public String getAlgorithmName() {
        return "SHA-384";
    }

    /**
     * 获取摘要大小
     *
     * @return 摘要大小(字节)
     */
    @Override
    public int getDigestSize() {
        return DIGEST_LENGTH;
    }

    /**
     * 生成摘要
     *
     * @param intoArray 存放摘要的字节数组
     * @param outOff 摘要在数组中的起始位置
     * @return 摘要长度
     */
    @Override
    public int doFinal(byte[] intoArray, int outOff) {
        // Finishes padding, then writes only H1 to H6: 6 words × 8 bytes = 48. intoArray needs 48
        // bytes free from outOff.
        finish();
        Pack.writeLongBigEndian(H1, intoArray, outOff);
        Pack.writeLongBigEndian(H2, intoArray, outOff + 8);
        Pack.writeLongBigEndian(H3, intoArray, outOff + 16);
        Pack.writeLongBigEndian(H4, intoArray, outOff + 24);
        Pack.writeLongBigEndian(H5, intoArray, outOff + 32);
        Pack.writeLongBigEndian(H6, intoArray, outOff + 40);
        // Starts a fresh message, so the instance can be reused after each digest.
        reset();
        return DIGEST_LENGTH;
    }

    /**
     * 重置消息摘要
     */
    @Override
    public void reset() {
        super.reset();

        // Set after super.reset() so these SHA-384 starting values replace whatever the base reset
        // leaves. H7 and H8 are kept in state but never written by digest.
        H1 = -3766243637369397544L;
        H2 = 7105036623409894663L;
        H3 = -7973340178411365097L;
        H4 = 1526699215303891257L;
        H5 = 7436329637833083697L;
        H6 = -8163818279084223215L;
        H7 = -2662702644619276377L;
        H8 = 5167115440072839076L;
    }

    /**
     * 获取当前状态的编码
     *
     * @return 状态数据
     */
    @Override
    public byte[] getEncodedState() {
        byte[] state = new byte[getEncodedStateSize()];
        super.populateState(state);
        return state;
    }

    /**
     * 从另一个实例复制状态
     *
     * @param other 源实例
     */
    @Override
    public void reset(Memoable other) {
        // Throws ClassCastException if other is not a Sha384Digest.
        super.copyIn((Sha384Digest) other);
    }

    /**
     * 复制当前实例
     *
     * @return 新的SHA-384实例
     */
    @Override
    public Memoable copy() {
        return new Sha384Digest(this);
    }
}
