package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Decodes a picture kept inside a cache file, between the head and tail offsets.
 */
public class BitmapDecoder {

    /**
     * Null when the range can't be read or holds no picture.
     */
    public static Bitmap decodeImageCache(String path, long headIndex, long tailIndex, Bitmap.Config config, int inSampleSize) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            byte[] data = new byte[(int) (tailIndex - headIndex)];
            file.seek(headIndex);
            file.readFully(data);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = config;
            options.inSampleSize = inSampleSize;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
