/*
 * Lets Glide decode Bitmaps from ParcelFileDescriptors by forwarding both the capability check and
 * the decode to one wrapped Downsampler. It adds no logic of its own and needs API 21 or later.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;

/**
 * A data type decoder that decodes {@link Bitmap Bitmaps} from {@link ParcelFileDescriptor}s by
 * delegating to a wrapped {@link Downsampler}.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public final class FileDescriptorBitmapDecoder
    implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
  /**
   * Supplied by the caller and shared by handles and decode.
   */
  public final Downsampler decoder;

  public FileDescriptorBitmapDecoder(Downsampler decoder) {
    this.decoder = decoder;
  }

  @Override
  public boolean handles(@NonNull ParcelFileDescriptor source, @NonNull Options options) {
    // Options are not passed on here; only the source decides.
    return decoder.handles(source);
  }

  @Override
  @Nullable
  public Resource<Bitmap> decode(@NonNull ParcelFileDescriptor source, int width, int height,
                                              @NonNull Options options) throws IOException {
    // Target width, height and options go through unchanged, and a null result is allowed.
    return decoder.decode(source, width, height, options);
  }
}
