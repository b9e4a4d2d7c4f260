package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * ImageDecoder is only available from API 28.
 */
@RequiresApi(api = 28)
public final class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
  public final BitmapImageDecoder bitmapDecoder = new BitmapImageDecoder();

  @Override
  public boolean canDecode(@NonNull ByteBuffer source, @NonNull RequestOptions options)
      throws IOException {
    // Every buffer is accepted; undecodable data only fails inside decode.
    return true;
  }

  @Override
  public @Nullable
  Resource<Bitmap> decode(@NonNull ByteBuffer source, int outWidth, int outHeight, @NonNull RequestOptions options)
      throws IOException {
    ImageDecoder.Source imageSource = ImageDecoder.createSource(source);
    // Sizing and options are handled by BitmapImageDecoder, shared with the other source types.
    return bitmapDecoder.decode(imageSource, outWidth, outHeight, options);
  }
}
