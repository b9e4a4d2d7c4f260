/*
 * Glide transcoder that turns a decoded GifDrawable resource into a byte-array resource by reading
 * the drawable's backing ByteBuffer.
 */
package cn.zalmevex.chat.recovery;

import java.nio.ByteBuffer;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.util.ByteBufferUtil;

public class ByteBufferBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {

  @Nullable
  @Override
  public Resource<byte[]> transcode(
      @NonNull Resource<GifDrawable> supplier, @NonNull Options options) {
    // The returned resource holds the bytes obtained from the buffer through
    // ByteBufferUtil.toBytes, wrapped in a BytesResource.
    ByteBuffer buffer = supplier.get().getBuffer();
    return new BytesResource(ByteBufferUtil.toBytes(buffer));
  }
}
