package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.os.ParcelFileDescriptor;

@Deprecated
public class FileDescriptorLoader extends BaseFileLoader<ParcelFileDescriptor>{

    /**
     * Takes the bitmap pool from ImageLoader2 for this context and uses default LoaderOptions.
     */
    public FileDescriptorLoader(Context context) {
        this(ImageLoader2.get(context).getBitmapPool());
    }

    public FileDescriptorLoader(BitmapPool bitmapPool) {
        super(bitmapPool, new BaseFileLoader.LoaderOptions());
    }
}
