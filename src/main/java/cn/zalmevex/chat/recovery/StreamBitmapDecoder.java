package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes {@link android.graphics.Bitmap Bitmaps} from {@link java.io.InputStream InputStreams}
 * containing image data.
 */
@RequiresApi(api = 28)
public final class StreamBitmapDecoder implements DataDecoder<InputStream, Bitmap> {
  public final SourceBitmapDecoder imageDecoder = new SourceBitmapDecoder();

  @Override
  public boolean handles(@NonNull InputStream source, @NonNull DecodeOptions options)
      throws IOException {
    // Accepts every stream. Data that cannot be decoded fails only when decode runs.
    return true;
  }

  @Override
  @Nullable
  public SizedSupplier<Bitmap> decode(@NonNull InputStream source, int width, int height,
                                                 @NonNull DecodeOptions options)
      throws IOException {
    // The whole stream is turned into an ImageDecoder source before decoding.
    ImageDecoder.Source imageSource = ImageDecoder.createSource(ByteBufferHelper.fromStream(source));
    return imageDecoder.decode(imageSource, width, height, options);
  }
}
