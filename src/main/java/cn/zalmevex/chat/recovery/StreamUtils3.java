/*
 * Copies an InputStream to an OutputStream in fixed-size chunks, asking an optional
 * ProgressListener after each chunk whether to go on. copy uses the 32 KiB default buffer;
 * copyWithBufferSize estimates the total from available() and returns false as soon as shouldAbort
 * says stop. Neither closes the streams. drainAndClose reads a stream to its end and closes it,
 * swallowing errors.
 */
package cn.zalmevex.chat.recovery;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils3 {
    public static final int BUFFER_SIZE = 32 * 1024;

    public static final int DEFAULT_ESTIMATED_SIZE = 500 * 1024;

    public static final int PERCENT_THRESHOLD = 75;

    public static boolean copy(InputStream is, OutputStream os, ProgressListener listener) throws IOException {
        return copyWithBufferSize(is, os, listener, BUFFER_SIZE);
    }

    public static boolean copyWithBufferSize(InputStream is, OutputStream os,
                                             ProgressListener listener, int bufferSize) throws IOException {

        int available = is.available();
        // An available() value of zero or less falls back to 500 KiB, so the estimate stays
        // positive and shouldAbort never divides by zero from here.
        int estimatedSize = (available > 0) ? available : DEFAULT_ESTIMATED_SIZE;
        byte[] buf = new byte[bufferSize];

        // The listener is asked once before any byte is copied, with totalRead 0.
        if (shouldAbort(listener, 0, estimatedSize)) return false;

        int totalRead = 0;
        int n;
        while ((n = is.read(buf, 0, bufferSize)) != -1) {
            os.write(buf, 0, n);
            totalRead += n;

            if (shouldAbort(listener, totalRead, estimatedSize)) return false;
        }

        // The flush happens only after a full copy; an aborted copy returns false without
        // flushing.
        os.flush();
        return true;
    }

    public static boolean shouldAbort(ProgressListener listener, int totalRead, int estimatedSize) {
        if (listener == null) return false;

        // A true answer continues the copy; a false answer aborts only while under 75 percent of
        // the estimate, so later refusals are ignored.
        if (listener.onProgress(totalRead, estimatedSize)) return false;

        // Integer division runs before the widening: 299 of 400 bytes gives 74 and aborts, 300 gives
        // 75 and continues.
        double percent = totalRead * 100L / estimatedSize;
        return percent < PERCENT_THRESHOLD;
    }

    public static void drainAndClose(InputStream is) {
        byte[] buf = new byte[BUFFER_SIZE];
        int n;
        try {
            // Bytes are read and discarded until end of stream; a read error ends the loop early,
            // and the stream is closed either way.
            while ((n = is.read(buf, 0, BUFFER_SIZE)) != -1) {
            }
        } catch (IOException ignored) {
        } finally {
            closeQuietly(is);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    public interface ProgressListener {
        boolean onProgress(int totalBytesRead, int expectedLength);
    }
}
