package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * A data type decoder that decodes {@link Bitmap Bitmaps} from {@link ParcelFileDescriptor}s by
 * delegating to a wrapped {@link BitmapDownsampler}.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public final class FileDescriptorBitmapDecoder
    implements DataDecoder<ParcelFileDescriptor, Bitmap> {
  public final BitmapDownsampler decoder;

  /**
   * The delegate is not null-checked. Every call below forwards to it.
   */
  public FileDescriptorBitmapDecoder(BitmapDownsampler decoder) {
    this.decoder = decoder;
  }

  @Override
  public boolean handles(@NonNull ParcelFileDescriptor source, @NonNull RequestOptions options) {
    // options is not consulted. Only the delegate decides whether the source is handled.
    return decoder.handles(source);
  }

  @Override
  @Nullable
  public SizedSupplier<Bitmap> decode(@NonNull ParcelFileDescriptor source, int width, int height,
                                              @NonNull RequestOptions options) throws IOException {
    // The result may be null, as the delegate allows.
    return decoder.decode(source, width, height, options);
  }
}
