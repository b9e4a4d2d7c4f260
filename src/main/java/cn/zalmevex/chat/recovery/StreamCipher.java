package cn.zalmevex.chat.recovery;

import org.bouncycastle.crypto.DataLengthException;

/**
 * processBytes handles len bytes from in at inOff. Per its doc, out must have room for them from
 * outOff, and overlong data raises DataLengthException.
 */
public interface StreamCipher {
    /**
     * 密钥和密钥参数的初始化。
     *
     * @param forEncryption 如果我们在加密则标识为true
     * @param params 需要的参数
     */
    void init(boolean forEncryption, Marker2 params) throws IllegalArgumentException;

    /**
     * 加密算法名称
     *
     * @return 算法名称字符串
     */
    String getAlgorithmName();

    /**
     * 加密/解密一个字节
     *
     * @param in 要处理的输入数据
     * @return 处理过的输入数据。
     */
    byte processByte(byte in);
    
    /**
     * 按进行流加密/解密。
     *
     * @param in 输入字节数组。
     * @param inOff in 数组的偏移量。
     * @param len 要处理的字节数。
     * @param out 输出字节数组......必须有足够的空间用于要处理的字节数。
     * @param outOff out 数组中的偏移量。
     * @exception DataLengthException in或out缓冲区的数据太长。
     */
    int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff)
        throws DataLengthException;

    /**
     * 重置算法状态。
     */
    void reset();
}
