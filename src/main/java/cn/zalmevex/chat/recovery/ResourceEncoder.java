package cn.zalmevex.chat.recovery;

import com.bumptech.glide.load.EncodeStrategy;

/**
 * Implementations choose an encode strategy per request, so it may change with the options.
 */
public interface ResourceEncoder<T> extends FileProcessor<SizedSupplier<T>> {

  /**
   * Returns the {@link EncodeStrategy} to be used for the given {@link RequestOptions}.
   *
   * @param options The options the encoder should apply.
   */
  @NonNull
  EncodeStrategy getEncodeStrategy(@NonNull RequestOptions options);
}
