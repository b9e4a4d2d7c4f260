/*
 * Glide encoder that writes a GIF resource's raw bytes into a cache file; the SOURCE strategy
 * tells Glide that the cached data is the original encoded GIF, not transformed output.
 */
package cn.zalmevex.chat.recovery;

import android.util.Log;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;
import java.io.IOException;
import androidx.annotation.NonNull;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.ByteBufferUtil;

public class GifFileEncoder implements ResourceEncoder<GifDrawable> {
    public static final String TAG = "GifEncoder";

    @Override
    public boolean encode(@NonNull Resource<GifDrawable> sizedSupplier, @NonNull File file, @NonNull Options requestOptions) {
        boolean success = true;
        try {
            ByteBufferUtil.toFile(sizedSupplier.get().getBuffer(), file);
        } catch (IOException e) {
            Log.isLoggable(TAG, 5);
            success = false;
        }
        return success;
    }

    @Override
    @NonNull
    public EncodeStrategy getEncodeStrategy(@NonNull Options requestOptions) {
        return EncodeStrategy.SOURCE;
    }
}
