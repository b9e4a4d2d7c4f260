package cn.zalmevex.chat.recovery;

import com.bumptech.glide.load.EncodeStrategy;
import androidx.annotation.NonNull;
import com.bumptech.glide.load.Options;

/**
 * Implementations choose an encode strategy per request, so it may change with the options.
 */
public interface ResourceEncoder<T> extends FileProcessor<SizedSupplier<T>> {

  /**
   * Returns the {@link EncodeStrategy} to be used for the given {@link Options}.
   *
   * @param options The options the encoder should apply.
   */
  @NonNull
  EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
