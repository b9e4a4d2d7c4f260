/*
 * Collects optional settings for an image loader, each stored by a setter, and turns them into an
 * ImageLoader2 in build3. Most setters return the builder for chaining, but setListener returns
 * nothing. build3 fills null components with defaults: the storage calculator comes first, then
 * the pools and caches sized from it, then the load pipeline that takes the caches and executors.
 * Everything is then passed to the ImageLoader2 constructor.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Builds an {@link ImageLoader2} using an injected configuration. All values are optional.
 */
public final class ConfigBuilder {
  public TaskExecutor ioExecutor;
  public TaskExecutor workerExecutor;
  public TaskExecutor callbackExecutor;
  public TypedStore memoryCache;
  public LruTrimListener diskCache;

  public DiskCache.CacheFactory downloaderBuilder;

  public BitmapPool queueStrategy;
  /**
   * build3 passes this map instance itself to ImageLoader2, and registerConverter writes into it.
   */
  public final Map<Class<?>, BaseRequestOptions<?, ?>> converters = new CacheMap<>();
  public StorageSizeCalculator storage;
  public DialogFactory logger;
  /**
   * Stays null until the first addInterceptor call. build3 replaces it with an empty or
   * unmodifiable list.
   */
  @Nullable public List<ResourceRequestListener<Object>> interceptors;
  public int logLevel = Log.INFO;
  public boolean strictMode;
  public boolean trimEnabled;
  public boolean verboseEnabled;
  @Nullable public RequestRetriever.Factory listener;
  public LoadPipeline pipeline;
  /**
   * The default provider makes a new ImageRequestOptions on each build call.
   */
  public ImageLoader2.RequestOptionsFactory requestOptionsProvider = new ImageLoader2.RequestOptionsFactory() {
    @Override
    @NonNull
    public ImageRequestOptions build() {
      return new ImageRequestOptions();
    }
  };

  @NonNull
  public ConfigBuilder setQueueStrategy(@Nullable BitmapPool queueStrategy) {
    this.queueStrategy = queueStrategy;
    return this;
  }

  @Deprecated
  public ConfigBuilder setIoExecutorLegacy(@Nullable TaskExecutor ioExecutor) {
    return setIoExecutor(ioExecutor);
  }

  @NonNull
  public ConfigBuilder setWorkerExecutor(@Nullable TaskExecutor workerExecutor) {
    this.workerExecutor = workerExecutor;
    return this;
  }

  @NonNull
  public ConfigBuilder setIoExecutor(@Nullable TaskExecutor ioExecutor) {
    this.ioExecutor = ioExecutor;
    return this;
  }

  @NonNull
  public ConfigBuilder setMemoryCache(@Nullable TypedStore memoryCache) {
    this.memoryCache = memoryCache;
    return this;
  }

  public ConfigBuilder setTrimEnabled(boolean enabled) {
    this.trimEnabled = enabled;
    return this;
  }

  @NonNull
  public ConfigBuilder setStrictMode(boolean strictMode) {
    this.strictMode = strictMode;
    return this;
  }

  @NonNull
  public ConfigBuilder setDiskCache(@Nullable LruTrimListener diskCache) {
    this.diskCache = diskCache;
    return this;
  }

  @NonNull
  public ConfigBuilder setDownloaderBuilder(@Nullable DiskCache.CacheFactory factory) {
    this.downloaderBuilder = factory;
    return this;
  }

  @NonNull
  public ConfigBuilder setCallbackExecutor(@Nullable TaskExecutor executor) {
    this.callbackExecutor = executor;
    return this;
  }

  @NonNull
  public ConfigBuilder setRequestOptions(@Nullable final ImageRequestOptions options) {
    return setRequestOptionsProvider(new ImageLoader2.RequestOptionsFactory() {
      @NonNull
      @Override
      public ImageRequestOptions build() {
        // A null argument gives a fresh ImageRequestOptions per call. A non-null argument is
        // returned as the same instance every time.
        return options == null ? new ImageRequestOptions() : options;
      }
    });
  }

  @NonNull
  public ConfigBuilder setRequestOptionsProvider(@NonNull ImageLoader2.RequestOptionsFactory provider) {
    this.requestOptionsProvider = Preconditions.checkNotNull(provider);
    return this;
  }

  @NonNull
  public <T> ConfigBuilder registerConverter(@NonNull Class<T> key,
      @Nullable BaseRequestOptions<?, T> options) {
    converters.put(key, options);
    return this;
  }

  @NonNull
  public ConfigBuilder setStorageBuilder(@NonNull StorageSizeCalculator.Builder builder) {
    // Builds the calculator immediately and stores the result through setStorage.
    return setStorage(builder.build());
  }

