package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

public class StreamBitmapDecoder2 implements ResourceDecoder<InputStream, Bitmap> {
    public final Downsampler downsampler;
    public final TypedStore byteArrayPool;

    public StreamBitmapDecoder2(Downsampler downsampler, TypedStore byteArrayPool) {
        this.downsampler = downsampler;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull RequestOptions options) {
        return downsampler.handles(source);
    }

    @Override
    public SizedSupplier<Bitmap> decode(
            @NonNull InputStream source, int width, int height, @NonNull RequestOptions options)
            throws IOException {
        RecyclableBufferedInputStream exceptionStream;
        boolean ownsBufferedStream;
        // A stream that is already buffered is reused as is. Only a stream created here is
        // released below, since the caller still owns the other one.
        if (source instanceof RecyclableBufferedInputStream) {
            exceptionStream = (RecyclableBufferedInputStream) source;
            ownsBufferedStream = false;
        } else {
            exceptionStream = new RecyclableBufferedInputStream(source, byteArrayPool);
            ownsBufferedStream = true;
        }

        // The catcher records read exceptions so they can be raised after decoding. The callbacks
        // get both the buffered stream and the catcher.
        ExceptionCatcher bufferedStream = ExceptionCatcher.wrap(exceptionStream);
        WrappedStream invalidatingStream = new WrappedStream(bufferedStream);
        DecodeCallback firstChanceDecodeCallbacks = new DecodeCallback(exceptionStream, bufferedStream);

        try {
            return downsampler.decode(
                    invalidatingStream,
                    width,
                    height,
                    options,
                    firstChanceDecodeCallbacks);
        } finally {
            // Runs even when decoding throws, so pooled buffers are returned on every path.
            bufferedStream.release();
            if (ownsBufferedStream) {
                exceptionStream.release();
            }
        }
    }

    public static class DecodeCallback implements Downsampler.Listener {
        public final RecyclableBufferedInputStream stream;
        public final ExceptionCatcher exceptionCatcher;

        public DecodeCallback(RecyclableBufferedInputStream stream,
                              ExceptionCatcher exceptionCatcher) {
            this.stream = stream;
            this.exceptionCatcher = exceptionCatcher;
        }

        @Override
        public void onObtainBounds() {
            // Called once bounds are read. This stops the mark buffer from growing further.
            stream.fixMarkLimit();
        }

        @Override
        public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) throws IOException {
            // A recorded read error means the bitmap may come from partial data. The bitmap goes
            // back to the pool first, then the error is raised.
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
