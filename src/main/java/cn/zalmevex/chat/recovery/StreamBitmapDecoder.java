/*
 * Glide decoder that turns an InputStream into a Bitmap with the platform ImageDecoder, which is
 * why API 28 is required. The stream is read fully into a ByteBuffer. The buffer is wrapped as an
 * ImageDecoder source and passed, with the requested width, height and options, to Glide's
 * BitmapImageDecoderResourceDecoder.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.ByteBufferUtil;

/**
 * Decodes {@link android.graphics.Bitmap Bitmaps} from {@link java.io.InputStream InputStreams}
 * containing image data.
 */
@RequiresApi(api = 28)
public final class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
  public final BitmapImageDecoderResourceDecoder imageDecoder = new BitmapImageDecoderResourceDecoder();

  @Override
  public boolean handles(@NonNull InputStream source, @NonNull Options options)
      throws IOException {
    // Accepts every stream without inspecting it, so unsupported data only shows up as a failure
    // in decode.
    return true;
  }

  @Override
  @Nullable
  public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height,
                                                 @NonNull Options options)
      throws IOException {
    // Reads the whole stream into memory first, because ImageDecoder needs a source it can read
    // from the start.
    ImageDecoder.Source imageSource = ImageDecoder.createSource(ByteBufferUtil.fromStream(source));
    return imageDecoder.decode(imageSource, width, height, options);
  }
}