  @NonNull
  public ConfigBuilder setStorage(@Nullable StorageSizeCalculator storage) {
    this.storage = storage;
    return this;
  }

  @NonNull
  public ConfigBuilder setLogger(@Nullable DialogFactory logger) {
    this.logger = logger;
    return this;
  }

  @NonNull
  public ConfigBuilder setLogLevel(int logLevel) {
    // The accepted range is Log.VERBOSE (2) through Log.ERROR (6). For example, Log.ASSERT (7)
    // throws IllegalArgumentException and leaves the old level in place.
    if (logLevel < Log.VERBOSE || logLevel > Log.ERROR) {
      throw new IllegalArgumentException("Log level must be one of Log.VERBOSE, Log.DEBUG,"
          + " Log.INFO, Log.WARN, or Log.ERROR");
    }
    this.logLevel = logLevel;
    return this;
  }

  @NonNull
  public ConfigBuilder addInterceptor(@NonNull ResourceRequestListener<Object> interceptor) {
    if (interceptors == null) {
      interceptors = new ArrayList<>();
    }
    interceptors.add(interceptor);
    return this;
  }

  public ConfigBuilder setVerboseEnabled(boolean verboseEnabled) {
    // When BuildCompat.isSupported() is false, the call is ignored and verboseEnabled keeps its
    // previous value, with no error.
    if (!BuildCompat.isSupported()) {
      return this;
    }

    this.verboseEnabled = verboseEnabled;
    return this;
  }

  public void setListener(@Nullable RequestRetriever.Factory listener) {
    this.listener = listener;
  }

  public ConfigBuilder setPipeline(LoadPipeline pipeline) {
    this.pipeline = pipeline;
    return this;
  }

  /**
   * 构建图片加载器。
   *
   * @param context 上下文。
   *
   * @return 图片加载器。
   */
  @NonNull
  public ImageLoader2 build3(@NonNull Context context) {
    // build3 writes the defaults back into the builder fields, so a second build3 call on the same
    // builder reuses the executors, caches and pipeline made by the first.
    if (ioExecutor == null) {
      ioExecutor = TaskExecutor.newIoExecutor();
    }

    if (workerExecutor == null) {
      workerExecutor = TaskExecutor.newWorkerExecutor();
    }

    if (callbackExecutor == null) {
      callbackExecutor = TaskExecutor.newCallbackExecutor();
    }

    // Storage is resolved first because the bitmap pool, typed store and disk cache sizes below
    // are read from it.
    if (storage == null) {
      storage = new StorageSizeCalculator.Builder(context).build();
    }

    if (logger == null) {
      logger = new DefaultDialogFactory();
    }

    if (queueStrategy == null) {
      int memoryCacheSize = storage.getBitmapPoolSize();
      // A size of 0 or less selects the no-op pool; for example, a pool size of 0 gives
      // NoOpBitmapPool.
      if (memoryCacheSize > 0) {
        queueStrategy = new LruBitmapPool(memoryCacheSize);
      } else {
        queueStrategy = new NoOpBitmapPool();
      }
    }

    if (memoryCache == null) {
      memoryCache = new LruTypedStore(storage.getTypedStoreSize());
    }

    if (diskCache == null) {
      diskCache = new LruTrimCache(storage.getDiskCacheSize());
    }

    if (downloaderBuilder == null) {
      downloaderBuilder = new InternalDiskCacheFactory(context);
    }

    // Created only after diskCache, downloaderBuilder and the executors have values, since the
    // pipeline takes them. A pipeline given through setPipeline skips this, so the strict flag and
    // a new unbounded executor are used only here.
    if (pipeline == null) {
      pipeline = new LoadPipeline(
          diskCache,
          downloaderBuilder,
          workerExecutor,
          ioExecutor,
          TaskExecutor.newUnboundedExecutor(),
          callbackExecutor,
          strictMode
      );
    }

    if (interceptors == null) {
      interceptors = Collections.emptyList();
    } else {
      // After build3 this field holds an unmodifiable or empty list, so a later addInterceptor on
      // this builder throws UnsupportedOperationException.
      interceptors = Collections.unmodifiableList(interceptors);
    }

    // The listener may still be null here and is passed as is.
    RequestRetriever gifOptions = new RequestRetriever(listener);

    return new ImageLoader2(
        context,
        pipeline,
        diskCache,
        queueStrategy,
        memoryCache,
        gifOptions,
        logger,
        logLevel,
        requestOptionsProvider,
        converters,
        interceptors,
        trimEnabled,
        verboseEnabled
    );
  }
}
