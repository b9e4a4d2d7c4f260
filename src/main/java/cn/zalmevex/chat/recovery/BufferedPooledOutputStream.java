/*
 * Collects written bytes in an array taken from a TypedStore pool and passes them to the wrapped
 * stream when the array fills or on flush. A bulk write at least as long as the array that finds
 * it empty skips the copy. close flushes, closes the wrapped stream, then returns the array to the
 * pool.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.OutputStream;

/*
    Buffers writes in an array taken from a pool and hands the array
    back to the pool when the stream is closed.
*/
public final class BufferedPooledOutputStream extends OutputStream
{
    /**
     * Bytes waiting in buffer, from 0 to buffer.length; reset to 0 whenever they are written out.
     */
    public int count;
    @NonNull public final OutputStream out;
    public TypedStore bufferPool;
    public byte[] buffer;

    public BufferedPooledOutputStream(@NonNull final OutputStream out, @NonNull final TypedStore bufferPool)
    {
        // Default size is 64 * 1024 = 65536 bytes.
        this(out, bufferPool, 64 * (1 << 10));
    }

    @Internal
    public BufferedPooledOutputStream(@NonNull final OutputStream out, final TypedStore bufferPool, final int bufferSize)
    {
        this.out = out;
        this.bufferPool = bufferPool;
        this.buffer = this.bufferPool.get(bufferSize, byte[].class);
    }

    private void flushBuffer() throws IOException
    {
        if ( count > 0 )
        {
            out.write(buffer, 0, count);
            count = 0;
        }
    }

    private void releaseBuffer()
    {
        if ( this.buffer != null )
            this.bufferPool.put(this.buffer);
        // Cleared so a repeated release does not return the same array to the pool twice.
        this.buffer = null;
    }

    private void flushIfFull() throws IOException
    {
        if ( count == buffer.length )
            flushBuffer();
    }

    @Override
    public void close() throws IOException
    {
        try
        {
            this.flush();
        }
        finally
        {
            // In a finally block so the wrapped stream is closed even when flushing pending bytes
            // throws.
            out.close();
        }

        this.releaseBuffer();
    }

    @Override
    public void flush() throws IOException
    {
        flushBuffer();
        out.flush();
    }

    @Override
    public void write(final int b) throws IOException
    {
        buffer[count++] = (byte)b;

        flushIfFull();
    }

    @Override
    public void write(@NonNull final byte[] b) throws IOException
    {
        write(b, 0, b.length);
    }

    @Override
    public void write(@NonNull final byte[] b, int off, int len) throws IOException
    {
        for ( int writeCnt = 0 ; ; )
        {
            // large writes bypass the buffer when it is empty
            if ( count == 0 && len - writeCnt >= buffer.length )
            {
                out.write(b, off + writeCnt, len - writeCnt);
                break;
            }

            int spaceInBuffer = buffer.length - count;
            int remaing = len - writeCnt;
            // Example with a 65536-byte array: count 60000 and 10000 bytes left copies 5536, the
            // full array is flushed, and the next pass copies the other 4464.
            int toWrite = Math.min(remaing, spaceInBuffer);

            System.arraycopy(b, off + writeCnt, buffer, count, toWrite);
            count += toWrite;
            writeCnt += toWrite;

            flushIfFull();

            if ( writeCnt == len )
                break;
        }
    }
}
