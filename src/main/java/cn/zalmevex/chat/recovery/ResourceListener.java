package cn.zalmevex.chat.recovery;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * A listener for when a resource load has finished.
 */
public interface ResourceListener {

  /**
   * Called when the resource is available; dataSource tells where it was loaded from.
   */
  void onResourceReady(SizedSupplier<?> resource, DataSource dataSource);
  void onLoadFailed(GlideException e);
  Object getData();
}
