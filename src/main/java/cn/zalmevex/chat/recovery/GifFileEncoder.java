package cn.zalmevex.chat.recovery;

import android.util.Log;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;
import java.io.IOException;

/**
 * Writes the GIF's buffer to the file as is.
 */
public class GifFileEncoder implements ResourceEncoder<GifData> {
    public static final String TAG = "GifEncoder";

    @Override
    public boolean encode(@NonNull SizedSupplier<GifData> sizedSupplier, @NonNull File file, @NonNull RequestOptions requestOptions) {
        boolean success = true;
        try {
            // An I/O failure is reported as false, never thrown.
            BufferUtil.writeToFile(sizedSupplier.get().getBuffer(), file);
        } catch (IOException e) {
            Log.isLoggable(TAG, 5);
            success = false;
        }
        return success;
    }

    @Override
    @NonNull
    public EncodeStrategy getEncodeStrategy(@NonNull RequestOptions requestOptions) {
        // SOURCE: what is written is the original data, not a transformed resource.
        return EncodeStrategy.SOURCE;
    }
}
