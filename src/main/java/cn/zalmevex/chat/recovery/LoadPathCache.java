/*
 * Caches LoadPath objects keyed by data, resource and transcode classes, and every map read and
 * write is serialised on the map itself. Lookups borrow one reusable MultiClassKey through an
 * atomic slot, so a read can skip allocating a key, while stores always build a new key. A stored
 * null becomes the shared EMPTY_PATH sentinel, which tells a path cached as absent (isEmptyPath
 * true) apart from one never cached (getLoadPath returns null).
 */
package cn.zalmevex.chat.recovery;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

/**
 * A cache for load paths.
 */
public class LoadPathCache {
  public static final LoadPath<?, ?, ?> EMPTY_PATH =
      new LoadPath<Object, Object, Object>(
          Object.class,
          Object.class,
          Object.class,
          Collections.singletonList(
              new DecodePath<>(
                  Object.class,
                  Object.class,
                  Object.class,
                  Collections.emptyList(),
                  new UnitTranscoder<>(),
                  null)),
          null);

  public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> pathCache = new ArrayMap<>();
  /**
   * Holds at most one spare lookup key, and getAndSet(null) in obtainKey gives it to only one
   * caller, so two concurrent reads never refill the same key object.
   */
  public final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();

  @Nullable
  @SuppressWarnings("unchecked")
  public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> getLoadPath(
      Class<Data> dataClass,
      Class<TResource> resourceClass,
      Class<Transcode> transcodeClass) {
    MultiClassKey key = obtainKey(dataClass, resourceClass, transcodeClass);
    LoadPath<Data, TResource, Transcode> result;
    synchronized (pathCache) {
      result = (LoadPath<Data, TResource, Transcode>) pathCache.get(key);
    }
    reusableKey.set(key);

    return result;
  }

  public void putLoadPath(
      Class<?> dataClass,
      Class<?> resourceClass,
      Class<?> transcodeClass,
      @Nullable LoadPath<?, ?, ?> path) {
    synchronized (pathCache) {
      // A new key is built here because the reusable key is refilled by later lookups, which would
      // change a key the map already holds.
      pathCache.put(
          new MultiClassKey(dataClass, resourceClass, transcodeClass),
          path == null ? EMPTY_PATH : path);
    }
  }

  public boolean isEmptyPath(@Nullable LoadPath<?, ?, ?> path) {
    return EMPTY_PATH.equals(path);
  }

  private MultiClassKey obtainKey(
      Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
    MultiClassKey key = reusableKey.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey();
    }

    key.setAll(dataClass, resourceClass, transcodeClass);
    return key;
  }

}
