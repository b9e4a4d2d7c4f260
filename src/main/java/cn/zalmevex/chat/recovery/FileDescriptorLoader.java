/*
 * Video frame decoder, marked deprecated, built on Glide's VideoBitmapDecoder from either a given
 * BitmapPool or the pool of Glide for a Context.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.VideoBitmapDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

@Deprecated
public class FileDescriptorLoader extends VideoBitmapDecoder{

    /**
     * Takes the bitmap pool from Glide for this context.
     */
    public FileDescriptorLoader(Context context) {
        // Glide.get returns the shared Glide instance, so every loader built from a context reuses
        // its bitmap pool.
        this(Glide.get(context).getBitmapPool());
    }

    public FileDescriptorLoader(BitmapPool bitmapPool) {
        super(bitmapPool);
    }
}
