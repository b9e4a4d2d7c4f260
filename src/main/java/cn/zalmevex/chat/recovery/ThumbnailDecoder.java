/*
 * Provides a base for format-specific attachment decoders that read from a DiskReader, plus shared
 * static helpers for byte searching, endian integer reads, bounded stream copies and bitmap
 * decoding. Subclasses implement processRequest, parseFrame and buildExtras, and handleRequest
 * forwards to processRequest unless overridden. Results collect in the per-instance frames list.
 * The copy helpers and the two decoders that fill cachedBitmap all lock the shared copyBuffer, so
 * only one of them runs at a time across every instance. Each bitmap decoder works in two passes:
 * a bounds-only decode reads the dimensions, then a second decode uses a power-of-two sample size
 * that brings the longer side near thumbSize or largeSize.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import androidx.documentfile.provider.DocumentFile;

public abstract class ThumbnailDecoder {
    /**
     * Only setEnabled and isEnabled touch this flag here; it defaults to true for every new
     * decoder.
     */
    public boolean enabled = true;
    /**
     * A single 64 KiB buffer shared by all instances and threads, which also serves as the lock
     * object. Holding its monitor serializes copyStream, copyRange, decodeStreamWithSize and
     * decodeFileWithSize.
     */
    public static final byte[] copyBuffer = new byte[65536];
    public static final byte[] scratchBuffer = new byte[65536];
    /**
     * getFrames returns this live list, so callers see and can change the same list that
     * subclasses fill.
     */
    public List<AttachmentInfo> frames = new ArrayList<>();
    /**
     * Target length in pixels for the longer side of decoded thumbnails. It is static and mutable,
     * so changing it affects every decoder.
     */
    public static int thumbSize = 200;
    /**
     * Target length in pixels for the longer side in decodeStreamWithSize and decodeFileWithSize.
     */
    public static int largeSize = 800;
    /**
     * Holds the bitmap from the last decodeStreamWithSize or decodeFileWithSize call. Each of
     * those calls recycles the previous bitmap first, so a reference taken from an earlier call
     * becomes unusable.
     */
    public static Bitmap cachedBitmap;

    /**
     * A naive search for pattern in data[fromIndex, toIndex). The match must fit entirely before
     * toIndex. For example, with toIndex 10 and a 3-byte pattern, limit is 8 and the last start
     * tried is 7, covering bytes 7 to 9. It returns the first start index, or -1 when there is no
     * match. toIndex must not exceed data.length.
     */
    public static int indexOfBytes(byte[] data, byte[] pattern, int fromIndex, int toIndex) {
        final int limit = toIndex - pattern.length + 1;
        for (int j = fromIndex; j < limit; j++) {
            int k;
            // Advances k while bytes agree; k reaching pattern.length means every byte matched.
            for (k = 0;
                 k < pattern.length && data[j + k] == pattern[k];
                 k++)
                ;
            if (k == pattern.length) {
                return j;
            }
        }
        return -1;
    }

    /**
     * Encodes text as ASCII, so Java substitutes '?' for any non-ASCII character. Any exception,
     * including an out-of-range index thrown by the search, yields -1, the same result as no
     * match.
     */
    public static int indexOfString(byte[] data, String text, int fromIndex, int toIndex) {
        try {
            final byte[] textBytes = text.getBytes("ASCII");
            return indexOfBytes(data, textBytes, fromIndex, toIndex);
        } catch (Exception ex) {
            return -1;
        }
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public List<AttachmentInfo> getFrames() {
        return frames;
    }

    /**
     * handleRequest calls this by default.
     */
    public abstract void processRequest(DiskReader reader, FileContext request);

    public Bitmap loadBitmap(DiskReader reader, FileContext request) {
        //  Can be overriden by child classes
        return null;
    }

    /**
     * Turns header bytes found at a reader position into an AttachmentInfo; each subclass defines
     * the format.
     */
    public abstract AttachmentInfo parseFrame(byte[] headerBytes, DiskReader reader, long position);

    public Bitmap loadPreview(DiskReader reader, FileContext request) {
        //  Can be overriden by child classes
        return null;
    }

    public abstract Bundle buildExtras(DiskReader reader, FileContext request);

    /**
     * The default ignores otherRequest and hands request to processRequest.
     */
    public void handleRequest(DiskReader reader, FileContext request, FileContext otherRequest) {
        //  Can be overriden by child classes
        processRequest(reader, request);
    }

    /**
     * Masking with 0xFF stops sign extension of Java's signed bytes. For example, bytes 0x34, 0x12
     * at offset give 0x1234.
     */
    public static int readUInt16LE(byte[] data, int offset) {
        int result = (data[offset + 1] & 0xFF);
        result <<= 8;
        result |= (data[offset] & 0xFF);
        return result;
    }

    /**
     * The high byte comes first. For example, bytes 0x12, 0x34 give 0x1234.
     */
    public static int readUInt16BE(byte[] data, int offset) {
        int result = (data[offset] & 0xFF);
        result <<= 8;
        result |= (data[offset + 1] & 0xFF);
        return result;
    }

    /**
     * Returns a long so values of 2^31 and above stay positive. For example, four 0xFF bytes give
     * 4294967295.
     */
    public static long readUInt32LE(byte[] data, int offset) {
        long result = (data[offset + 3] & 0xFF);
        result <<= 8;
        result |= (data[offset + 2] & 0xFF);
        result <<= 8;
        result |= (data[offset + 1] & 0xFF);
        result <<= 8;
        result |= (data[offset] & 0xFF);
        return result;
    }

    public static long readUInt32BE(byte[] data, int offset) {
        long result = (data[offset] & 0xFF);
        result <<= 8;
        result |= (data[offset + 1] & 0xFF);
        result <<= 8;
        result |= (data[offset + 2] & 0xFF);
        result <<= 8;
        result |= (data[offset + 3] & 0xFF);
        return result;
    }

    /**
     * All 64 bits land in the long, so a set top bit in data[offset + 7] makes the result
     * negative. For example, eight 0xFF bytes give -1.
     */
    public static long readInt64LE(byte[] data, int offset) {
        long result = (data[offset + 7] & 0xFF);
        result <<= 8;
        result |= (data[offset + 6] & 0xFF);
        result <<= 8;
        result |= (data[offset + 5] & 0xFF);
        result <<= 8;
        result |= (data[offset + 4] & 0xFF);
        result <<= 8;
        result |= (data[offset + 3] & 0xFF);
        result <<= 8;
        result |= (data[offset + 2] & 0xFF);
        result <<= 8;
        result |= (data[offset + 1] & 0xFF);
        result <<= 8;
        result |= (data[offset] & 0xFF);
        return result;
    }

    /**
     * Reverses the first size bytes in place, always starting at index 0, which flips the byte
     * order of a value held at the start of the array. Sizes other than 2, 4 or 8 leave data
     * unchanged.
     */
    public static void swapBytes(byte[] data, int size) {
        if (size == 2) {
            final byte b = data[0];
            data[0] = data[1];
            data[1] = b;
        } else if (size == 4) {
            byte b = data[0];
            data[0] = data[3];
            data[3] = b;
            b = data[1];
            data[1] = data[2];
            data[2] = b;
        } else if (size == 8) {
            byte b = data[0];
            data[0] = data[7];
            data[7] = b;
            b = data[1];
            data[1] = data[6];
            data[6] = b;
            b = data[2];
            data[2] = data[5];
            data[5] = b;
            b = data[3];
            data[3] = data[4];
            data[4] = b;
        }
    }


    /**
     * Returns the shared array itself; copyStream and copyRange hold its monitor while they use
     * it.
     */
    public static byte[] getCopyBuffer() {
        return copyBuffer;
    }

    /**
     * Copies up to sizeLong bytes in chunks of at most 65536 bytes while holding the copyBuffer
     * lock for the whole copy. A null outputStream just reads and discards the bytes.
     */
    public static void copyStream(InputStream inputStream,
                                  OutputStream outputStream, long sizeLong) throws IOException {
        int length;
        synchronized (copyBuffer) {
        try {
            while (sizeLong > 0) {
                // From 2^31 up, the int cast would overflow, so a fixed chunk is used. Otherwise
                // the value is cast, then clamped to the buffer length. For example, 100000 bytes
                // are read as 65536 bytes, then 34464 bytes.
                if (sizeLong >= 2147483648L) {
                    length = 65536;
                } else {
                    length = (int) sizeLong;
                }
                if (length > copyBuffer.length) {
                    length = copyBuffer.length;
                }
                // The read may return fewer bytes than requested, so sizeLong is reduced by the
                // count actually read.
                length = inputStream.read(copyBuffer, 0, length);
                // The copy ends early at end of input. Exceptions are printed and rethrown, and
                // the final flush is then skipped.
                if (length <= 0) {
                    break;
                }
                if (outputStream != null) {
                    outputStream.write(copyBuffer, 0, length);
                }
                sizeLong -= length;
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        if (outputStream != null) {
            outputStream.flush();
        }
        }
    }

    /**
     * Copies sizeLong bytes from the reader, starting at position. The reader lock is taken before
     * copyBuffer, so no other thread that locks the reader can move its position between the seek
     * and the reads. Any other code that takes both locks must use the same order.
     */
    public static void copyRange(DiskReader reader, long position,
                                 OutputStream outputStream,long sizeLong) throws IOException {
        int length;
        try {
            synchronized (reader) {
                synchronized (copyBuffer) {
                reader.seek(position);
                while (sizeLong > 0) {
                    if (sizeLong >= 2147483648L) {
                        length = 65536;
                    } else {
                        length = (int) sizeLong;
                    }
                    if (length > copyBuffer.length) {
                        length = copyBuffer.length;
                    }
                    reader.read(copyBuffer, 0, length);
                    if (outputStream != null) {
                        outputStream.write(copyBuffer, 0, length);
                    }
                    sizeLong -= length;
                }
                }
            }
            // Flushes after both locks are released, so the lock is not held during the flush.
            if (outputStream != null) {
                outputStream.flush();
            }

        } catch (Exception e) {
            String str = "Failed to save file at position " + Long.toString(position) + ":";
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Returns the original size as width×height and stores the sampled bitmap in cachedBitmap. A
     * null stream returns an empty string, and a stream whose bounds cannot be read returns null.
     * The second pass reuses the same stream after reset(). If reset() fails, the exception is
     * ignored and decoding continues from the current stream position.
     */
    public static String decodeStreamWithSize(InputStream bs) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        synchronized (copyBuffer) {
            // Recycles and drops the earlier bitmap before any early return, so cachedBitmap is
            // null whenever no new bitmap is decoded.
            if (cachedBitmap != null) {
                cachedBitmap.recycle();
            }
            cachedBitmap = null;

            if(bs ==null)
            {
                return "";
            }
            int scale = 1;
            options.inJustDecodeBounds = true;
            options.inPurgeable = true;
            BitmapFactory.decodeStream(bs, null, options);
            // a is log2 of the longer side divided by largeSize, rounded to give a power-of-two
            // sample size. For example, with a longer side of 3000 and largeSize 800, a is about
            // 1.91, which rounds to 2, so the scale is 4 and the longer side decodes to 750. A
            // longer side of 1000 gives a of 0.32, which rounds to 0, so the scale is 1.
            if (options.outHeight > largeSize || options.outWidth > largeSize) {
                double a = Math.log(largeSize / (double) Math.max(options.outHeight, options.outWidth))
                        / Math.log(0.5);
                scale = (int) Math.pow(2, (int) Math.round(a));
            }
            // BitmapFactory reports non-positive dimensions when the bounds pass cannot read a
            // header, which skips the full decode.
            if (options.outHeight > 0 && options.outWidth > 0) {
                try {
                    bs.reset();
                } catch (Exception ex) {
                }
                final BitmapFactory.Options options1 = new BitmapFactory.Options();
                options1.inSampleSize = scale;
                options1.inPurgeable = false;
                cachedBitmap = BitmapFactory.decodeStream(bs, null, options1);
                return Integer.toString(options.outWidth) + "\u00D7" + Integer.toString(options.outHeight);
            }
            return null;
        }
    }

    /**
     * The same as decodeStreamWithSize, but reads an image stored offset bytes into a file. The
     * file is opened once for each pass, and offset bytes are skipped each time. It returns
     * width×height or null, and fills cachedBitmap.
     */
    public static String decodeFileWithSize(File targetFile, long offset) throws Throwable {
        InputStream bs =null;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        synchronized (copyBuffer) {
            if (cachedBitmap != null) {
                cachedBitmap.recycle();
            }
            cachedBitmap = null;
            try {
                int scale = 1;
                options.inJustDecodeBounds = true;
                options.inPurgeable = true;
                bs = new BufferedInputStream(new FileInputStream(targetFile));
                if (offset > 0) {
                    bs.skip(offset);
                }
                try {
                    BitmapFactory.decodeStream(bs, null, options);
                } finally {
                    IOUtils.closeQuietly(bs);
                }
                final String widthText = "options.outWidth:" + options.outWidth;
                final String heightText = "options.outHeight:" + options.outHeight;
                String s = "thumbSize:" + thumbSize;
                if (options.outHeight > largeSize || options.outWidth > largeSize) {
                    double a = Math.log(largeSize / (double) Math.max(options.outHeight, options.outWidth))
                            / Math.log(0.5);
                    scale = (int) Math.pow(2, (int) Math.round(a));
                }
                if (options.outHeight > 0 && options.outWidth > 0) {
                    final BitmapFactory.Options options1 = new BitmapFactory.Options();
                    options1.inSampleSize = scale;
                    options1.inPurgeable = false;
                    bs = new FileInputStream(targetFile);
                    if (offset > 0) {
                        bs.skip(offset);
                    }
                    try {
                        cachedBitmap = BitmapFactory.decodeStream(bs, null, options1);
                        return Integer.toString(options.outWidth) + "\u00D7" + Integer.toString(options.outHeight);
                    } finally {
                        IOUtils.closeQuietly(bs);
                    }
                }
                return null;
            } finally {
                IOUtils.closeQuietly(bs);
            }
        }
    }

    /**
     * Drops the reference without recycling it and without taking the copyBuffer lock, unlike the
     * decoders that replace it.
     */
    public static void clearCachedBitmap() {
        cachedBitmap = null;
    }

    //  Decodes at full size; the computed scale is not applied
    public static Bitmap decodeFileSampled(File targetFile, long offset) throws Throwable {
        InputStream bs =null;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            options.inJustDecodeBounds = true;
            options.inPurgeable = true;
            bs = new BufferedInputStream(new FileInputStream(targetFile));
            if (offset > 0) {
                bs.skip(offset);
            }
            try {
                BitmapFactory.decodeStream(bs, null, options);
            } finally {
                IOUtils.closeQuietly(bs);
            }
            if (options.outHeight > thumbSize || options.outWidth > thumbSize) {
                double a = Math.log(thumbSize / (double) Math.max(options.outHeight, options.outWidth))
                        / Math.log(0.5);
                Math.pow(2, (int) Math.round(a));
            }
            // Returns the bitmap decoded from offset, or null when the bounds pass found no
            // dimensions.
            if (options.outHeight > 0 && options.outWidth > 0) {
                final BitmapFactory.Options options1 = new BitmapFactory.Options();
                options1.inPurgeable = false;
                bs = new BufferedInputStream(new FileInputStream(targetFile));
                if (offset > 0) {
                    bs.skip(offset);
                }
                try {
                    return BitmapFactory.decodeStream(bs, null, options1);
                } finally {
                    IOUtils.closeQuietly(bs);
                }
            }
            return null;
        } finally {
            IOUtils.closeQuietly(bs);
        }
    }

    /**
     * The thumbSize version of decodeStreamWithSize. It returns the bitmap directly and does not
     * touch cachedBitmap or take any lock. For example, with thumbSize 200, an image of 1600×1200
     * gives a = 3 and inSampleSize 8, which decodes to 200×150. A null stream returns null.
     */
    public static Bitmap decodeStreamThumbnail(InputStream bs) {
        if(bs==null){return null;}
        final BitmapFactory.Options options = new BitmapFactory.Options();
        int i = 1;
        options.inJustDecodeBounds = true;
        options.inPurgeable = true;
        BitmapFactory.decodeStream(bs, null, options);
        if (options.outHeight > thumbSize || options.outWidth > thumbSize) {
            double a = Math.log(thumbSize / (double) Math.max(options.outHeight, options.outWidth))
                    / Math.log(0.5);
            i = (int) Math.pow(2, (int) Math.round(a));
        }
        if (options.outHeight > 0 && options.outWidth > 0) {
            try {
                // Rewinds for the second pass; a failed reset is ignored.
                bs.reset();
            } catch (Exception ex) {
            }
            final BitmapFactory.Options options1 = new BitmapFactory.Options();
            options1.inSampleSize = i;
            options1.inPurgeable = false;
            final String scaleText = "i:" + i;
            final String widthText = "options.outWidth:" + options1.outWidth;
            final String heightText = "options.outHeight:" + options1.outHeight;
            return BitmapFactory.decodeStream(bs, null, options1);
        }
        return null;
    }

    public static Bitmap getCachedBitmap() {
        return cachedBitmap;
    }

    /**
     * Decodes a thumbnail from an image stored offset bytes into a file, using the thumbSize
     * sampling rule. On an exception it closes the stream, prints the stack trace and rethrows.
     */
    public static Bitmap decodeThumbnail(File targetFile, long offset) throws Throwable {
        InputStream inputStream = null;
        String str = "j:"+offset;
        final String path =targetFile.getPath();
        final BitmapFactory.Options options = new BitmapFactory.Options();
        int i = 1;
        options.inJustDecodeBounds = true;
        options.inPurgeable = true;
        try {
            inputStream = new BufferedInputStream(new FileInputStream(targetFile));
            if (offset > 0) {
                inputStream.skip(offset);
            }
            try {
                BitmapFactory.decodeStream(inputStream,null,options);
            }finally {
                IOUtils.closeQuietly(inputStream);
            }
            if (options.outHeight > thumbSize || options.outWidth > thumbSize) {
                double a = Math.log(thumbSize / (double) Math.max(options.outHeight, options.outWidth))
                        / Math.log(0.5);
                i = (int) Math.pow(2, (int) Math.round(a));
            }

            if (options.outHeight > 0 && options.outWidth > 0) {
                IOUtils.closeQuietly(inputStream);
                final BitmapFactory.Options options1 = new BitmapFactory.Options();
                options1.inSampleSize = i;
                options1.inPurgeable = false;
                inputStream = new BufferedInputStream(new FileInputStream(targetFile));
                // Commons IO's skip keeps skipping until offset bytes have been passed or input
                // ends, and it rejects a negative offset with IllegalArgumentException.
                IOUtils.skip(inputStream, offset);
                Bitmap bitmap =BitmapFactory.decodeStream(inputStream,null,options1);
                IOUtils.closeQuietly(inputStream);
                final String decodeResult = "decodeStream:" + (bitmap == null);
                return bitmap;
            }
            return null;
        }catch (Exception e) {
            IOUtils.closeQuietly(inputStream);
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * The same two-pass thumbnail decode as decodeThumbnail, but both passes open the
     * DocumentFile's URI through the application's ContentResolver. Exceptions propagate after the
     * finally block closes the stream.
     */
    public static Bitmap decodeUriThumbnail(DocumentFile documentFile, long offset) throws Throwable {
        BufferedInputStream bs =null;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        int scale = 1;
        options.inJustDecodeBounds = true;
        options.inPurgeable = true;
        try {
            bs = new BufferedInputStream(AppHolder.getApp().getContentResolver().openInputStream(documentFile.getUri()));
            if (offset > 0) {
                bs.skip(offset);
            }
            try {
                BitmapFactory.decodeStream(bs, null, options);
            } finally {
                IOUtils.closeQuietly(bs);
            }
            // Uses the same log2 rounding as the other decoders, applied to thumbSize. For
            // example, a longer side of 400 gives a = 1 and a sample size of 2.
            if (options.outHeight > thumbSize || options.outWidth > thumbSize) {
                double a = Math.log(thumbSize / (double) Math.max(options.outHeight, options.outWidth))
                        / Math.log(0.5);
                scale = (int) Math.pow(2, (int) Math.round(a));
            }

            // A content URI stream cannot be rewound here, so the first stream is closed and the
            // URI is opened again for the full decode.
            if (options.outHeight > 0 && options.outWidth > 0) {

                IOUtils.closeQuietly(bs);

                BitmapFactory.Options options1 = new BitmapFactory.Options();
                options1.inSampleSize = scale;
                options1.inPurgeable = false;
                bs = new BufferedInputStream(AppHolder.getApp().getContentResolver().openInputStream(documentFile.getUri()));
                if(offset>0) {
                    bs.skip(offset);
                }
                Bitmap bitmap = BitmapFactory.decodeStream(bs, null, options1);
                IOUtils.closeQuietly(bs);
                return bitmap;
            }
            return null;
        } finally {
            IOUtils.closeQuietly(bs);
        }
    }
}
