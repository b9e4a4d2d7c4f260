/*
 * Holds one non-null object as a SizedSupplier: get returns that same instance, size is fixed at 1
 * and refresh does nothing.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import com.bumptech.glide.util.Preconditions;

/** Simple resource that wraps a concrete, non null resource object. */
public class SimpleResource<T> implements SizedSupplier<T> {
  public final T value;

  public SimpleResource(@NonNull T value) {
    // Null is rejected here, so get and getType never see it.
    this.value = Preconditions.checkNotNull(value);
  }

  @NonNull
  @Override
  public final T get() {
    return value;
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public Class<T> getType() {
    // Reports the runtime class, which can be a subclass of T.
    return (Class<T>) value.getClass();
  }

  @Override
  public final int getSize() {
    return 1;
  }

  @Override
  public void refresh() {
    // Do nothing.
  }
}
