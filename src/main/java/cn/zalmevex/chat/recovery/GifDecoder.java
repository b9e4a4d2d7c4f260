/*
 * Declares the contract for a frame-by-frame GIF decoder. Data arrives together with a parsed
 * GifHeader through setData or read, frames are pulled with getNextFrame, and the frame size comes
 * from getWidth and getHeight. The STATUS_ constants report success, format or open errors, and
 * partial decodes. Bitmaps and scratch byte and int arrays come from a caller-supplied
 * BitmapProvider, which gets them back through its matching release methods, so buffers can be
 * reused across frames.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.graphics.Bitmap;

import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;

public interface GifDecoder {
    int STATUS_OK = 0;
    int STATUS_FORMAT_ERROR = 1;
    int STATUS_OPEN_ERROR = 2;
    int STATUS_PARTIAL_DECODE = 3;
    /**
     * A total iteration count of 0 stands for looping without end.
     */
    int TOTAL_ITERATION_COUNT_FOREVER = 0;

    int byte__2();

    @NonNull
    ByteBuffer getData();
    int char__2();

    void if__3();
    int getDelay(int n);
    int else__2();
    int for__3();
    @Deprecated
    int getLoopCount();
    int goto__2();
    @Nullable
    Bitmap getNextFrame();

    void case__2();
    void setData(@NonNull GifHeader header, @NonNull ByteBuffer buffer);
    void setData(@NonNull GifHeader header, @NonNull byte[] source);
    int read(@Nullable InputStream inputStream, int i);
    int read(@Nullable byte[] data);

    void clear();

    void setData(@NonNull GifHeader header, @NonNull ByteBuffer buffer, int sampleSize);

    /**
     * Retained only in source, so it marks int values drawn from the STATUS_ constants without any
     * runtime cost.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface GifDecodeStatus {
    }

    int getWidth();

    int getHeight();

    int int__3();

    int new__2();

    /**
     * Each obtain method has a release counterpart for the same type, letting an implementation
     * pool bitmaps and arrays between frames.
     */
    interface BitmapProvider {
        @NonNull
        Bitmap obtain(int i, int i2, @NonNull Bitmap.Config config);

        void release(@NonNull Bitmap bitmap);

        @NonNull
        byte[] obtainByteArray(int i);

        void release(@NonNull byte[] bArr);

        @NonNull
        int[] obtainIntArray(int i);

        void release(@NonNull int[] iArr);
    }

    void setDefaultBitmapConfig(@NonNull Bitmap.Config config);
}
