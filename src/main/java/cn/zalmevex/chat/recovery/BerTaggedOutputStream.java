/*
 * Writes BER-style tag, length and value encodings to the wrapped stream. If a tag number was
 * given at construction, writeTagged replaces or wraps the caller's tag with a context-specific
 * tag. Explicit mode nests the whole inner encoding. Implicit mode keeps the constructed bit of
 * the original tag. Every write goes through writeEncoded, which calls writeLength.
 */
package cn.zalmevex.chat.recovery;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.FilterOutputStream;

/**
 * BER/DER 输出流的支持类，可按隐式或显式标签写出编码。
 * */
public abstract class BerTaggedOutputStream extends FilterOutputStream {
    public int tagNo;
    public boolean explicit;
    public boolean tagged = false;

    public BerTaggedOutputStream(OutputStream out) {
        super(out);
    }

    /**@param out       子输出流
     * @param tagNo     标签号
     * @param explicit  true：explicit，false：implicit
     *  */
    public BerTaggedOutputStream(OutputStream out, int tagNo, boolean explicit) {
        super(out);
        this.tagged = true;
        this.explicit = explicit;
        this.tagNo = tagNo;
    }

    private void writeLength(OutputStream out, int length) throws IOException {
        // Lengths up to 127 take one byte. Longer lengths use a count byte with 0x80 set, followed
        // by the length in big-endian order. For example, 300 gives size 2 and writes 0x82, 0x01,
        // 0x2C.
        if (length > 127) {
            int size = 1;
            int val = length;

            while ((val >>>= 8) != 0) {
                size++;
            }

            out.write((byte) (size | 0x80));
            for (int i = (size - 1) * 8; i >= 0; i -= 8) {
                out.write((byte) (length >> i));
            }
        } else {
            out.write((byte) length);
        }
    }

    public void writeTagged(int tag, byte[] encoded)
            throws IOException {
        if (tagged) {
            // 0x80：上下文标签类，0x20：构造类型
            int tagNum = tagNo | 0x80;
            if (explicit) {
                // The inner encoding is built in a buffer first, because the outer length must be
                // written before it.
                ByteArrayOutputStream bOut = new ByteArrayOutputStream();
                writeEncoded(bOut, tag, encoded);
                writeEncoded(out, tagNum | 0x20, bOut.toByteArray());
            } else {
                // In implicit mode the original tag byte is dropped, so the constructed bit is
                // carried over by hand.
                if ((tag & 0x20) != 0) {
                    writeEncoded(out, tagNum | 0x20, encoded);
                } else {
                    writeEncoded(out, tagNum, encoded);
                }
            }
        } else {
            writeEncoded(out, tag, encoded);
        }
    }

    public void writeEncoded(OutputStream out, int tag, byte[] bytes) throws IOException {
        // OutputStream.write(int) keeps only the low eight bits, so the tag must fit in a single
        // byte.
        out.write(tag);
        writeLength(out, bytes.length);
        out.write(bytes);
    }
}
