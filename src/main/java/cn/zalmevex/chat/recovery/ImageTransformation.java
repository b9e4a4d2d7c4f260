package cn.zalmevex.chat.recovery;

import android.content.Context;
import androidx.annotation.NonNull;
import com.bumptech.glide.load.Key;

/**
 * Transforms a resource for the given output width and height.
 *
 * @param <T> The type of {@link SizedSupplier} being transformed.
 */
public interface ImageTransformation<T> extends Key {
  /**
   * Returns a resource transformed for outWidth by outHeight; never null per annotation.
   */
  @NonNull
  SizedSupplier<T> transform(
      @NonNull Context context, @NonNull SizedSupplier<T> resource, int outWidth, int outHeight);
}
