package cn.zalmevex.chat.recovery;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import androidx.annotation.Nullable;

/**
 * Receives the outcome of one image load. Both callbacks get the same model and target, so one
 * listener can tell requests apart.
 */
public interface ResourceRequestListener<R> {

  /**
   * Called when a load fails.
   *
   * @param e The root cause, or {@code null}.
   * @param model The model that was used to load the image.
   * @param target The target the resource is loaded into.
   * @param isFirstResource Whether this is the first resource of this load attempt.
   */
  boolean onLoadFailed(
      @Nullable GlideException e,
      Object model,
      ImageTarget<R> target,
      boolean isFirstResource);

  /**
   * Called when a resource is ready.
   *
   * @param resource     The loaded resource.
   * @param model        The model that was used to load the image.
   * @param target       The target the resource is loaded into.
   * @param dataSource   The data source the resource was loaded from.
   * @param isFirstResource Whether this is the first resource of this load attempt.
   */
  boolean onResourceReady(
      R resource,
      Object model,
      ImageTarget<R> target,
      DataSource dataSource,
      boolean isFirstResource);
}
