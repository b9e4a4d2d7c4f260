/*
 * Lets Glide read image orientation through the platform ExifInterface, while type detection is
 * left to other parsers. Both getType overloads report UNKNOWN. The ByteBuffer orientation
 * overload turns the buffer into a stream and hands it to the stream overload, so both inputs go
 * through the same EXIF lookup.
 */
package cn.zalmevex.chat.recovery;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import android.media.ExifInterface;
import com.bumptech.glide.util.ByteBufferUtil;

@RequiresApi(27)
public final class ExifOrientationParser implements ImageHeaderParser {
    @Override
    @NonNull
    public ImageType getType(@NonNull InputStream is) {
        return ImageType.UNKNOWN;
    }

    @Override
    @NonNull
    public ImageType getType(@NonNull ByteBuffer buffer) {
        return ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(@NonNull InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException {
        int orientation = (new ExifInterface(is)).getAttributeInt("Orientation", 1);
        // A missing Orientation tag falls back to 1. A stored 0 becomes -1, which Glide's
        // ImageHeaderParser treats as an unknown orientation.
        return orientation == 0 ? -1 : orientation;
    }

    @Override
    public int getOrientation(@NonNull ByteBuffer buffer, @NonNull ArrayPool byteArrayPool) throws IOException {
        return this.getOrientation(ByteBufferUtil.toStream(buffer), byteArrayPool);
    }
}
