package cn.zalmevex.chat.recovery;

import java.nio.ByteBuffer;

public class ByteBufferBytesTranscoder implements ResourceTransformer<ByteBufferSource, byte[]> {

  @Nullable
  @Override
  public SizedSupplier<byte[]> transform(
      @NonNull SizedSupplier<ByteBufferSource> supplier, @NonNull RequestOptions options) {
    // Reads the buffer from the supplier and wraps its bytes; the options are not consulted.
    ByteBuffer buffer = supplier.get().getBuffer();
    return new ByteArraySupplier(ByteBufferUtils.toBytes(buffer));
  }
}
