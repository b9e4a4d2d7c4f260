package cn.zalmevex.chat.recovery;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bouncycastle.util.io.StreamOverflowException;

public final class StreamUtils
{
    /**
     * Shared by every later call in the process; must stay positive, or the copy and drain loops
     * would keep reading zero bytes.
     */
    public static int bufferSize = 0x1000;  // 4k

    /**
     * Read bytes from a source stream until we have filled the destination array, or the stream has run dry.
     * If the stream has run dry then the content of b beyond its natural lenght is undefined.
     *
     * @param in  the stream source.
     * @param buf buffer to be filled from source stream.
     * @return
     * @throws IOException
     */
    public static int readFully(InputStream in, byte[] buf)
        throws IOException
    {
        return readFully(in, buf, 0, buf.length);
    }

    /**
     * Read the full amount requested by length from the source stream, or until the stream has run dry.
     * If the stream has run dry then the content of b beyond its natural length is undefined.
     *
     * @param in     the stream source.
     * @param buf    the buffer to be filled from source stream.
     * @param off    offset into buffer to start filling at.
     * @param length the amount of data to be read.
     * @return
     * @throws IOException
     */
    public static int readFully(
        InputStream in,
        byte[] buf,
        int off,
        int length)
        throws IOException
    {
        int totalRead = 0;
        // One read may return fewer bytes than asked, so keep reading until length is reached or
        // the stream ends.
        while (totalRead < length)
        {
            int numRead = in.read(buf, off + totalRead, length - totalRead);
            // -1 marks end of stream; the returned count is then below length and buf past off +
            // count is not written by this call.
            if (numRead < 0)
            {
                break;
            }
            totalRead += numRead;
        }
        return totalRead;

    }

    /**
     * Copy upto limit bytes from source to destination, assume the length of the underlying stream is limit or greater.
     * If more than limit bytes remain in the stream a StreamOverflowException is thrown after limit bytes have been
     * read.
     *
     * @param src    the source stream.
     * @param limit  the maximum number of bytes that can be copied.
     * @param dest   the destination stream.
     * @return
     * @throws IOException
     */
    public static long copyUpTo(InputStream src, long limit, OutputStream dest)
        throws IOException
    {
        byte[] buffer = new byte[bufferSize];

        long totalCount = 0;

        int numRead;

        while ((numRead = src.read(buffer, 0, buffer.length)) >= 0)
        {
            // Checked before counting or writing, so the chunk that would pass limit is never
            // written and dest holds at most limit bytes. Example: limit 5000 with 4096-byte
            // reads: 4096 then 904 pass, and a further non-empty read throws.
            if ((limit - totalCount) < numRead)
            {
                throw new StreamOverflowException("Data Overflow");
            }
            totalCount += numRead;
            dest.write(buffer, 0, numRead);
        }

        return totalCount;
    }

    /**
     * Write the full contents of the byte array to the output stream.
     *
     * @param bOut  the ByteArrayOutputStream containing the source.
     * @param dest  the destination stream.
     * @throws IOException
     */
    public static void writeTo(ByteArrayOutputStream bOut, OutputStream dest)
        throws IOException
    {
        bOut.writeTo(dest);
    }

    /**
     * Read the contents of the source stream and discard them.
     *
     * @param src  the source stream for the data to be discarded.
     * @throws IOException
     */
    public static void drain(InputStream src)
        throws IOException
    {
        byte[] buffer = new byte[bufferSize];

        // Blocks until the source reports end of stream; nothing read is kept.
        while (src.read(buffer, 0, buffer.length) >= 0)
        {
        }
    }

    /**
     * Copy all the contents of the source stream to the destination stream.
     *
     * @param src source stream
     * @param dest destination stream.
     * @throws IOException
     */
    public static void copy(InputStream src, OutputStream dest)
        throws IOException
    {
        byte[] buffer = new byte[bufferSize];
        int numRead;

        // Unlike copyUpTo there is no size cap; everything up to end of stream is written.
        while ((numRead = src.read(buffer, 0, buffer.length)) >= 0)
        {
            dest.write(buffer, 0, numRead);
        }
    }

    /**
     * Read and return upto limit bytes from the InputStream inStr.
     *
     * @param inStr  the input stream to be read
     * @param limit  the limit of the number of bytes to be read.
     * @return
     * @throws IOException
     */
    public static byte[] readBytes(InputStream inStr, int limit)
        throws IOException
    {
        ByteArrayOutputStream b = new ByteArrayOutputStream();

        // An overflow propagates from here, and the partly filled buffer is dropped.
        copyUpTo(inStr, limit, b);

        return b.toByteArray();
    }

    /**
     * Read and return all the bytes contained in inStr.
     *
     * @param inStr the stream to be read.
     * @return
     * @throws IOException
     */
    public static byte[] readAll(InputStream inStr)
        throws IOException
    {
        ByteArrayOutputStream b = new ByteArrayOutputStream();

        copy(inStr, b);

        return b.toByteArray();
    }
}
