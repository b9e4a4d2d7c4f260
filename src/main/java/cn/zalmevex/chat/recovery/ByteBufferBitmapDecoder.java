/*
 * Decodes a ByteBuffer of encoded image data into a Bitmap for Glide on API 28 and later. It wraps
 * the buffer in an ImageDecoder source and hands it to a shared BitmapImageDecoderResourceDecoder.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder;

@RequiresApi(api = 28)
public final class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
  /**
   * One delegate instance is created per decoder and reused for every decode call.
   */
  public final BitmapImageDecoderResourceDecoder bitmapDecoder = new BitmapImageDecoderResourceDecoder();

  @Override
  public boolean handles(@NonNull ByteBuffer source, @NonNull Options options)
      throws IOException {
    // Accepts every buffer without inspecting its contents, so any ByteBuffer source reaches
    // decode.
    return true;
  }

  @Override
  public @Nullable
  Resource<Bitmap> decode(@NonNull ByteBuffer source, int outWidth, int outHeight, @NonNull Options options)
      throws IOException {
    ImageDecoder.Source imageSource = ImageDecoder.createSource(source);
    // Sizing and options are handled by BitmapImageDecoderResourceDecoder, shared with the other source types.
    return bitmapDecoder.decode(imageSource, outWidth, outHeight, options);
  }
}
