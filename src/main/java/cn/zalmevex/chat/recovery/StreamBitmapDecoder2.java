/*
 * Decodes an InputStream into a Glide Bitmap resource by delegating to Downsampler. The source is
 * buffered in a RecyclableBufferedInputStream (unless it already is one), wrapped in an
 * ExceptionCatchingInputStream and then a MarkEnforcingInputStream. It is decoded with a
 * DecodeCallback that fixes the buffer's mark limit after the bounds are read and rethrows any
 * read error recorded during decoding. Pooled wrappers are released in a finally block whether
 * decoding succeeds or fails.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import androidx.annotation.NonNull;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.ExceptionCatchingInputStream;
import com.bumptech.glide.util.MarkEnforcingInputStream;

public class StreamBitmapDecoder2 implements ResourceDecoder<InputStream, Bitmap> {
    public final Downsampler downsampler;
    public final ArrayPool byteArrayPool;

    public StreamBitmapDecoder2(Downsampler downsampler, ArrayPool byteArrayPool) {
        this.downsampler = downsampler;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        // Acceptance is left entirely to the downsampler; options are not consulted.
        return downsampler.handles(source);
    }

    @Override
    public Resource<Bitmap> decode(
            @NonNull InputStream source, int width, int height, @NonNull Options options)
            throws IOException {
        RecyclableBufferedInputStream exceptionStream;
        boolean ownsBufferedStream;
        // A caller's buffered stream is reused and never released here, because the caller owns
        // it. Only a buffer created in this method goes back to byteArrayPool.
        if (source instanceof RecyclableBufferedInputStream) {
            exceptionStream = (RecyclableBufferedInputStream) source;
            ownsBufferedStream = false;
        } else {
            exceptionStream = new RecyclableBufferedInputStream(source, byteArrayPool);
            ownsBufferedStream = true;
        }

        // Read failures are recorded in this wrapper instead of being lost inside the platform
        // decoder. DecodeCallback later checks it and rethrows.
        ExceptionCatchingInputStream bufferedStream = ExceptionCatchingInputStream.obtain(exceptionStream);
        // The mark-enforcing wrapper sits outermost, so Downsampler reads within the mark it sets
        // and can reset the stream afterwards.
        MarkEnforcingInputStream invalidatingStream = new MarkEnforcingInputStream(bufferedStream);
        // The callback receives the two inner streams directly, so it can act on the buffer and
        // the recorded exception that the outer wrapper hides.
        DecodeCallback firstChanceDecodeCallbacks = new DecodeCallback(exceptionStream, bufferedStream);

        try {
            return downsampler.decode(
                    invalidatingStream,
                    width,
                    height,
                    options,
                    firstChanceDecodeCallbacks);
        } finally {
            // This runs after success and after any exception. The catching wrapper always returns
            // to its pool, and the buffered stream is released only when ownsBufferedStream is
            // true.
            bufferedStream.release();
            if (ownsBufferedStream) {
                exceptionStream.release();
            }
        }
    }

    public static class DecodeCallback implements Downsampler.DecodeCallbacks {
        public final RecyclableBufferedInputStream stream;
        public final ExceptionCatchingInputStream exceptionCatcher;

        public DecodeCallback(RecyclableBufferedInputStream stream,
                              ExceptionCatchingInputStream exceptionCatcher) {
            this.stream = stream;
            this.exceptionCatcher = exceptionCatcher;
        }

        @Override
        public void onObtainBounds() {
            // Called by Downsampler once the image bounds are read, so the buffered stream's mark
            // limit is fixed before the full decode starts.
            stream.fixMarkLimit();
        }

        @Override
        public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) throws IOException {
            // If a read failed during decoding, any bitmap already produced goes back to
            // bitmapPool before the IOException is rethrown out of decode. With no recorded error,
            // this returns and the bitmap is kept.
            IOException e = exceptionCatcher.getException();
            if (e != null) {
                if (downsampled != null) {
                    bitmapPool.put(downsampled);
                }
                throw e;
            }
        }
    }
}
