/*
 * Writes tag-length-value encoded bytes to a wrapped OutputStream: writeTag emits a tag
 * (multi-byte for numbers 31 and up), writeVarint emits a length, and raw bytes follow. Every
 * single-byte write goes through writeByte, which SkipFirstWriter overrides so that the first byte
 * of an encoded message is dropped. The nested writer and the size writer are built on the same
 * stream.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.io.OutputStream;

public class ProtoWriter {
    public OutputStream out;

    public ProtoWriter(OutputStream paramOutputStream) {
        this.out = paramOutputStream;
    }

    public void close() throws IOException {
        this.out.close();
    }

    /**
     * 输出一个字节
     */
    public void writeByte(int paramInt) throws IOException {
        this.out.write(paramInt);
    }

    /**
     * 输出一个Tag，标签号不小于31时使用多字节格式
     */
    public void writeTag(int paramInt1, int paramInt2) throws IOException {
        // The first argument carries the flag bits and is OR-ed with the tag number. Example:
        // writeTag(0xA0, 200) writes 0xBF, then splits 200 into 7-bit groups, high group first
        // with bit 0x80 set, giving 0x81 0x48.
        if (paramInt2 < 31) {
            writeByte(paramInt1 | paramInt2);
        } else {
            writeByte(paramInt1 | 0x1F);
            if (paramInt2 < 128) {
                writeByte(paramInt2);
            } else {
                // Five slots hold the 7-bit groups of any positive int; the array fills from its
                // end backwards, and the used tail is written in one call.
                paramInt1 = 5;
                byte[] arrayOfByte = new byte[5];
                paramInt1 -= 1;
                arrayOfByte[paramInt1] = (byte) (paramInt2 & 0x7F);
                while (true) {
                    paramInt2 >>= 7;
                    int i = paramInt1 - 1;
                    arrayOfByte[i] = (byte) (paramInt2 & 0x7F | 0x80);
                    paramInt1 = i;
                    if (paramInt2 <= 127) {
                        writeRawByteRange(arrayOfByte, i, arrayOfByte.length - i);
                        return;
                    }
                }
            }
        }
    }

    public void writeTaggedBytes(int paramInt1, int paramInt2, byte[] paramArrayOfByte) throws IOException {
        writeTag(paramInt1, paramInt2);
        writeVarint(paramArrayOfByte.length);
        writeRawBytes(paramArrayOfByte);
    }

    public void writeLengthDelimited(int paramInt, byte[] paramArrayOfByte) throws IOException {
        writeByte(paramInt);
        writeVarint(paramArrayOfByte.length);
        writeRawBytes(paramArrayOfByte);
    }

    public void writeMessage(ConfigProvider paramMessage) throws IOException {
        if (paramMessage == null) {
            throw new IOException("null object detected");
        }
        paramMessage.getConfig().encode(this);
    }

    public void writeLiteMessage(Asn1Value paramMessageLite) throws IOException {
        if (paramMessageLite == null) {
            throw new IOException("null object detected");
        }
        paramMessageLite.encode(new ProtoWriter.SkipFirstWriter(this.out));
    }

    public void writeRawBytes(byte[] paramArrayOfByte) throws IOException {
        this.out.write(paramArrayOfByte);
    }

    public void writeRawByteRange(byte[] paramArrayOfByte, int paramInt1, int paramInt2) throws IOException {
        this.out.write(paramArrayOfByte, paramInt1, paramInt2);
    }

    public ProtoWriter newNestedWriter() {
        return new ObjectWriter(this.out);
    }

    public void flush() throws IOException {
        this.out.flush();
    }

    public void writeVarint(int paramInt) throws IOException {
        // Example: 300 needs two bytes (300 >>> 8 is 1, then 0), so it is written as 0x82, 0x01,
        // 0x2C; a value up to 127 is a single byte.
        if (paramInt > 127) {
            // 长格式：先写字节数，再按大端序写出各字节
            int i = 1;
            int j = paramInt;
            while ((j = j >>> 8) != 0) {
                i++;
            }
            writeByte((byte) (i | 0x80));
            i = (i - 1) * 8;
            while (i >= 0) {
                writeByte((byte) (paramInt >> i));
                i -= 8;
            }
            return;
        }
        writeByte((byte) paramInt);
    }

    public ProtoWriter newSizeCalculator() {
        return new DerOutputStream(this.out);
    }

    /**
     * Writes the fixed bytes 5 and 0: a tag byte followed by a zero length, in the layout
     * writeLengthDelimited uses.
     */
    public void writeTerminator() throws IOException {
        this.out.write(5);
        this.out.write(0);
    }

    /**
     * Only writeByte calls are filtered; writeRawBytes and writeRawByteRange go straight to the
     * stream. writeLiteMessage creates a fresh instance for each message, so the skip applies once
     * per message.
     */
    public class SkipFirstWriter extends ProtoWriter {
        public boolean skipNext = true;

        public SkipFirstWriter(OutputStream paramOutputStream) {
            super(paramOutputStream);
        }

        @Override
        public void writeByte(int paramInt) throws IOException {
            if (this.skipNext) {
                this.skipNext = false;
                return;
            }
            super.writeByte(paramInt);
        }
    }
}
