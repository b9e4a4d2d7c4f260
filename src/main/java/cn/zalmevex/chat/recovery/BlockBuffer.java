/*
 * Batches incoming bytes so the cipher's processBlocks only ever receives whole buffers. Any tail
 * smaller than the buffer is kept for a later call. updateByte and processBytes share buffer and
 * bufferPos, so calls to the two may be mixed. A full buffer is flushed at once, so bufferPos is
 * always below buffer.length after either returns. Each method returns the count processBlocks
 * reported, or 0 when nothing was flushed.
 */
package cn.zalmevex.chat.recovery;

public class BlockBuffer {
    public BlockCipher cipher;

    public byte[] buffer;
    public int bufferPos;

    public BlockBuffer(BlockCipher cipher, int bufferSize) {
        this.cipher = cipher;
        // Requiring a multiple of the block size means a full buffer always splits into complete
        // blocks.
        if (bufferSize % cipher.getBlockSize() != 0) {
            throw new IllegalArgumentException("buffer size not multiple of input block size");
        }
        this.buffer = new byte[bufferSize];
        this.bufferPos = 0;
    }

    public int updateByte(byte input, byte[] out, int outOff) {
        this.buffer[bufferPos++] = input;
        int ret = 0;
        if (bufferPos == buffer.length) {
            ret= this.cipher.processBlocks(buffer, 0, buffer.length, out, outOff);
            this.bufferPos = 0;
        }
        return ret;
    }

    public int processBytes(final byte[] in, int offset, int len, byte[] out, final int outOff) {
        if (len < 0){
            throw new IllegalArgumentException("Can't have a negative input length!");
        }
        int result = 0;
        /*
         * 计算buffer空余量
         */
        int available = this.buffer.length - this.bufferPos;

        // Example with a 32-byte buffer holding 10 bytes and len 60: 22 bytes complete the buffer
        // and flush it, leaving 38. Of those, 32 go to processBlocks straight from in, and the
        // last 6 are buffered.
        if (len >= available) {
            /*
             * 首先填充完缓存池
             */
            System.arraycopy(in, offset, this.buffer, this.bufferPos, available);
            result += this.cipher.processBlocks(buffer, 0, buffer.length, out, outOff + result);
            this.bufferPos = 0;
            len -= available;
            offset += available;

            /*
             * 处理剩下的整数倍输入块
             * 剩余数据量除以缓冲池大小的余数
             */
            int remainder = len % buffer.length;
            // Whole buffer-length multiples skip the copy into buffer; each returned count
            // advances the output offset for the next write.
            result += this.cipher.processBlocks(in, offset, len - remainder, out, outOff + result);
            offset += len - remainder;
            len = remainder;
        }
        if (len != 0) {
            /*
             * 没有填充到一个block的也会根据bufferPos放到对应位置，直到整个buffer填满才会调用processBlocks方法
             */
            System.arraycopy(in, offset, this.buffer, this.bufferPos, len);
            this.bufferPos += len;
        }
        return result;
    }

}
